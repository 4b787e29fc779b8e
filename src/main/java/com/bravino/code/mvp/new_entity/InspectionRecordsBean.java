package com.bravino.code.mvp.new_entity;

import java.util.List;

/**
 * Response of getCheckOrderList: one page of checked (inspected) orders.
 */
public class InspectionRecordsBean {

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
     * One checked order with its products. isMore is set on the client when the row is expanded to show
     * all products instead of the first three.
     */
    public static class DataBean {

        private String orderId;
        private String date;
        private String time;
        private String shopName;
        private String siteUserName;
        private String orderState;
        private String orderMoney;
        private int productCount;
        private List<ProductListBean> productList;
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

        public String getShopName() {
            return shopName;
        }

        public String getSiteUserName() {
            return siteUserName;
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

        public void setMore(boolean more) {
            isMore = more;
        }
    }
}
