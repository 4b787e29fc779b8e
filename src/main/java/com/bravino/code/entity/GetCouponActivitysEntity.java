/*
 * Holds one page of coupon activities as Gson parsed it: the status, the page index and the rows.
 * Every row value except the fixed version id is text, including the amounts, counts and the
 * active flag. setIsActive is the only setter, so a row's active text can change after parsing
 * while everything else stays as received.
 */
package com.bravino.code.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of GetCouponActivitys: one page of the shop's coupon activities. Passed whole to
 * ActivityChart in an Intent, hence Serializable.
 */
public class GetCouponActivitysEntity implements Serializable {

    /**
     * A fixed id keeps a serialized page readable as long as the fields stay compatible, even
     * after the class is rebuilt.
     */
    private static final long serialVersionUID = 1L;

    private int success;  // 1 = ok
    private String errMsg;
    /**
     * The page number as the server returned it; it is read back through getPageIndex.
     */
    private int pageIndex;
    private List<DataBean> data;

    public int getSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One coupon activity. isActive is the text "True" or "False".
     */
    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Under AppModule's UPPER_CAMEL_CASE policy, ID keeps the JSON key "ID", while name maps
         * to "Name".
         */
        private String ID;
        private String name;
        private String beginTime;
        private String endTime;
        private String isActive;
        private String leastCost;
        private String quantity;
        private String quota;
        private String reduceCost;

        public String getID() {
            return ID;
        }

        public String getName() {
            return name;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getIsActive() {
            return isActive;
        }

        /**
         * After this call the row no longer matches the server until the page is loaded again.
         */
        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }

        public String getLeastCost() {
            return leastCost;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getQuota() {
            return quota;
        }

        public String getReduceCost() {
            return reduceCost;
        }
    }
}
