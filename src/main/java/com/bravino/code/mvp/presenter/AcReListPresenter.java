package com.bravino.code.mvp.presenter;

import com.bravino.code.App;
import com.bravino.code.mvp.base.BasePresenter;
import com.bravino.code.mvp.view.IAcReListView;

/**
 * Presenter of AcReListFragment. The page only switches between list fragments, each with its own
 * presenter, so it makes no requests.
 */
public class AcReListPresenter extends BasePresenter<IAcReListView> {

    public AcReListPresenter(App app) {
        super(app);
    }
}
