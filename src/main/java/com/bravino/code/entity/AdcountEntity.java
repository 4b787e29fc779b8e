package com.bravino.code.entity;

/**
 * Response of getadcount: data is the number of messages on the server, compared with the count the
 * user has already seen.
 */
public class AdcountEntity {

    private int success;  // 1 = ok
    private int data;

    public int getSuccess() {
        return success;
    }

    public int getData() {
        return data;
    }
}
