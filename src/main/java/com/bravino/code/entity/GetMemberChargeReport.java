package com.bravino.code.entity;

/**
 * Response of GetMemberChargeReport: the member recharges (type 0) or payments (type 1, money
 * negative) of a period, summed.
 */
public class GetMemberChargeReport {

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
     * The period's total amount and number of records.
     */
    public static class DataBean {

        private double money;
        private int count;

        public double getMoney() {
            return money;
        }

        public int getCount() {
            return count;
        }
    }
}
