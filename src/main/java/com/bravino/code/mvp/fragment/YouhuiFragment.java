package com.bravino.code.mvp.fragment;

/**
 * 核销记录 tab "优惠券" of HexiaoJiluActivity: write-off records of WeChat coupons of type 0.
 */
public class YouhuiFragment extends CouponRecordFragment {

    @Override
    protected int couponType() {
        return 0;
    }
}
