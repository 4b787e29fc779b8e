package com.bravino.code.mvp.presenter;

import com.bravino.code.App;
import com.bravino.code.mvp.base.BasePresenter;
import com.bravino.code.mvp.view.IAcSettingView;

/**
 * Presenter of AcSettingFragment, which asks getMemberState itself; no requests of its own.
 */
public class AcSettingPresenter extends BasePresenter<IAcSettingView> {

    public AcSettingPresenter(App app) {
        super(app);
    }
}
