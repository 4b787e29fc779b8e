package com.bravino.code.mvp.view;

import com.bravino.code.entity.CreditEntity;
import com.bravino.code.entity.HomeReportEntity;
import com.bravino.code.entity.OrderGetPosOrderLEntity;
import com.bravino.code.mvp.base.BaseView;
import com.bravino.code.mvp.new_entity.ShanGouReportEntity;

/**
 * View of the home page (Homefragment), fed by HomeReportPresenter.
 */
public interface IHomeReportView extends BaseView {

    /**
     * Shows the loading dialog (BaseFragment provides it).
     */
    void showLoading();

    /**
     * Hides the loading dialog (BaseFragment provides it).
     */
    void dismissLoading();

    void onGetHomeReport(HomeReportEntity homeReportEntity);

    void onGetOrderRecord(OrderGetPosOrderLEntity orderGetPosOrderLEntity);

    /**
     * The credit request succeeded; open the credit card flow.
     */
    void goToCreditCard(CreditEntity creditEntity);

    void setUserRole(ShanGouReportEntity.DataBean dataBean);

    void setWebViewURL(String url);
}
