package com.bravino.code.mvp.new_entity;

import java.util.List;

/**
 * A page of the shop's notifications (payments, refunds, member top-ups and spending).
 */
public class NewsNotifyEntity {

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
     * One notification: its type (a NewListAdapter.NotifyType name), when it came, the amount, and who took it.
     */
    public static class DataBean {
        private String type;
        private String receiveTime;
        private String score;
        private String cashierName;
        private boolean currentUser;
        private String memberName;
        private String memberMobile;

        public String getType() {
            return type;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public String getScore() {
            return score;
        }

        public String getCashierName() {
            return cashierName;
        }

        public boolean isCurrentUser() {
            return currentUser;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getMemberMobile() {
            return memberMobile;
        }
    }
}
