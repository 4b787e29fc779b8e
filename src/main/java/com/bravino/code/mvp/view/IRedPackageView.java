package com.bravino.code.mvp.view;

import com.bravino.code.entity.ActivityEntity;
import com.bravino.code.mvp.base.BaseView;

import java.util.List;

/**
 * View of the red-packet list (RedPackageFragment), fed by RedPackagePresenter.
 */
public interface IRedPackageView extends BaseView {

    /**
     * Turns the list on or off while a page loads.
     */
    void setEnabledRecycle(boolean enabled);

    /**
     * A page of red packets arrived.
     */
    void upDateUI(List<ActivityEntity.DataBean> list);
}
