/*
 * Holds one page of the member list with the reply's status fields and page number. Only the
 * nested member type is Serializable, and being a static nested class it needs no outer instance,
 * so a single member can be serialized alone while the page wrapper cannot.
 */
package com.bravino.code.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of GetMemberList: one page of members.
 */
public class GetMemberListEntity {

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
     * One member. Money and points are text as the server formats them. Passed to the member screens in
     * an Intent, hence Serializable.
     */
    public static class DataBean implements Serializable {

        /**
         * A fixed version id lets a serialized member read back after compatible field changes;
         * changing it makes earlier serialized copies fail with InvalidClassException.
         */
        private static final long serialVersionUID = 1L;

        private String name;
        private String phone;
        private String serialnumber;
        private String headimg;
        /**
         * Balance and points are Strings, so any arithmetic on them has to parse them first and
         * can meet text that is not a number.
         */
        private String balance;
        private String integral;
        private String consumeCount;
        private String expandName;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getSerialnumber() {
            return serialnumber;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getBalance() {
            return balance;
        }

        public String getIntegral() {
            return integral;
        }

        public String getConsumeCount() {
            return consumeCount;
        }

        public String getExpandName() {
            return expandName;
        }
    }
}
