package com.bravino.code.mvp.presenter;

import com.bravino.code.App;
import com.bravino.code.mvp.base.BasePresenter;
import com.bravino.code.mvp.view.AcYucunListView;

/**
 * Presenter of the deposit-free activity list; the fragment makes its requests itself, so this
 * only carries the App.
 */
public class AcYucunPresenter extends BasePresenter<AcYucunListView> {

    public AcYucunPresenter(App app) {
        super(app);
    }
}
