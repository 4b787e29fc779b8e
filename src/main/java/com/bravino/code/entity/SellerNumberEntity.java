/*
 * Holds one page of cashiers behind the usual status, error text and page index. Only the nested
 * DataBean is Serializable, so a single cashier can go into an Intent but the whole response
 * cannot. Setters exist only for ID, name and groupID, which is enough to build a client-side
 * entry such as the ID 0 one described below.
 */
package com.bravino.code.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of getSellerlist: one page of cashiers.
 */
public class SellerNumberEntity {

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
     * One cashier. A DataBean built on the client with ID 0 stands for "all cashiers". Passed to the
     * cashier editor in an Intent, hence Serializable.
     */
    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Primitive int, so a cashier sent without an ID also reads 0 and cannot be told apart
         * from the client-built all-cashiers entry.
         */
        private int ID;
        private String name;
        private String telphone;
        private String password;
        private String typeName;
        private int shopID;
        private String shopName;
        /**
         * Group id and name are separate fields; setGroupID changes only the id and leaves
         * groupName as it was.
         */
        private int groupID;
        private String groupName;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTelphone() {
            return telphone;
        }

        public String getPassword() {
            return password;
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

        public void setGroupID(int groupID) {
            this.groupID = groupID;
        }

        public String getGroupName() {
            return groupName;
        }
    }
}
