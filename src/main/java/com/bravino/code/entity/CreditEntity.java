package com.bravino.code.entity;

/**
 * Response of getCredit: data is the URL of the credit card page.
 */
public class CreditEntity {

    private int success;  // 1 = ok
    private String data;

    public int getSuccess() {
        return success;
    }

    public String getData() {
        return data;
    }
}
