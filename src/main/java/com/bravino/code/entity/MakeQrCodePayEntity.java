package com.bravino.code.entity;

/**
 * Response of makeQrCodePay: the order opened for a collection QR and the address of the QR image
 * the customer scans to pay it.
 */
public class MakeQrCodePayEntity {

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
     * Order id (polled with payState) and QR image address.
     */
    public static class DataBean {

        private String orderid;
        private String qrcode;

        public String getOrderid() {
            return orderid;
        }

        public String getQrcode() {
            return qrcode;
        }
    }
}
