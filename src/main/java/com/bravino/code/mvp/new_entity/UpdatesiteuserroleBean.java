package com.bravino.code.mvp.new_entity;

/**
 * Response of updatesiteuserrole (set a staff member's duties).
 */
public class UpdatesiteuserroleBean {

    private int success;  // 1 = ok
    private String errMsg;

    public int getSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
