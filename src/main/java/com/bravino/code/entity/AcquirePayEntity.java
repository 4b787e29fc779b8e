package com.bravino.code.entity;

/**
 * Response of questAcquirePay: the offline (scan or cash) payment request. On success data carries
 * the order id that is then polled with payState.
 */
public class AcquirePayEntity {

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
     * Order created for the payment.
     */
    public static class DataBean {

        private String orderid;

        public String getOrderid() {
            return orderid;
        }
    }
}
