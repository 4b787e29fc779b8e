package com.bravino.code.mvp.fragment;

/**
 * 核销记录 tab "代金券" of HexiaoJiluActivity: write-off records of WeChat coupons of type 3.
 */
public class DaijinFragment extends CouponRecordFragment {

    @Override
    protected int couponType() {
        return 3;
    }
}
