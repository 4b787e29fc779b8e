package com.bravino.code.mvp.new_entity;

import java.util.List;

/**
 * Response of getShop: the company's shops (ID, shopName). AccessStoresDialog appends an
 * "all stores" entry with ID 0 of its own.
 */
public class GetShopListBean {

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

    public static class DataBean {

        private int ID;
        private String shopName;

        public DataBean(int ID, String shopName) {
            this.ID = ID;
            this.shopName = shopName;
        }

        public int getID() {
            return ID;
        }

        public String getShopName() {
            return shopName;
        }
    }
}
