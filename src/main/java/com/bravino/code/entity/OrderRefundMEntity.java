package com.bravino.code.entity;

import java.io.Serializable;

/**
 * Response of orderRefundM (refund an order). Passed to the result screen in an Intent, hence
 * Serializable.
 */
public class OrderRefundMEntity implements Serializable {

    private static final long serialVersionUID = 1L;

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
     * Order amount, amount paid and amount refunded, as display text.
     */
    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String ordermoney;
        private String realpay;
        private String refund;

        public String getOrdermoney() {
            return ordermoney;
        }

        public String getRealpay() {
            return realpay;
        }

        public String getRefund() {
            return refund;
        }
    }
}
