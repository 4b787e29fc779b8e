package com.bravino.code.mvp.view;

import com.bravino.code.mvp.base.BaseView;
import com.bravino.code.mvp.new_entity.GiftReportEntity;

/**
 * View of the gift overview page (GiftManagerViewfragment), fed by GiftManagerViewPresenter.
 */
public interface IGiftManagerViewfragment extends BaseView {

    /**
     * The gift report (shelf and off-shelf counts) arrived.
     */
    void upDateView(GiftReportEntity report);
}
