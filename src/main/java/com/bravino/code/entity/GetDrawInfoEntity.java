/*
 * Holds the withdrawal-information reply as parsed: success and errMsg describe the call, and data
 * carries the default card's number, holder name and mobile as plain strings.
 */
package com.bravino.code.entity;

/**
 * Withdrawal details (GetDrawInfo): the default card's number, holder and phone, where SMS codes go.
 */
public class GetDrawInfoEntity {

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
     * Gson leaves any field that the reply omits as null.
     */
    public static class DataBean {
        private String bankCardNo;
        private String bankUserName;
        private String mobile;

        public String getBankCardNo() {
            return bankCardNo;
        }

        public String getBankUserName() {
            return bankUserName;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
