package com.bravino.code.entity;

/**
 * Result of a shop, group or staff change (getShopMangerResult, getDeleteShopMangerResult,
 * getDeleteGroupResult, getDeleteSellerResult): success 1 = done, -4 = request error, otherwise
 * errMsg says why.
 */
public class ShopMangerResultEntity {

    private int success;  // 1 = ok
    private String errMsg;

    public int getSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
