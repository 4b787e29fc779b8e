package com.bravino.code.common;

/**
 * Holds extra keys, preference keys and numeric codes; codes from different groups share values
 * and are only meaningful within their own group.
 */
public final class Constants {
    /**
     *  Api接口
     */
    public final static String BASE_URL = "https://api.vendor.example";
    /**
     * action
     */
    public static final String ACTION_STATUS = "update";
    /**
     * 是否第一次进入  键值对
     */
    public static final String FIRST_IN = "first_in";
    /**
     *  注册手机号
     */
    public static final String REGISTER_PHONE = "register_phone";
    /**
     * 密码
     */
    public static final String PASSWORD = "password";
    /**
     * 是否勾选密码
     **/
    public static final String ISCHECKEDPASSWORD = "ischeckedpassword";
    /**
     * 非法链接
     */
    public static final String ILEGAL_URL = "http://www.vendor.example/hide.html";

    /**
     * Fragment numbers 16–18; 19–21 further down continue the same range.
     */
    public final static int SHOUYINYUAN_FRAGMENT = 18;
    public final static int MENDIAN_FRAGMENT = 16;
    public final static int FENZHU_FRAGMENT = 17;
    /**
     * 卡卷核销 H5
     */
    public static final int CARD_COUPONS_VERIFY_QR = 0xfffff800;
    /**
     * 会员充值 H5
     */
    public static final int MEMBER_RECHARGE_QR = 0xfffffc00;

    /**
     * State codes run from 10000 to 10005 with no gaps; the cash state is 10004.
     */
    public static final int CASH_TO_STATE = 10004;
    public final static int MEMBER_RECHARGE_TO_STATE = 10000;
    public final static int CARD_COUPONS_VERIFY_TO_STATE = 10001;
    public final static int MEMBER_PAYMENT_TO_STATE = 10002;//会员手机号扣款
    public final static int SCANCODECOLLECTION_TO_STATE = 10003;//扫码收款
    public final static int TUIKUAN_TO_STATE = 10005;//退款
    /**
     * Each QR code below differs from the others only in how many trailing zero bits it has.
     */
    public final static int MEMBER_PAYMENT_QR = 0xffffc000;//会员手机号扣款
    public final static int MEMBER_SCANCODECOLLECTION_QR = 0xffff8000;//扫码收款
    public final static int MEMBER_SCANCODEJIFEN_QR = 0xfff80000;
    public final static int REFUND_QR = 0xfffff000;//退款
    public final static int SCANCODECOLLECTION_QR = 0xffffe000;//扫码收款
    public final static int SERVICE_BINGING_QR = 0xfffc0000;//服务绑定
    public final static int FROMMEMBER_TO_RECHARGE_CALCULATOR = 0xffff0000;//从会员页面到充值计算器
    public final static int FROMMAINHOME_TO_RECHARGE_CALCULATOR = 0xfffe0000;//从首页到充值计算器
    public final static int ER_HOT_CODE = 0xffe00000;//二维码扫码
    public final static int WIFI_BINDING = 0xfff00000;//WIFI 绑定

    /**
     * 1 and 2 also equal CALCULATOR_FRAGMENT and MEMBERRECHARGE_FRAGMENT, so compare these only
     * where an agreement type is expected.
     */
    public static final int PRIVACY_POLICY = 1;
    public static final int USER_AGREEMENT = 2;


    public static final String KEY_FRAGMENT = "key_fragment";

    public static final String KEY_WEB_URL = "key_web_url";
    /**
     * 会员充值二维码
     */
    public static final int MEMBERRECHARGE_FRAGMENT = 2;
    /**
     * 数字键盘
     */
    public static final int NUMBERINPUT_FRAGMENT = 3;

    /**
     * 会员微信二维码
     */
    public static final int MAKEQRCODEPAY_FRAGMENT = 4;
    /**
     * Web链接跳转注册/设置密码页面
     */
    public static final int WEB_REGISTER_FRAGMENT = 5;
    /**
     * 订单记录页面
     */
    public static final int ORDER_RECORD_FRAGMENT = 6;
    /**
     * 订单记录详情页面
     */
    public static final int ORDER_RECORD_DETAIL_FRAGMENT = 7;
    /**
     * 首页账单页面
     */
    public static final int ORDER_HOME_BILL_FRAGMENT = 8;

    /**
     * 结算记录页面
     */
    public static final int JIESUANJILU_FRAGMENT = 9;


