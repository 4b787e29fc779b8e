package com.bravino.code.mvp.view;

import com.bravino.code.mvp.base.BaseView;

/**
 * View of the bound receivable-code list (BindCodeListFragment). The list is loaded by the
 * fragment itself, so only the BaseView callbacks are declared.
 */
public interface IBindCodeListView extends BaseView {
}
