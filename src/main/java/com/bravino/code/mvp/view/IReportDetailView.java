package com.bravino.code.mvp.view;

import com.bravino.code.entity.ReportDetail;
import com.bravino.code.mvp.base.BaseView;

/**
 * View of ReportDetailPresenter: gets the POS report of the day it asked for.
 */
public interface IReportDetailView extends BaseView {

    void onGetReportDetail(ReportDetail detail);
}
