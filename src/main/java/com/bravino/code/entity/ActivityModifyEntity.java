package com.bravino.code.entity;

/**
 * Answer of the calls that change an activity or a red packet (addActivity, changeActivityState,
 * addhongbao, setHongbaoFailure...): data is a message text for the user.
 */
public class ActivityModifyEntity {

    private int success;  // 1 = ok
    private String errMsg;
    private String data;

    public int getSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getData() {
        return data;
    }
}
