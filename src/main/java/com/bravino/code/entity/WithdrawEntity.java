package com.bravino.code.entity;

/**
 * Result of withdraw (the withdrawal was booked): success 1 = done, otherwise errMsg says why.
 */
public class WithdrawEntity {

    private int success;  // 1 = ok
    private String errMsg;

    public int getSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
