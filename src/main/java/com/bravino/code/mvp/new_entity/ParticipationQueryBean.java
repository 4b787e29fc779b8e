/*
 * Carries one contract answer: success and errMsg report the call, and data holds the contract,
 * read only through getters. Every contract field is a String, counts and the yes/no flag
 * included, so numbers need parsing. The field names keep underscores and lower case, unlike the
 * camelCase used in the other responses of this package.
 */
package com.bravino.code.mvp.new_entity;

/**
 * Response of ActivityParticipationQuery: one customer's deposit-free contract. Statuses
 * (contract_status) as ContractDetailsActivity lists them; can_dispense "True" when the customer
 * may still cancel and return the discount. Amounts are yuan as text.
 */
public class ParticipationQueryBean {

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

    public static class DataBean {

        private String contract_no;
        private String contract_status;
        private String user_id;
        /**
         * Text rather than a boolean, so a check compares strings, and String.equals is
         * case-sensitive: "True" does not equal "true".
         */
        private String can_dispense;
        private String activity_name;
        private String rule_type;
        private String rule_times;
        private String rule_amount;
        private String consumed_times;
        private String consumed_amount;
        private String discount_amount;
        /**
         * Plain text with no parsing here, so comparing it with the current time needs a parse in
         * a format this class does not define.
         */
        private String expire_time;

        public String getContract_no() {
            return contract_no;
        }

        public String getContract_status() {
            return contract_status;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getCan_dispense() {
            return can_dispense;
        }

        public String getActivity_name() {
            return activity_name;
        }

        public String getRule_type() {
            return rule_type;
        }

        public String getRule_times() {
            return rule_times;
        }

        public String getRule_amount() {
            return rule_amount;
        }

        public String getConsumed_times() {
            return consumed_times;
        }

        public String getConsumed_amount() {
            return consumed_amount;
        }

        public String getDiscount_amount() {
            return discount_amount;
        }

        public String getExpire_time() {
            return expire_time;
        }
    }
}
