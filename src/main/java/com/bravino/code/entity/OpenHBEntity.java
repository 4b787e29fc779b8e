package com.bravino.code.entity;

/**
 * Response of getOpenHb (open or close instalment payment); -1001 carries a message to show.
 */
public class OpenHBEntity {

    private int success;  // 1 = ok
    private String errMsg;

    public int getSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
