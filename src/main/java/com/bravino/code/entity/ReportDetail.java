package com.bravino.code.entity;

/**
 * Response of posreport (ReportDetailPresenter): the POS report of a period, with the same body
 * as orderGetPosReportDetail's.
 */
public class ReportDetail {

    private int success;  // 1 = ok
    private String errMsg;
    private OrderGetPosReportDetailEntity.DataBean data;

    public int getSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public OrderGetPosReportDetailEntity.DataBean getData() {
        return data;
    }
}
