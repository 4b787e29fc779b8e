package com.bravino.code.mvp.new_entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of getIntegralRecord: one page of member points changes.
 */
public class IntegralRecordEntity {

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
     * One points change: type "1" added, otherwise spent; money is the number of points as text.
     * Passed to the detail screen in an Intent, hence Serializable.
     */
    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String type;
        private String money;
        private String havemoney;
        private String name;
        private String shopname;
        private String siteusername;
        private String descrip;
        private String createtime;

        public String getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }

        public String getHavemoney() {
            return havemoney;
        }

        public String getName() {
            return name;
        }

        public String getShopname() {
            return shopname;
        }

        public String getSiteusername() {
            return siteusername;
        }

        public String getDescrip() {
            return descrip;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
