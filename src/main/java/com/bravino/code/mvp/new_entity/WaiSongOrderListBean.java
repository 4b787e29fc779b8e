/*
 * Holds the parsed answer of the delivery-order list: a success flag, an error message and a list
 * of orders, each with its receiver, money, state and products. The nested DataBean offers only
 * getters, so rows can read its values but not change them, apart from the public isMore flag.
 */
package com.bravino.code.mvp.new_entity;

import java.util.List;

/**
 * Response of getwaisongorderlist: one page of the shop's delivery orders, newest first.
 */
public class WaiSongOrderListBean {

    private int success;  // 1 = ok
    private String errMsg;
    /**
     * Holds one entry per order on the page; getData returns this same list object.
     */
    private List<DataBean> data;

    public int getSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One delivery order: when it was placed, who receives it where, its state and products.
     */
    public static class DataBean {
        private String orderId;
        private String date;
        private String time;
        private String orderState;
        private String consignee;
        private String phone;
        private String address;
        private String orderDesc;
        private String orderMoney;
        /**
         * Sent apart from productList; nothing here keeps the two equal.
         */
        private int productCount;
        private List<ProductListBean> productList;
        /**
         * Public and outside the getters so an adapter can flip it directly; it is false by
         * default, so rows start collapsed.
         */
        public boolean isMore;  // client only: row expanded

        public String getOrderId() {
            return orderId;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getOrderState() {
            return orderState;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getOrderDesc() {
            return orderDesc;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public int getProductCount() {
            return productCount;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }
    }
}