    /**
     * 计算器页面
     */
    public static final int CALCULATOR_FRAGMENT = 1;
    /**
     * fragmentstate
     */
    public final static int FRAGMENTSTATE_1 = 1;
    /**
     * FRAGMENTSTATE values 1–4 overlap the fragment numbers 1–4 below.
     */
    public final static int FRAGMENTSTATE_2 = 2;
    public final static int FRAGMENTSTATE_3 = 3;
    public final static int FRAGMENTSTATE_4 = 4;


    /**
     * 对接获取登录用户名
     */
    public static final String OPID = "opId";
    public static final String MEMBERINFOENTITY = "memberInfoEntity";
    public static final String MEMBERRECHARGEANDCONSUMEENTITY = "memberInfoEntity";
    public static final String PAYSTATEENTITY = "payStateEntity";
    public static final String ORDERREFUNDMENTITY = "orderRefundMEntity";
    public static final String SITEUSERTYPE = "siteusertype";

    public static final String HOME_FRAGMENT_TAG = "home_fragment_tag";
    public static final String PAYSTATE = "paystate";
    public static final String TIME_TYPE = "isread_file_name";
    public static final String TIME = "bill_time";
    public static final String IS_READ = "isread_file_name";

    //订单  系统自动  结算计算器
    public static final String ORDERGETPOSORDERLENTITY = "orderGetPosOrderLEntity";

    //订单列表  详情
    public static final String ORDERGETPOSORDERLENTITY_DETAIL = "OrderGetPosOrderLEntity_Detail";

    //订单列表  列表
    public static final String ORDERGETPOSORDERLENTITY_list = "ORDERGETPOSORDERLENTITY_list";

    //订单  支付成功  是否进入详情页面
    public static final String IS_SUCCESS_ORDERDETAIL = "is_success_orderdetail";

    //订单id  FromOrderID
    public static final String ORDERID = "OrderID";
    public static final String FROMORDERID = "FromOrderID";

    public static final String GOTO_CALCULATOR_TYPE = "goto_calculator_type";

    public static final String GOTO_PAYSTATE_TYPE = "goto_paystate_type";

    /**
     * Button types are compared as strings, so "123321" will not match an int 123321.
     */
    public static final String BTN_TYPR_KAQUANHEXIAO = "123321";

    public static final String BTN_TYPR_TUIKUAN = "123322";

    public static final String AUTOVOUCIE = "autovocie";
    //商户二维码截图保存
    public static final String QRCODE_CAPUTER = "qrcode_caputer";

    //扫码获取的会员号
    public static final String SCANMEMBERNO = "scanMemberNo";
    //实际支付金额
    public static final String REALMONEY = "realMoney";
    //汇云积分充值 汇云码
    public final static int HUIYUNJIFEN_CHONGZHIFRAGMENT = 19;
    /**
     * Continues the fragment range after 19, up to KOUBEIHEXIAO at 21.
     */
    public final static int HUIYUNCODE = 20;
    //口碑核销
    public final static int KOUBEIHEXIAO = 21;
    //闪购商品 上架 / 下架 (extra "shopId")
    public final static int SHANGOU_INFRAME = 22;
    public final static int SHANGOU_UNFRAME = 23;

    /**
     * 商圈优惠券
     */
    public static final String CODE_HEAD = "WLSL";
    public static final String SHOPING_NEME = "shoping";
    public static final String SELLER_NEME = "seller";
    /**
     * Consecutive codes 54188–54190, paired with the shoping and seller string keys above.
     */
    public static final int int_SHOPING_NEME = 54188;
    public static final int int_SELLER_NEME = 54189;
    public static final int int_TIME = 54190;
    public static final String SHOP_NAME = "shopname";
    public static final String SELLER_NAME = "sellername";

    /**
     * 外卖相关keys
     */
    public static final String SCOPE_DELIVERY = "SCOPE_DELIVERY";
    /**
     * Each delivery key's value is the same as its constant name.
     */
    public static final String SEND_PRICE = "SEND_PRICE";
    public static final String SHIPPING_FEE = "SHIPPING_FEE";
    public static final String IS_WHETHER_OPEN_SEND = "IS_WHETHER_OPEN_SEND";
    public static final String IS_FLASH_ORDERS = "IS_FLASH_ORDERS";
    public static final String IS_DELIVERY_ANNOUNCEMENT = "IS_DELIVERY_ANNOUNCEMENT";
    public static final String IS_RESTAURANT_SCANNING = "IS_RESTAURANT_SCANNING";
    /**
     * 支付等待
     */
    public static final String WAITING_TIME_PAYMENT = "WAITING_TIME_PAYMENT";
}
