package com.bravino.code.mvp.new_entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of getIndustryOrderList: one page of written-off hotel, ticket and group-buy orders.
 */
public class BarTicketEntity {

    private int success;  // 1 = ok
    private List<DataBean> data;

    public int getSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One order. state and orderState are numeric codes (meaning depends on the order kind). Passed to
     * the detail screen in an Intent, hence Serializable.
     */
    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private int ID;
        private String title;
        private int state;
        private int orderState;
        private String createTime;
        private String writeoffName;

        public int getID() {
            return ID;
        }

        public String getTitle() {
            return title;
        }

        public int getState() {
            return state;
        }

        public int getOrderState() {
            return orderState;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getWriteoffName() {
            return writeoffName;
        }
    }
}
