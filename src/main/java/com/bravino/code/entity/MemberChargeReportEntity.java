package com.bravino.code.entity;

/**
 * Response of GetTodayMemberChargeReport: member top-up and spending figures.
 */
public class MemberChargeReportEntity {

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
     * Top-ups and spending of the period (display text), number of paying members and the average
     * spend per member.
     */
    public static class DataBean {

        private String todayRecharge;
        private String todayCost;
        private String realRecharge;
        private String giveRecharge;
        private int costPeopleCount;
        private double averageCost;

        public String getTodayRecharge() {
            return todayRecharge;
        }

        public String getTodayCost() {
            return todayCost;
        }

        public String getRealRecharge() {
            return realRecharge;
        }

        public String getGiveRecharge() {
            return giveRecharge;
        }

        public int getCostPeopleCount() {
            return costPeopleCount;
        }

        public double getAverageCost() {
            return averageCost;
        }
    }
}
