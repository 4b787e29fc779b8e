package com.bravino.code.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of getKaQuanXiangQingDetail: WeChat coupons, grouped (DataBean) with the coupons in list.
 */
public class KaQuanXiangQingEntity {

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
     * One group of coupons.
     */
    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One coupon. type "0" coupon, "1" voucher, "2" discount, "3" cash, "4" gift, "5" group-buy;
         * isuse 1 = already written off. headId is set on the client to group rows under a header.
         * Passed to the detail screens in an Intent, hence Serializable.
         */
        public static class ListBean implements Serializable {

            private static final long serialVersionUID = 1L;

            private String type;
            private String name;
            private String description;
            private String usershuoming;
            private String begintime;
            private String endtime;
            private String minmoney;
            private String ticketCode;
            private String date;
            private String usetime;
            private String siteusername;
            private int isuse;
            private int headId;

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }

            public String getUsershuoming() {
                return usershuoming;
            }

            public String getBegintime() {
                return begintime;
            }

            public String getEndtime() {
                return endtime;
            }

            public String getMinmoney() {
                return minmoney;
            }

            public String getTicketCode() {
                return ticketCode;
            }

            public String getDate() {
                return date;
            }

            public String getUsetime() {
                return usetime;
            }

            public String getSiteusername() {
                return siteusername;
            }

            public int getIsuse() {
                return isuse;
            }

            public int getHeadId() {
                return headId;
            }

            public void setHeadId(int headId) {
                this.headId = headId;
            }
        }
    }
}
