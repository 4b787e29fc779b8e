package com.bravino.code.entity;

import java.util.List;

/**
 * One restaurant order of the older order history list (mvp.adpter.DiancanHistoryAdapter): when
 * it was placed, its number, total and the dishes ordered.
 */
public class FootOrderListBean {

    private String orderId;
    private String date;
    private String time;
    private String orderMoney;
    private int productCount;
    private List<DataBean> productList;

    public String getOrderId() {
        return orderId;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public int getProductCount() {
        return productCount;
    }

    public List<DataBean> getProductList() {
        return productList;
    }

    /**
     * One dish of the order.
     */
    public static class DataBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
