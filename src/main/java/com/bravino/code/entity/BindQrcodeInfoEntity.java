package com.bravino.code.entity;

/**
 * Response of bindQrcodeInfo (bind a payment code or device to the user).
 */
public class BindQrcodeInfoEntity {

    private int success;  // 1 = ok
    private String errMsg;

    public int getSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
