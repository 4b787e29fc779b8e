/*
 * Carries the member found for a scanned code, with the reply's status fields. Both the reply and
 * the member are Serializable, and every field is a String, an int or the nested record, so the
 * whole reply can go into an Intent in one piece. Nothing here writes the fields.
 */
package com.bravino.code.entity;

import java.io.Serializable;

/**
 * Response of memberGetMemberInfo: the member behind a scanned member code. Passed on in an Intent,
 * hence Serializable.
 */
public class MemberInfoEntity implements Serializable {

    /**
     * The outer and nested types each keep their own version id; changing either one breaks
     * reading copies serialized earlier.
     */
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
     * The member; money and discount are display text, points a whole number.
     */
    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String name;
        private String phone;
        private String cardno;
        private String headimg;
        private String levelname;
        /**
         * The discount is text as the server formats it, so any calculation with it needs parsing
         * first.
         */
        private String discount;
        private String balance;
        /**
         * Points are an int, unlike the other figures, so they stay 0 when unset, where the text
         * fields stay null.
         */
        private int integral;
        private String consumeCount;
        private String consumeMoney;
        private String totalrecharge;
        private String createTime;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getCardno() {
            return cardno;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getLevelname() {
            return levelname;
        }

        public String getDiscount() {
            return discount;
        }

        public String getBalance() {
            return balance;
        }

        public int getIntegral() {
            return integral;
        }

        public String getConsumeCount() {
            return consumeCount;
        }

        public String getConsumeMoney() {
            return consumeMoney;
        }

        public String getTotalrecharge() {
            return totalrecharge;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
