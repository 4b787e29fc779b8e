/*
 * Models the payment list on three levels: the response with its status, error text and page
 * count, the days in DataBean, and the payment rows in ListBean. All three implement Serializable,
 * so a whole response or a single row can be written out. That only succeeds if each List held at
 * runtime is itself a serializable implementation. Apart from headId, every field is read-only
 * here.
 */
package com.bravino.code.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of orderGetPosOrderL: payment records grouped by day (DataBean) with the records in list.
 * Passed whole or per record in Intents, hence Serializable.
 */
public class OrderGetPosOrderLEntity implements Serializable {

    /**
     * Fixed at 1 so the stored form keeps matching after compatible field changes; without it,
     * Java derives an id from the class shape and any change breaks reading older copies.
     */
    private static final long serialVersionUID = 1L;

    private int success;  // 1 = ok
    private String errMsg;
    /**
     * Page total as sent; nothing here compares it with the size of data.
     */
    private int pageCount;
    private List<DataBean> data;

    public int getSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One day of records.
     */
    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String date;
        /**
         * Writing a DataBean writes this list too, so ListBean must stay Serializable or
         * serializing the day fails.
         */
        private List<ListBean> list;

        public String getDate() {
            return date;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One payment. Amounts, state and pay type are display text ("微信", "支付宝", "退款" ...).
         * headId is set on the client: index of the day header the row is listed under.
         */
        public static class ListBean implements Serializable {

            private static final long serialVersionUID = 1L;

            private String orderid;
            private String date;
            private String paytime;
            private String paytype;
            private String paystate;
            private String ordermoney;
            private String realpay;
            private String youhui;
            private String selleryouhui;
            private String refund;
            private String refundtime;
            private String useraccount;
            private String siteusername;
            private String shopname;
            private String ordernote;
            /**
             * This is the only field with a setter. As a primitive int it reads 0 until setHeadId
             * is called, which is the same value as the first day's index, so an unassigned row
             * and a row under the first header look alike.
             */
            private int headId;

            public String getOrderid() {
                return orderid;
            }

            public String getDate() {
                return date;
            }

            public String getPaytime() {
                return paytime;
            }

            public String getPaytype() {
                return paytype;
            }

            public String getPaystate() {
                return paystate;
            }

            public String getOrdermoney() {
                return ordermoney;
            }

            public String getRealpay() {
                return realpay;
            }

            public String getYouhui() {
                return youhui;
            }

            public String getSelleryouhui() {
                return selleryouhui;
            }

            public String getRefund() {
                return refund;
            }

            public String getRefundtime() {
                return refundtime;
            }

            public String getUseraccount() {
                return useraccount;
            }

            public String getSiteusername() {
                return siteusername;
            }

            public String getShopname() {
                return shopname;
            }

            public String getOrdernote() {
                return ordernote;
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
