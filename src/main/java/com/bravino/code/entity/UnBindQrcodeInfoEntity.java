package com.bravino.code.entity;

/**
 * Response of unBindQrcodeInfo (release a payment code or device); on success errMsg holds the
 * confirmation text.
 */
public class UnBindQrcodeInfoEntity {

    private int success;  // 1 = ok
    private String errMsg;

    public int getSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
