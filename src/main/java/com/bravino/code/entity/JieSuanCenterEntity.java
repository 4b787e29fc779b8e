/*
 * Holds one settlement record for display: its dates, the total paid out, the turnover and the
 * fee, then the same three amounts for WeChat, Alipay and other channels. Every value is a String
 * and there are no setters, so the object carries only what was parsed and is shown as is.
 */
package com.bravino.code.entity;

/**
 * Response of getindrectcashInfo: one settlement, in total and per channel.
 */
public class JieSuanCenterEntity {

    /**
     * Stays null when the reply had no data, so check it before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Settled period, amount paid out, turnover and fee, and the same three figures for WeChat, Alipay
     * and other channels. All amounts are display text.
     */
    public static class DataBean {

        private String theDate;
        private String settlementDate;
        /**
         * Amounts are text, so comparing or adding them, for example summing the three channel
         * fees, needs parsing first.
         */
        private String payMoney;
        private String orderMoney;
        private String counterFee;
        /**
         * Each channel repeats the pay, order and fee order of the totals above, so adding a
         * channel means three more fields and getters in the same pattern.
         */
        private String weixinPayMoney;
        private String weixinOrderMoney;
        private String weixinCounterFee;
        private String aliPayMoney;
        private String aliOrderMoney;
        private String aliCounterFee;
        private String otherPayMoney;
        private String otherOrderMoney;
        private String otherCounterFee;

        public String getTheDate() {
            return theDate;
        }

        public String getSettlementDate() {
            return settlementDate;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public String getCounterFee() {
            return counterFee;
        }

        public String getWeixinPayMoney() {
            return weixinPayMoney;
        }

        public String getWeixinOrderMoney() {
            return weixinOrderMoney;
        }

        public String getWeixinCounterFee() {
            return weixinCounterFee;
        }

        public String getAliPayMoney() {
            return aliPayMoney;
        }

        public String getAliOrderMoney() {
            return aliOrderMoney;
        }

        public String getAliCounterFee() {
            return aliCounterFee;
        }

        public String getOtherPayMoney() {
            return otherPayMoney;
        }

        public String getOtherOrderMoney() {
            return otherOrderMoney;
        }

        public String getOtherCounterFee() {
            return otherCounterFee;
        }
    }
}
