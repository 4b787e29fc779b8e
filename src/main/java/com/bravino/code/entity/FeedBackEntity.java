package com.bravino.code.entity;

/**
 * Response of getFeedBack (send a problem report).
 */
public class FeedBackEntity {

    private int success;  // 1 = ok
    private String errMsg;

    public int getSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
