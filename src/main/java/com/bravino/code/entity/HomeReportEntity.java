package com.bravino.code.entity;

/**
 * Response of homeIndexReportDetail: today's figures on the home page.
 */
public class HomeReportEntity {

    private int success;  // 1 = ok
    private DataBean data;

    public int getSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Order amount and number of new members, as display text.
     */
    public static class DataBean {

        private String orderMoney;
        private String memberAddCount;

        public String getOrderMoney() {
            return orderMoney;
        }

        public String getMemberAddCount() {
            return memberAddCount;
        }
    }
}
