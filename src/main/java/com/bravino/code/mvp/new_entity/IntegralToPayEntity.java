package com.bravino.code.mvp.new_entity;

/**
 * Response of getIntegralToPay (a member pays with points): the member afterwards.
 */
public class IntegralToPayEntity {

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
     * Member name, stored balance (display text) and points after the change.
     */
    public static class DataBean {

        private String name;
        private String balance;
        private int integral;

        public String getName() {
            return name;
        }

        public String getBalance() {
            return balance;
        }

        public int getIntegral() {
            return integral;
        }
    }
}
