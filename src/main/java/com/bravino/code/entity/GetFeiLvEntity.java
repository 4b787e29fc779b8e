package com.bravino.code.entity;

/**
 * Response of GetFeiLv: signing state (0 = not opened, 1 = in use) and fee rate in per mille of each
 * payment channel.
 */
public class GetFeiLvEntity {

    private int success;  // 1 = ok
    private String errMsg;
    private DataBean data;

    public int getSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * States and rates of WeChat, Alipay and QQ.
     */
    public static class DataBean {

        private int weiXinState;
        private double weiXinFeilv;
        private int alipayState;
        private double alipayFeilv;
        private int QQState;
        private double QQFeilv;

        public int getWeiXinState() {
            return weiXinState;
        }

        public double getWeiXinFeilv() {
            return weiXinFeilv;
        }

        public int getAlipayState() {
            return alipayState;
        }

        public double getAlipayFeilv() {
            return alipayFeilv;
        }

        public int getQQState() {
            return QQState;
        }

        public double getQQFeilv() {
            return QQFeilv;
        }
    }
}
