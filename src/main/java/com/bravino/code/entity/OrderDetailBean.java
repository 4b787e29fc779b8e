package com.bravino.code.entity;

import com.bravino.code.mvp.new_entity.ProductListBean;

import java.util.List;

/**
 * One inspected goods order as ProductCheckAdapter lists it: when, where, who inspected it, its
 * amount and products.
 */
public class OrderDetailBean {

    private String orderCode;
    private String date;
    private String time;
    private String shopName;
    private String siteUserName;
    private String orderMoney;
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
