/*
 * Carries a single order, unlike OrderDetailBean, which holds a list, and shares ProductListBean
 * for the product lines. Restaurant orders fill tableNumber and deliveries fill consignee, mobile
 * and address. The fields a kind does not use stay null, so display code should check each one
 * before use.
 */
package com.bravino.code.mvp.new_entity;

import java.util.List;

/**
 * Response of getorderdetail: one delivery or table order with its products.
 */
public class OrderDetailsBean {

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
     * The order; tableNumber is set for restaurant orders, consignee/mobile/address for deliveries.
     */
    public static class DataBean {
        private String orderId;
        private String date;
        private String time;
        /**
         * orderState is text rather than a number, so comparing it needs string equality.
         */
        private String orderState;
        private String consignee;
        private String mobile;
        private String address;
        private String tableNumber;
        private String orderMoney;
        /**
         * An int, so an absent count reads 0, while an absent productList would be null.
         */
        private int productCount;
        private List<ProductListBean> productList;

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

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getTableNumber() {
            return tableNumber;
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
