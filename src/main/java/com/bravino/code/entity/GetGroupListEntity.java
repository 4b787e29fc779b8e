package com.bravino.code.entity;

import java.util.List;

/**
 * Response of getGroupList: the groups of each shop, one DataBean per shop with its groups in list.
 */
public class GetGroupListEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One shop and its groups.
     */
    public static class DataBean {

        private String shopName;
        private List<ListBean> list;

        public String getShopName() {
            return shopName;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One group with its leader.
         */
        public static class ListBean {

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
}
