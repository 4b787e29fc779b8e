package com.bravino.code.mvp.fragment;

/**
 * 核销记录 tab "团购券" of HexiaoJiluActivity: write-off records of WeChat coupons of type 5.
 */
public class TuanGouFragment extends CouponRecordFragment {

    @Override
    protected int couponType() {
        return 5;
    }
}
