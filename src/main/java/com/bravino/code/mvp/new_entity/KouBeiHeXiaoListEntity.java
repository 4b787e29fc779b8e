package com.bravino.code.mvp.new_entity;

import java.io.Serializable;

/**
 * Written-off Koubei tickets.
 */
public class KouBeiHeXiaoListEntity {

    /**
     * One group of written-off tickets.
     */
    public static class DataBean {

        /**
         * One written-off ticket: who wrote it off and when. Passed to the detail screen in an Intent,
         * hence Serializable.
         */
        public static class ListBean implements Serializable {

            private static final long serialVersionUID = 1L;

            private String ticketCode;
            private String description;
            private String siteusername;
            private String usetime;

            public String getTicketCode() {
                return ticketCode;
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
