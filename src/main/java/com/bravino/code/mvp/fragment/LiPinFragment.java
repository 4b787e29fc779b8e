package com.bravino.code.mvp.fragment;

/**
 * 核销记录 tab "礼品券" of HexiaoJiluActivity: write-off records of WeChat coupons of type 4.
 */
public class LiPinFragment extends CouponRecordFragment {

    @Override
    protected int couponType() {
        return 4;
    }
}
