package com.bravino.code.entity;

import java.util.List;

/**
 * Response of GetCouponActivityChart: day labels and the per-day numbers of coupons taken and used,
 * as parallel lists of text values.
 */
public class GetCouponActivityChart {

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
     * Chart series; xaxis[i] belongs to yaxisGet[i] and yaxisCost[i].
     */
    public static class DataBean {

        private List<String> xaxis;
        private List<String> yaxisCost;
        private List<String> yaxisGet;

        public List<String> getXaxis() {
            return xaxis;
        }

        public List<String> getYaxisCost() {
            return yaxisCost;
        }

        public List<String> getYaxisGet() {
            return yaxisGet;
        }
    }
}
