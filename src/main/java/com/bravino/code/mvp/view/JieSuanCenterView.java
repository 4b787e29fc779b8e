package com.bravino.code.mvp.view;

import com.bravino.code.mvp.base.BaseView;
import com.bravino.code.mvp.new_entity.IndirectCashEntity;
import com.bravino.code.mvp.new_entity.IndirectCashListEntity;

/**
 * View of the settlement center (JieSuanCenterNewfregmenet), fed by JieSuanCenterPresenter.
 */
public interface JieSuanCenterView extends BaseView {

    /**
     * A page of settlement records arrived.
     */
    void onGetJieSuanData(IndirectCashListEntity entity);

    /**
     * The settlement summary arrived.
     */
    void onGetIndirectCash(IndirectCashEntity entity);
}
