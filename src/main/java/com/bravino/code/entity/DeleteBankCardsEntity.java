package com.bravino.code.entity;

/**
 * Result of DeleteBankCards (the card was removed): success 1 = done, otherwise errMsg says why.
 */
public class DeleteBankCardsEntity {

    private int success;  // 1 = ok
    private String errMsg;

    public int getSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
