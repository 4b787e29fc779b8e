package com.bravino.code.mvp.new_entity;

/**
 * Response of getindirectCash: amount to be settled next.
 */
public class IndirectCashEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Amount paid out, turnover and fee as decimal text ("0.00" when nothing is due).
     */
    public static class DataBean {

        private String payMoney;
        private String orderMoney;
        private String counterFee;

        public String getPayMoney() {
            return payMoney;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public String getCounterFee() {
            return counterFee;
        }
    }
}
