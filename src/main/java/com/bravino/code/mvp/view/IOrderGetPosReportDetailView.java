package com.bravino.code.mvp.view;

import com.bravino.code.entity.OrderGetPosReportDetailEntity;
import com.bravino.code.mvp.base.BaseView;

/**
 * View of the bill report (HomeBillNewFragment, HomeBillFragment), fed by
 * OrderGetPosReportDetailPresenter.
 */
public interface IOrderGetPosReportDetailView extends BaseView {

    /**
     * Report for the dates stored in Hawk.
     */
    void onOrderGetPosReportDetail(OrderGetPosReportDetailEntity entity);

    /**
     * Report of the second request (today's range).
     */
    void onOrderGetPosReportDetail2(OrderGetPosReportDetailEntity entity);
}
