package com.bravino.code.entity;

/**
 * Response of memberAddBalance (start a member top-up): data carries the order id the scan payment
 * is then made against.
 */
public class MemberAddBalanceEntity {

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
     * Top-up order.
     */
    public static class DataBean {

        private String orderid;

        public String getOrderid() {
            return orderid;
        }
    }
}
