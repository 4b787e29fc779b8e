/*
 * Carries the orders found for a product code as a list, and each order keeps its own product
 * lines as ProductListBean. The class exposes only getters, so an absent list reads as null rather
 * than empty and needs a check before iterating.
 */
package com.bravino.code.mvp.new_entity;

import java.util.List;

/**
 * Response of getOrderDetail: the orders of a product code to be checked.
 */
public class OrderDetailBean {

    private int success;  // 1 = ok
    private String errMsg;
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
     * One order with its products.
     */
    public static class DataBean {

        private String orderCode;
        private String date;
        private String time;
        private String shopName;
        private String siteUserName;
        private String orderMoney;
        /**
         * productCount is kept apart from productList, so it can be shown even when the list is
         * null. With no value it reads 0.
         */
        private int productCount;
        private List<ProductListBean> productList;

        public String getOrderCode() {
            return orderCode;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getShopName() {
            return shopName;
        }

        public String getSiteUserName() {
            return siteUserName;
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
