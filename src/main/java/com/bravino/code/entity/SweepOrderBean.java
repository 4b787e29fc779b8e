/*
 * Holds table orders behind a status and error text, with no page index or page count. Each
 * DataBean keeps the order's display fields as text, its product count as an int and the products
 * as ProductListBean items. None of these types is Serializable, unlike several responses nearby.
 */
package com.bravino.code.entity;

import com.bravino.code.mvp.new_entity.ProductListBean;

import java.util.List;

/**
 * A page of table orders placed by scanning a table's code.
 */
public class SweepOrderBean {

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
     * One table order: when, which shop and table, its note, amount and products.
     */
    public static class DataBean {
        private String orderId;
        private String date;
        private String time;
        private String shopName;
        private String tableNumber;
        private String orderDesc;
        private String orderMoney;
        /**
         * Sent separately from productList; nothing here checks that it equals productList's size.
         */
        private int productCount;
        private List<ProductListBean> productList;
        /**
         * No setter exists, so within this class it keeps whatever value it was built with, false
         * by default.
         */
        private boolean more;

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

        public String getTableNumber() {
            return tableNumber;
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

        public boolean isMore() {
            return more;
        }
    }
}
