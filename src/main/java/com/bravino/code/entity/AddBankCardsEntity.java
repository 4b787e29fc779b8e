package com.bravino.code.entity;

/**
 * Result of AddBankCards (a card added, or made the default withdrawal card): success 1 = done, otherwise errMsg says why.
 */
public class AddBankCardsEntity {

    private int success;  // 1 = ok
    private String errMsg;

    public int getSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
