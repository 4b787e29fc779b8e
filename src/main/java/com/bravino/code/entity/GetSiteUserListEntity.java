package com.bravino.code.entity;

import java.util.List;

/**
 * Response of getSiteUserList: the staff of each shop, one DataBean per shop with its people in list.
 */
public class GetSiteUserListEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One shop and its staff.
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
         * One staff member. A new ListBean (ID 0) stands for "add a new staff member" in the editor.
         * type: 1 cashier, 2 store manager, 4 group leader.
         */
        public static class ListBean {

            private int ID;
            private String name;
            private String telphone;
            private String password;
            private int type;
            private String typeName;
            private int shopID;
            private String shopName;
            private int groupID;
            private String groupName;

            public int getID() {
                return ID;
            }

            public String getName() {
                return name;
            }

            public String getTelphone() {
                return telphone;
            }

            public String getPassword() {
                return password;
            }

            public int getType() {
                return type;
            }

            public String getTypeName() {
                return typeName;
            }

            public int getShopID() {
                return shopID;
            }

            public String getShopName() {
                return shopName;
            }

            public int getGroupID() {
                return groupID;
            }

            public String getGroupName() {
                return groupName;
            }
        }
    }
}
