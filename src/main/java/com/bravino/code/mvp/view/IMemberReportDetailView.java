package com.bravino.code.mvp.view;

import com.bravino.code.entity.MemberReportDetailEntity;
import com.bravino.code.mvp.base.BaseView;

/**
 * View of the member report (Memberfragment, CheckBillfragment), fed by
 * MemberReportDetailPresenter.
 */
public interface IMemberReportDetailView extends BaseView {

    void onGetMemberReport(MemberReportDetailEntity memberReportDetailEntity);
}
