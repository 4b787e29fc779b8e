package com.bravino.code.entity;

import java.io.Serializable;

/**
 * Response of payState: success 1 once the offline payment has gone through. Passed to the result
 * screen in an Intent, hence Serializable.
 */
public class PayStateEntity implements Serializable {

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
     * Order amount and merchant discount as decimal text.
     */
    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String orderMoney;
        private String sellerDiscountAmount;

        public String getOrderMoney() {
            return orderMoney;
        }

        public String getSellerDiscountAmount() {
            return sellerDiscountAmount;
        }
    }
}
