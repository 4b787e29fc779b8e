package com.bravino.code.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The balance fund (YuLiBaoPriceQuery): the withdrawable balance and the seven-day annualised
 * yield of each recent day, in months (newest first). The DataBean goes whole to
 * SevendayYearActivity as an extra.
 */
public class YuLiBaoPriceQuery {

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

    public static class DataBean implements Serializable {
        private String balance;
        private List<MonthRateListBean> monthRateList;

        public String getBalance() {
            return balance;
        }

        public List<MonthRateListBean> getMonthRateList() {
            return monthRateList;
        }

        public static class MonthRateListBean implements Serializable {
            private List<ListBeanX> list;

            public List<ListBeanX> getList() {
                return list;
            }

            /** One day "yyyy-MM-dd" and its yield as a fraction (0.0251 = 2.51 %). */
            public static class ListBeanX implements Serializable {
                private String day;
                private double value;

                public String getDay() {
                    return day;
                }

                public double getValue() {
                    return value;
                }
            }
        }
    }
}
