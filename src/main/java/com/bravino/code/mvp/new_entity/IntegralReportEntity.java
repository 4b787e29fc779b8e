package com.bravino.code.mvp.new_entity;

/**
 * Response of getIntegralReport: today's points added and spent.
 */
public class IntegralReportEntity {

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
     * Points added (recharge) and spent (consum, may be negative).
     */
    public static class DataBean {

        private int recharge;
        private int consum;

        public int getRecharge() {
            return recharge;
        }

        public int getConsum() {
            return consum;
        }
    }
}
