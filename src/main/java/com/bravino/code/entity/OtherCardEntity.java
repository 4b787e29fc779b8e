package com.bravino.code.entity;

import java.io.Serializable;

/**
 * Response of getOtherCardDetail: a hotel booking, ticket/group-buy order or points gift found by
 * its code; success -4 carries a message. Passed to the detail screens in an Intent, hence
 * Serializable.
 */
public class OtherCardEntity implements Serializable {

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
     * The order or gift. orderState and type are text codes; amounts and points are display text.
     */
    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String orderID;
        private String type;
        private String title;
        private String explain;
        private String userName;
        private String phone;
        private String orderMoney;
        private String orderState;
        private String needIntegral;
        private String createtime;
        private String begtime;
        private String endtime;

        public String getOrderID() {
            return orderID;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getExplain() {
            return explain;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public String getOrderState() {
            return orderState;
        }

        public String getNeedIntegral() {
            return needIntegral;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getBegtime() {
            return begtime;
        }

        public String getEndtime() {
            return endtime;
        }
    }
}
