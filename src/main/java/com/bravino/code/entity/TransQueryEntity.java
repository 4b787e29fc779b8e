package com.bravino.code.entity;

import java.util.List;

/**
 * Withdrawal records (GetTransQuery), newest first, in months: each DataBean holds one month's list.
 */
public class TransQueryEntity {

    private int success;  // 1 = ok
    private String errMsg;
    private List<DataBean> data;

    public int getSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /** One withdrawal: day "yyyy-MM-dd HH:mm:ss", state "success", "fail" or "process", value the amount. */
        public static class ListBean {
            private String day;
            private String state;
            private double value;

            public String getDay() {
                return day;
            }

            public String getState() {
                return state;
            }

            public double getValue() {
                return value;
            }
        }
    }
}
