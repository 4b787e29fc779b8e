/*
 * Holds one page of shops behind the usual status, error text and page index. Only DataBean is
 * Serializable, so single shops can go into an Intent while the response itself cannot. Setters
 * cover ID, shopName and selecter, which is enough to build a client-side entry and to mark one
 * shop as picked.
 */
package com.bravino.code.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of getShoplist: one page of shops.
 */
public class ShoppingNumberEntity {

    private int success;  // 1 = ok
    private String errMsg;
    private int pageIndex;
    private List<DataBean> data;

    public int getSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One shop. A DataBean built on the client with ID 0 stands for "all shops"; selecter marks the shop
     * picked in a list. Passed to the shop editor in an Intent, hence Serializable.
     */
    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * An int, so a shop sent without an ID reads 0 and looks like the client-built all-shops
         * entry.
         */
        private int ID;
        private String shopName;
        private String telephone;
        /**
         * The address is kept in five separate text parts; nothing here joins them into one line.
         */
        private String province;
        private String city;
        private String district;
        private String address;
        private String detailedAddress;
        private String picPath;
        /**
         * Not transient, so the picked mark is serialized along with the shop. It starts false,
         * and nothing here clears the mark on other shops when one is set.
         */
        private boolean selecter;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getAddress() {
            return address;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public String getPicPath() {
            return picPath;
        }

        public boolean isSelecter() {
            return selecter;
        }

        public void setSelecter(boolean selecter) {
            this.selecter = selecter;
        }
    }
}
