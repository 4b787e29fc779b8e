package com.bravino.code.mvp.new_entity;

import java.util.List;

/**
 * Response of getfoodorderlist: one page of the shop's restaurant (dine-in) orders, newest first.
 */
public class DiancanHistoryBean {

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
     * One restaurant order: when it was placed, its state and the dishes ordered.
     */
    public static class DataBean {
        private String orderId;
        private String date;
        private String time;
        private String orderState;
        private String orderMoney;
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
