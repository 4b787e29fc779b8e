package com.bravino.code.entity;

/**
 * Response of getQrcodeInfo: whether a scanned payment code (or device) is bound, and to whom.
 * success -1000 means the code is bound to someone whose details the caller may not see.
 */
public class GetQrcodeInfoEntity {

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
     * isBind 0 = free, 1 = bound to the cashier name of shop shopName.
     */
    public static class DataBean {

        private int isBind;
        private String name;
        private String shopName;

        public int getIsBind() {
            return isBind;
        }

        public String getName() {
            return name;
        }

        public String getShopName() {
            return shopName;
        }
    }
}
