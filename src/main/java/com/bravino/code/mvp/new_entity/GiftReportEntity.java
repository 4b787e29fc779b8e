package com.bravino.code.mvp.new_entity;

/**
 * Response of getGiftReport: number of gifts on and off the shelf.
 */
public class GiftReportEntity {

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
     * shelfCount gifts on sale, putawayCount taken off sale.
     */
    public static class DataBean {

        private int shelfCount;
        private int putawayCount;

        public int getShelfCount() {
            return shelfCount;
        }

        public int getPutawayCount() {
            return putawayCount;
        }
    }
}
