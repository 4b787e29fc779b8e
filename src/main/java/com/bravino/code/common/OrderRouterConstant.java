package com.bravino.code.common;

/**
 * 订单模块对外开放常量类
 */
public class OrderRouterConstant {
    /**
     * 扫码选座跳转路径
     */
    public static final String PATH = "/order/scanSeat";
    /**
     * 扫码成功后返回结果
     */
    public static final String EXTRA_CODE = "code";
    /**
     * 点单跳转结果需要传递座位号
     */
    public static final String EXTRA_SEAT_NAME = "seatName";
    /**
     * 结果码常量值
     */
    public static final int RESULT_CODE = 111;

    /**
     * 拍照页面跳转到订单模块返回值
     */
    public static final String TAKE_PHOTO_PATH = "PhotoPath";

    /**
     * 二维码跳转云收银h5界面标识
     */
    public static final String IDENTIFY_CLOUD_CASHDESL = "yuncashier";

    /**
     * js回调webView常量
     */
    /**
     * getQrCode到收银宝
     */
    public static final String RESULT_FUNCTION_NAME_GETCODE = "getQrCode";
    /**
     * downloadQrCode到收银宝
     */
    public static final String RESULT_FUNCTION_NAME_DOWNLOAD = "downloadQrCode";
    /**
     * closeWebView到收银宝
     */
    public static final String RESULT_FUNCTION_NAME_CLOSE = "closeWebView";

    /**
     * 收银宝条码回调状态 success
     */
    public static final String RESULT_STATUS_SUCCESS = "success";
    /**
     * 收银宝条码回调状态 fail
     */
    public static final String RESULT_STATUS_FAIL = "fail";
    /**
     * 收银宝条码回调状态 cancel
     */
    public static final String RESULT_STATUS_CANCEL = "cancel";
}
