package com.bravino.code.entity;

import java.util.List;

/**
 * Response of BindQrcodeInfoList: one page of the payment codes bound to the shop.
 */
public class BindQrcodeListEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One bound code with the cashier and shop it belongs to.
     */
    public static class DataBean {

        private String code;
        private String name;
        private String shopName;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getShopName() {
            return shopName;
        }
    }
}
