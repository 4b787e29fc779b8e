package com.bravino.code.mvp.view;

import com.bravino.code.mvp.base.BaseView;

/**
 * View of the cashier's own payment code page (BindCodeFragment). Only the BaseView callbacks are
 * declared.
 */
public interface IBindCodeView extends BaseView {
}
