package com.bravino.code.entity;

/**
 * Response of getMyInfoDetails: profile of the signed-in user.
 */
public class GetMyInfoDetailsEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Account id, role (type 1 cashier, 2 store manager, 3 boss, 4 group leader) and the shop and group
     * the user belongs to.
     */
    public static class DataBean {

        private int ID;
        private int type;
        private String typeName;
        private String name;
        private String telphone;
        private String headImg;
        private String shopName;
        private String shopAddress;
        private String groupName;
        private String groupPerson;

        public int getID() {
            return ID;
        }

        public int getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getName() {
            return name;
        }

        public String getTelphone() {
            return telphone;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getGroupPerson() {
            return groupPerson;
        }
    }
}
