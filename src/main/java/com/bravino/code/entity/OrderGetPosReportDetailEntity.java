/*
 * Carries one period's turnover figures under a status and data envelope, with no error text. The
 * figures come in two kinds: money and share values as String, and order counts as int, so any sum
 * or comparison needs the text parsed first. ReportDetail reuses the nested DataBean as its own
 * body.
 */
package com.bravino.code.entity;

/**
 * Response of orderGetPosReportDetail: turnover of the period by channel.
 */
public class OrderGetPosReportDetailEntity {

    private int success;  // 1 = ok
    /**
     * Null if never set, so a getData() result needs a check before any figure is read from it.
     */
    private DataBean data;

    public int getSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Totals, discounts and refunds, then amount, number of orders and share in percent of WeChat,
     * Alipay, UnionPay and other channels. Amounts and shares are display text.
     */
    public static class DataBean {

        private String totalMoney;
        private String shiShouMoney;
        /**
         * Counts are primitive ints: an absent count reads 0, whereas an absent amount reads null.
         */
        private int totalOrderCount;
        private String youHuiMoney;
        private int youHuiOrderCount;
        private String refundMoney;
        private int refundOrderCount;
        /**
         * The four channel blocks share one shape: amount, share text and order count. Nothing
         * here checks that the shares or counts add up to the totals above.
         */
        private String wxMoney;
        private String wxOrderZhanBi;
        private int wxOrderCount;
        private String alipayMoney;
        private String alipayOrderZhanBi;
        private int alipayOrderCount;
        private String yinLianMoney;
        private String yinLianOrderZhanBi;
        private int yinLianOrderCount;
        private String otherMoney;
        private String otherOrderZhanBi;
        private int otherOrderCount;

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getShiShouMoney() {
            return shiShouMoney;
        }

        public int getTotalOrderCount() {
            return totalOrderCount;
        }

        public String getYouHuiMoney() {
            return youHuiMoney;
        }

        public int getYouHuiOrderCount() {
            return youHuiOrderCount;
        }

        public String getRefundMoney() {
            return refundMoney;
        }

        public int getRefundOrderCount() {
            return refundOrderCount;
        }

        public String getWxMoney() {
            return wxMoney;
        }

        public String getWxOrderZhanBi() {
            return wxOrderZhanBi;
        }

        public int getWxOrderCount() {
            return wxOrderCount;
        }

        public String getAlipayMoney() {
            return alipayMoney;
        }

        public String getAlipayOrderZhanBi() {
            return alipayOrderZhanBi;
        }

        public int getAlipayOrderCount() {
            return alipayOrderCount;
        }

        public String getYinLianMoney() {
            return yinLianMoney;
        }

        public String getYinLianOrderZhanBi() {
            return yinLianOrderZhanBi;
        }

        public int getYinLianOrderCount() {
            return yinLianOrderCount;
        }

        public String getOtherMoney() {
            return otherMoney;
        }

        public String getOtherOrderZhanBi() {
            return otherOrderZhanBi;
        }

        public int getOtherOrderCount() {
            return otherOrderCount;
        }
    }
}
