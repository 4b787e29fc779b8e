package com.bravino.code.mvp.new_entity;

/**
 * Response of getextendCde: the signed-in user's promotion QR code.
 */
public class ExtendCodeEntity {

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
     * Head image, name and company of the user and the QR code picture URL.
     */
    public static class DataBean {

        private String headImg;
        private String name;
        private String company;
        private String qrcodeUrl;

        public String getHeadImg() {
            return headImg;
        }

        public String getName() {
            return name;
        }

        public String getCompany() {
            return company;
        }

        public String getQrcodeUrl() {
            return qrcodeUrl;
        }
    }
}
