package com.bravino.code.mvp.view;

import com.bravino.code.mvp.base.BaseView;
import com.bravino.code.mvp.new_entity.WriteOffListEntity;
import com.bravino.code.mvp.new_entity.WriteOffReportEntity;

import java.util.List;

/**
 * View of the gift write-off records page (GiftWriteOffFragment), fed by GiftWriteOffPresenter.
 */
public interface IGiftWriteOffView extends BaseView {

    /**
     * The write-off counts arrived.
     */
    void upOffReport(WriteOffReportEntity entity);

    /**
     * A page of write-off records arrived.
     */
    void upOffList(List<WriteOffListEntity.DataBean> dataBeanList);
}
