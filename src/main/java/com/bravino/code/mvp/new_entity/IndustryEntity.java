package com.bravino.code.mvp.new_entity;

/**
 * Response of getIndystryInfo: a hotel booking or a ticket/group-buy order.
 */
public class IndustryEntity {

    private int success;  // 1 = ok
    private String errMsg;
    private DataBean data;

    public int getSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The order. orderState is the hotel state as text ("0" unpaid ... "3" left); state is the ticket
     * state and tgState the group-buy state, both numeric.
     */
    public static class DataBean {

        private String orderID;
        private String title;
        private String explain;
        private String orderMoney;
        private String createTime;
        private String usedTime;
        private String linkMan;
        private String tel;
        private String orderState;
        private int state;
        private int tgState;

        public String getOrderID() {
            return orderID;
        }

        public String getTitle() {
            return title;
        }

        public String getExplain() {
            return explain;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUsedTime() {
            return usedTime;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public String getTel() {
            return tel;
        }

        public String getOrderState() {
            return orderState;
        }

        public int getState() {
            return state;
        }

        public int getTgState() {
            return tgState;
        }
    }
}
