package com.bravino.code.entity;

/**
 * Result of SendSmsCode (the code was sent to the card's phone): success 1 = done, otherwise errMsg says why.
 */
public class SendSmsCodeEntity {

    private int success;  // 1 = ok
    private String errMsg;

    public int getSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
