package com.bravino.code.mvp.new_entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of getJieSuanCenter: one page of settlements.
 */
public class IndirectCashListEntity {

    private int pageIndex;
    private List<DataBean> data;

    public int getPageIndex() {
        return pageIndex;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One settlement; state is the text "已结算" once paid out. Passed to the detail screen in an
     * Intent, hence Serializable.
     */
    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private int id;
        private String theDate;
        private String settlementDate;
        private String state;
        private String payMoney;
        private String orderMoney;
        private String counterFee;

        public int getId() {
            return id;
        }

        public String getTheDate() {
            return theDate;
        }

        public String getSettlementDate() {
            return settlementDate;
        }

        public String getState() {
            return state;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public String getCounterFee() {
            return counterFee;
        }
    }
}
