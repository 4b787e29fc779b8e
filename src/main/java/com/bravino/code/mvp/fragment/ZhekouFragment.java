package com.bravino.code.mvp.fragment;

/**
 * 核销记录 tab "折扣券" of HexiaoJiluActivity: write-off records of WeChat coupons of type 2.
 */
public class ZhekouFragment extends CouponRecordFragment {

    @Override
    protected int couponType() {
        return 2;
    }
}
