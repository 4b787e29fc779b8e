/*
 * Holds one parsed page of activities: the envelope fields success, errMsg and pageCount, with the
 * rows in data. Each row is a DataBean carrying the activity's number, name, brand, rule, dates
 * and counters. No code here sets a field, and only getters are offered; field names keep the
 * answer's snake_case keys.
 */
package com.bravino.code.mvp.new_entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of ActivityBatchquery: one page of deposit-free (免预存) activities. A row is passed to
 * YucunDetailActivity as the "DataBean" extra, hence Serializable. rule_type is CONSUME_AMOUNT or
 * CONSUME_TIMES; rule_discount is in tenths (85 = 8.5折).
 */
public class ActivityBatchqueryBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps a bean written into an Intent readable on the other side as
     * long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private int success;  // 1 = ok
    private String errMsg;
    private int pageCount;
    private List<DataBean> data;

    public int getSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Written out together with the outer bean, under its own serialVersionUID.
     */
    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String activity_no;
        private String activity_name;
        private String brand_name;
        private String rule_type;
        private String rule_amount;
        private int rule_times;
        private int rule_period;
        /**
         * Read as tenths per the class note: 85 / 10.0 gives 8.5.
         */
        private int rule_discount;
        private String start_time;
        private String end_time;
        /**
         * Of the counters, only trade_count is an int; the contract, promising, finished and
         * violated counts arrive as text and must be parsed before any arithmetic.
         */
        private String contract_count;
        private int trade_count;
        private String promising_count;
        private String finished_count;
        private String violated_count;

        public String getActivity_no() {
            return activity_no;
        }

        public String getActivity_name() {
            return activity_name;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getRule_type() {
            return rule_type;
        }

        public String getRule_amount() {
            return rule_amount;
        }

        public int getRule_times() {
            return rule_times;
        }

        public int getRule_period() {
            return rule_period;
        }

        public int getRule_discount() {
            return rule_discount;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getContract_count() {
            return contract_count;
        }

        public int getTrade_count() {
            return trade_count;
        }

        public String getPromising_count() {
            return promising_count;
        }

        public String getFinished_count() {
            return finished_count;
        }

        public String getViolated_count() {
            return violated_count;
        }
    }
}
