package com.bravino.code.entity;

/**
 * Response of UpdateCouponIsActive: whether a coupon activity was switched on or off.
 */
public class UpdateCouponIsActive {

    private int success;  // 1 = ok
    private String errMsg;

    public int getSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
