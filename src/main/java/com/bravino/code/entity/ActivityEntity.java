package com.bravino.code.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getActivityList and getRedPackageList: a list of recharge activities or red packets.
 * A row is passed whole to ActivityCreateActivity / RedPackageActivity as the "dataBean" extra,
 * hence Serializable. Activity rows use money/sendmoney/rechargeMoney/allSendMoney; red-packet
 * rows use name and the getQuantity/useQuantity/useMoney counts.
 */
public class ActivityEntity implements Serializable {

    private static final long serialVersionUID = 1L;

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
        private int getQuantity;  // red packets taken
        private int useQuantity;  // red packets spent
        private String useMoney;  // amount spent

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
