/*
 * Holds one member order answer: success and errMsg report the call, and dataBean carries the
 * order, read only through getters. Money, balance, points and discount all arrive as text.
 * Display code can show them as given, but any sum needs parsing first and must handle a sign
 * prefix such as "+" or "-". The class sets no field, so missing values stay null and success
 * stays 0.
 */
package com.bravino.code.mvp.new_entity;

/**
 * Response of getmemberchargeorder: one member top-up or spending order.
 */
public class MemberChargeOrderEntity {

    private int success;  // 1 = ok
    private String errMsg;
    /**
     * The payload sits under the name dataBean, where the other responses of this package use
     * data.
     */
    private DataBean dataBean;

    public int getSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public DataBean getDataBean() {
        return dataBean;
    }

    /**
     * The order. orderType is "会员充值" (top-up) or "会员消费" (spending); orderMoney is signed text
     * ("+100.00" / "-20.00"); sendMoney and couponMoney are decimal text.
     */
    public static class DataBean {

        private String orderId;
        private String orderType;
        private String orderDesc;
        /**
         * The sign is part of the text, so a decimal parse gives 100.00 for "+100.00" and -20.00
         * for "-20.00".
         */
        private String orderMoney;
        private String sendMoney;
        private String couponMoney;
        private String name;
        private String mobile;
        private String balance;
        /**
         * integral is text here, while IntegralToPayEntity holds points as an int.
         */
        private String integral;
        private String discount;
        private String shopName;
        private String siteUserName;
        private String remark;
        private String createTime;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getOrderDesc() {
            return orderDesc;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public String getSendMoney() {
            return sendMoney;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getBalance() {
            return balance;
        }

        public String getIntegral() {
            return integral;
        }

        public String getDiscount() {
            return discount;
        }

        public String getShopName() {
            return shopName;
        }

        public String getSiteUserName() {
            return siteUserName;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
