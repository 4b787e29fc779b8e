package com.bravino.code.mvp.view;

import com.bravino.code.entity.ActivityEntity;
import com.bravino.code.mvp.base.BaseView;

import java.util.List;

/**
 * View of the recharge-package activity list (AcitivityFrament), fed by ActivityPresenter.
 */
public interface IActivityView extends BaseView {

    /**
     * The activities of the asked state arrived.
     */
    void upDateUI(List<ActivityEntity.DataBean> list);
}
