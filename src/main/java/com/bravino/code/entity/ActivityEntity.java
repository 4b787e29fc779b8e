package com.bravino.code.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getActivityList (recharge-package activities) and gethongbaoModel (red packets): one
 * page of rows. Rows go to edit screens in an Intent, hence Serializable.
 */
public class ActivityEntity {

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
     * One activity ("recharge money, get sendmoney") or red packet (name, quantities).
     * state: 0 running, 1 ended. Amounts and times are text as the server gives them.
     */
    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private int id;
        private String name;
        private String money;
        private String sendmoney;
        private String beginTime;
        private String endTime;
        private int state;
        private String rechargeMoney;
        private String allSendMoney;
        private int getQuantity;
        private int useQuantity;
        private String useMoney;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }

        public String getSendmoney() {
            return sendmoney;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getState() {
            return state;
        }

        public String getRechargeMoney() {
            return rechargeMoney;
        }

        public String getAllSendMoney() {
            return allSendMoney;
        }

        public int getGetQuantity() {
            return getQuantity;
        }

        public int getUseQuantity() {
            return useQuantity;
        }

        public String getUseMoney() {
            return useMoney;
        }
    }
}
