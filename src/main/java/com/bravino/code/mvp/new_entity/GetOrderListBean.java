package com.bravino.code.mvp.new_entity;

import java.util.List;

/**
 * A page of the shop's customer orders (flash sales, deliveries, meals).
 */
public class GetOrderListBean {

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
     * One order: amount, who ordered, when, its state in words and its type (0 flash sale, 1 delivery, 2 meal).
     */
    public static class DataBean {
        private String orderMoney;
        private String consignee;
        private String mobile;
        private String createTime;
        private String orderState;
        private int orderType;

        public String getOrderMoney() {
            return orderMoney;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOrderState() {
            return orderState;
        }

        public int getOrderType() {
            return orderType;
        }
    }
}
