package com.bravino.code.mvp.new_entity;

import java.util.List;

/**
 * A shop's dining tables with the address of each table's QR code image (blank when the table has
 * none). Only TableManagementAdapter uses it (its rows); no code of the app fetches tables yet.
 */
public class GetfoodtablelistBean {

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
     * One table. TableManagementAdapter shows an entry with table id -1 as its "add table" card.
     */
    public static class DataBean {
        private int tableId;
        private String tableName;
        private String tableNumber;
        private String qrcodeUrl;

        public int getTableId() {
            return tableId;
        }

        public String getTableName() {
            return tableName;
        }

        public String getTableNumber() {
            return tableNumber;
        }

        public String getQrcodeUrl() {
            return qrcodeUrl;
        }
    }
}
