package com.bravino.code.mvp.view;

import com.bravino.code.mvp.base.BaseView;
import com.bravino.code.mvp.new_entity.GiftReportEntity;
import com.bravino.code.mvp.new_entity.GiftReportListEntity;

import java.util.List;

/**
 * View of one gift list tab (GiftManagerfragment), fed by GiftManagerPresenter.
 */
public interface IGiftManagerView extends BaseView {

    /**
     * A page of gifts arrived.
     */
    void netUIGiftList(List<GiftReportListEntity.DataBean> dataBeans);

    /**
     * A gift was put on or taken off the shelf.
     */
    void upDateState();

    /**
     * A gift was removed.
     */
    void upDateUI();

    /**
     * The shelf counts arrived.
     */
    void upDateUIGiftReport(GiftReportEntity giftReportEntity);
}
