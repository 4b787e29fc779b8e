package com.bravino.code.mvp.presenter;

import com.bravino.code.App;
import com.bravino.code.mvp.base.BasePresenter;
import com.bravino.code.mvp.view.IBindCodeListView;

import javax.inject.Inject;

/**
 * Presenter of BindCodeListFragment. The fragment requests its code list itself, so this presenter
 * only ties the view to the app component.
 */
public class BindCodeListPresenter extends BasePresenter<IBindCodeListView> {

    @Inject
    public BindCodeListPresenter(App app) {
        super(app);
    }
}
