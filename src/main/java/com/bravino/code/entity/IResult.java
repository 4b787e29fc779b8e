package com.bravino.code.entity;

/**
 * Generic result envelope (checkOrder, addCategory, ...): success code and message.
 */
public class IResult {

    private int success;  // 1 = ok
    private String errMsg;

    public int getSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
