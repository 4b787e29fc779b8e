/*
 * Holds the red packet answer as plain fields read only through getters. Nothing in the class sets
 * a value, so a field the answer lacks stays null for text and 0 for numbers. success and errMsg
 * describe the call, and data carries the packet.
 */
package com.bravino.code.mvp.new_entity;

/**
 * Answer of gethongbaoModel: one red packet as it was created. type 1 is a fixed amount (money),
 * 2 a random one (minMoney..maxMoney); useType 0 the day it is taken, 1 useDays days after, 2 no
 * limit, 3 a fixed range; obtainType 0 everyone, 1 members.
 */
public class HongbaoEntity {

    private int success;  // 1 = ok
    private String errMsg;
    /**
     * A single object rather than a list, so each answer describes exactly one packet.
     */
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

    public static class DataBean {
        private String name;
        private String message;
        private String description;
        private int type;
        /**
         * All amounts here are text, so any sum or comparison needs parsing first, and an empty or
         * null string fails that parse.
         */
        private String money;
        private String minMoney;
        private String maxMoney;
        /**
         * An int, so a missing value reads as 0, the same as an answer that reports none.
         */
        private int quantity;
        private String limitMinMoney;
        private int obtainType;
        private int useType;
        private int useDays;
        private String beginTime;
        private String endTime;

        public String getName() {
            return name;
        }

        public String getMessage() {
            return message;
        }

        public String getDescription() {
            return description;
        }

        public int getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }

        public String getMinMoney() {
            return minMoney;
        }

        public String getMaxMoney() {
            return maxMoney;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getLimitMinMoney() {
            return limitMinMoney;
        }

        public int getObtainType() {
            return obtainType;
        }

        public int getUseType() {
            return useType;
        }

        public int getUseDays() {
            return useDays;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
