package com.bravino.code.entity;

/**
 * Response of GetCouponActivityReport: totals of one coupon activity.
 */
public class GetCouponActivityReport {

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
     * Coupons taken and used in total, by existing members, by members who joined through the coupon
     * and by non-members.
     */
    public static class DataBean {

        private int getNum;
        private int useNum;
        private int oldVipGetNum;
        private int oldVipUseNum;
        private int newVipNum;
        private int newVipUseNum;
        private int noVipGetNum;
        private int noVipUseNum;

        public int getGetNum() {
            return getNum;
        }

        public int getUseNum() {
            return useNum;
        }

        public int getOldVipGetNum() {
            return oldVipGetNum;
        }

        public int getOldVipUseNum() {
            return oldVipUseNum;
        }

        public int getNewVipNum() {
            return newVipNum;
        }

        public int getNewVipUseNum() {
            return newVipUseNum;
        }

        public int getNoVipGetNum() {
            return noVipGetNum;
        }

        public int getNoVipUseNum() {
            return noVipUseNum;
        }
    }
}
