package com.bravino.code.mvp.fragment;

/**
 * 核销记录 tab "抵用券" of HexiaoJiluActivity: write-off records of WeChat coupons of type 1.
 */
public class DiYongFragment extends CouponRecordFragment {

    @Override
    protected int couponType() {
        return 1;
    }
}
