/*
 * Wraps three member counts in the usual status, error text and data envelope. The counts are
 * plain ints, so a missing count reads 0 rather than null, while data itself stays null if it is
 * never set.
 */
package com.bravino.code.entity;

/**
 * Response of memberGetReportDetail: member counts.
 */
public class MemberReportDetailEntity {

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
     * New members today and this month, and all members.
     */
    public static class DataBean {

        private int todayCount;
        private int monthTotalCount;
        private int totalCount;

        public int getTodayCount() {
            return todayCount;
        }

        public int getMonthTotalCount() {
            return monthTotalCount;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
