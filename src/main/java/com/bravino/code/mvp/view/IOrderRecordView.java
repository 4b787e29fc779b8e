package com.bravino.code.mvp.view;

import com.bravino.code.entity.OrderGetPosOrderLEntity;
import com.bravino.code.mvp.base.BaseView;

/**
 * View of the order list (OrderRecordFragment), fed by OrderRecordPresenter.
 */
public interface IOrderRecordView extends BaseView {

    /**
     * One page of orders, grouped by day.
     */
    void onGetOrderRecord(OrderGetPosOrderLEntity entity);
}
