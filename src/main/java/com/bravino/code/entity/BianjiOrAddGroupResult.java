package com.bravino.code.entity;

/**
 * Result of an add or edit request for a group or a cashier (getBianjiOrAddGroupResult,
 * getBianjiOrAddSellerResult): success 1 = saved, -4 = request error, otherwise errMsg says why.
 */
public class BianjiOrAddGroupResult {

    private int success;  // 1 = ok
    private String errMsg;

    public int getSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
