/*
 * Holds one page of members: a status code, the page index it belongs to and the member rows.
 * Every field is reached through getters only, so nothing in these classes changes a value once
 * the object exists. Unlike most responses here, it carries no error text.
 */
package com.bravino.code.entity;

import java.util.List;

/**
 * Response of getMember: one page of members.
 */
public class MemberListEntity {

    private int success;  // 1 = ok
    private int pageIndex;
    private List<DataBean> data;

    public int getSuccess() {
        return success;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One member; balance and points are numeric text.
     */
    public static class DataBean {

        private String name;
        private String phone;
        private String balance;
        private String integral;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getBalance() {
            return balance;
        }

        public String getIntegral() {
            return integral;
        }
    }
}
