package com.bravino.code.entity;

import java.util.List;

/**
 * Response of GetMemberChargeChart: the member recharges or payments of a period, one point per
 * hour (yesterday) or per day (yyyy-MM-dd).
 */
public class GetMemberChargeChart {

    private int success;  // 1 = ok
    private String errMsg;
    private DataBean data;

    public int getSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Labels and amounts, the same number of each.
     */
    public static class DataBean {

        private List<String> xaxis;
        private List<String> yaxis;

        public List<String> getXaxis() {
            return xaxis;
        }

        public List<String> getYaxis() {
            return yaxis;
        }
    }
}
