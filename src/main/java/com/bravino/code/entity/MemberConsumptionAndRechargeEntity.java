/*
 * Holds one page of member top-ups and spendings with the reply's status and page number. Each
 * record keeps every amount as text, and its type code tells a top-up from a spending. Only the
 * record type is Serializable, so single rows can be passed to other screens while the page
 * wrapper cannot.
 */
package com.bravino.code.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of getMemberConsumptionAndRecharge: one page of member top-ups (type "0") and spendings
 * (type "1", shown with the spending icon).
 */
public class MemberConsumptionAndRechargeEntity {

    private int success;  // 1 = ok
    private String errMsg;
    private int pageIndex;
    private List<DataBean> data;

    public int getSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One top-up or spending; amounts are display text. Passed to the detail screens in an Intent,
     * hence Serializable.
     */
    public static class DataBean implements Serializable {

        /**
         * A fixed version id; changing it makes records serialized earlier unreadable.
         */
        private static final long serialVersionUID = 1L;

        private String orderid;
        /**
         * The type is a String, so "1".equals(getType()) picks spendings; a null type matches
         * neither code.
         */
        private String type;
        private String name;
        private String phone;
        private String shopname;
        /**
         * Money, sendmoney and havemoney stay text, so summing them needs parsing first.
         */
        private String money;
        private String sendmoney;
        private String havemoney;
        private String totalrecharge;
        private String descrip;
        private String createtime;

        public String getOrderid() {
            return orderid;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getShopname() {
            return shopname;
        }

        public String getMoney() {
            return money;
        }

        public String getSendmoney() {
            return sendmoney;
        }

        public String getHavemoney() {
            return havemoney;
        }

        public String getTotalrecharge() {
            return totalrecharge;
        }

        public String getDescrip() {
            return descrip;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
