package com.bravino.code.entity;

import java.util.List;

/**
 * Response of memberGetChangeSetList: the merchant's recharge packages (pay this much, get that
 * much more).
 */
public class MemberGetChangeSetListEntity {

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
     * One package: the amount paid and the bonus credited with it (display text); ischecked is the
     * screen's own selection mark, not sent by the server.
     */
    public static class DataBean {

        private String money;
        private String sendmoney;
        private Boolean ischecked;

        public String getMoney() {
            return money;
        }

        public String getSendmoney() {
            return sendmoney;
        }

        public Boolean getIschecked() {
            return ischecked;
        }

        public void setIschecked(Boolean ischecked) {
            this.ischecked = ischecked;
        }
    }
}
