package com.bravino.code.mvp.new_entity;

import java.io.Serializable;

/**
 * Response of getKouBeiquanDetail: a Koubei ticket found by its id.
 */
public class KouBeiTicktEntity {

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
     * The ticket: item, prices as text, validity and status ("USED" once written off). Passed to the
     * detail screens in an Intent, hence Serializable.
     */
    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String ticketCode;
        private String itemName;
        private String originalPrice;
        private String currentPrice;
        private String effectDate;
        private String expireDate;
        private String ticketStatus;
        private String ticketStatusDesc;

        public String getTicketCode() {
            return ticketCode;
        }

        public String getItemName() {
            return itemName;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getCurrentPrice() {
            return currentPrice;
        }

        public String getEffectDate() {
            return effectDate;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public String getTicketStatus() {
            return ticketStatus;
        }

        public String getTicketStatusDesc() {
            return ticketStatusDesc;
        }
    }
}
