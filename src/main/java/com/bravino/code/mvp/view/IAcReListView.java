package com.bravino.code.mvp.view;

import com.bravino.code.mvp.base.BaseView;

/**
 * View of the activity list page (AcReListFragment); its lists load through their own fragments.
 */
public interface IAcReListView extends BaseView {
}
