package com.bravino.code.mvp.new_entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of getKouBeiHeXiaoList: written-off Koubei tickets, grouped by day (DataBean) with the
 * tickets in list.
 */
public class KouBeiHeXiaoListEntity {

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
     * One group of written-off tickets.
     */
    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One written-off ticket: who wrote it off and when. Passed to the detail screen in an Intent,
         * hence Serializable.
         */
        public static class ListBean implements Serializable {

            private static final long serialVersionUID = 1L;

            private String ticketCode;
            private String itemName;
            private String description;
            private String siteusername;
            private String usetime;

            public String getTicketCode() {
                return ticketCode;
            }

            public String getItemName() {
                return itemName;
            }

            public String getDescription() {
                return description;
            }

            public String getSiteusername() {
                return siteusername;
            }

            public String getUsetime() {
                return usetime;
            }
        }
    }
}
