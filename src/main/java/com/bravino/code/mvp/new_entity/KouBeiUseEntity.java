package com.bravino.code.mvp.new_entity;

import java.io.Serializable;

/**
 * Response of useKoubeiQuan (write off a Koubei ticket). Passed to the success screen in an Intent,
 * hence Serializable.
 */
public class KouBeiUseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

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
     * Item and prices of the ticket, who wrote it off and when.
     */
    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String itemName;
        private String originalPrice;
        private String currentPrice;
        private String siteUserName;
        private String useDate;

        public String getItemName() {
            return itemName;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getCurrentPrice() {
            return currentPrice;
        }

        public String getSiteUserName() {
            return siteUserName;
        }

        public String getUseDate() {
            return useDate;
        }
    }
}
