package com.bravino.code.entity;

/**
 * Response of IsOpenYulibao: data tells whether the balance fund is open for the account.
 */
public class IsOpenYulibaoEntity {

    private int success;  // 1 = ok
    private boolean data;

    public int getSuccess() {
        return success;
    }

    public boolean isData() {
        return data;
    }
}
