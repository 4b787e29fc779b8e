package com.bravino.code.entity;

import java.io.Serializable;

/**
 * Response of memberToPayAndConsume (member pays from or tops up the balance); success -1 means the
 * balance is too low. Passed to the result screen in an Intent, hence Serializable.
 */
public class MemberRechargeAndConsumeEntity implements Serializable {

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
     * Order id, member, the change of balance (negative text for a payment) and the new balance.
     */
    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String orderid;
        private String name;
        private String changemoney;
        private String balance;

        public String getOrderid() {
            return orderid;
        }

        public String getName() {
            return name;
        }

        public String getChangemoney() {
            return changemoney;
        }

        public String getBalance() {
            return balance;
        }
    }
}
