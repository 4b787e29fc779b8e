package com.bravino.code.mvp.presenter;

import com.bravino.code.App;
import com.bravino.code.mvp.base.BasePresenter;
import com.bravino.code.mvp.view.IBindCodeView;

import javax.inject.Inject;

/**
 * Presenter of BindCodeFragment. The page builds its QR code from stored login data and makes no
 * request, so this presenter only ties the view to the app component.
 */
public class BindCodePresenter extends BasePresenter<IBindCodeView> {

    @Inject
    public BindCodePresenter(App app) {
        super(app);
    }
}
