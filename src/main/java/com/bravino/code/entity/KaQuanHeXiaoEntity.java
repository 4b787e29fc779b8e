package com.bravino.code.entity;

import java.io.Serializable;

/**
 * Response of getKaQuanHeXiao (write off an offline coupon). Passed to the success screen in an
 * Intent, hence Serializable.
 */
public class KaQuanHeXiaoEntity implements Serializable {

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
     * Member who used the coupon, when, and the amount still to pay (needpay) for vouchers.
     */
    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String title;
        private String membername;
        private String touse;
        private String tousedate;
        private String needpay;

        public String getTitle() {
            return title;
        }

        public String getMembername() {
            return membername;
        }

        public String getTouse() {
            return touse;
        }

        public String getTousedate() {
            return tousedate;
        }

        public String getNeedpay() {
            return needpay;
        }
    }
}
