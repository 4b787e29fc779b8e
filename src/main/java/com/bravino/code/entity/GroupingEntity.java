/*
 * Carries the groups of one shop together with the reply's status fields. Each group has the same
 * fields as GetGroupListEntity's ListBean, but only this type is Serializable, so it is the one
 * that can go into an Intent.
 */
package com.bravino.code.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of getGrouping: the groups of a shop.
 */
public class GroupingEntity {

    private int success;  // 1 = ok
    private String errMsg;
    /**
     * Stays null when the reply carries no data, so check it before iterating.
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
     * One group with its leader; passed to the group editor in an Intent.
     */
    public static class DataBean implements Serializable {

        /**
         * An explicit version id keeps serialized groups readable after compatible field changes.
         */
        private static final long serialVersionUID = 1L;

        private int ID;
        private String name;
        private String groupHead;
        private String groupPhone;
        private int shopID;
        private String shopName;

        public int getID() {
            return ID;
        }

        public String getName() {
            return name;
        }

        public String getGroupHead() {
            return groupHead;
        }

        public String getGroupPhone() {
            return groupPhone;
        }

        public int getShopID() {
            return shopID;
        }

        public String getShopName() {
            return shopName;
        }
    }
}
