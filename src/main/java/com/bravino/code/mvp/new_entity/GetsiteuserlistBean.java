package com.bravino.code.mvp.new_entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of getsiteuserlist: the staff of one shop whose duties (inspection, delivery, meals) can
 * be configured.
 */
public class GetsiteuserlistBean {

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
     * One staff member. Passed to AccessConfigurationActivity in an Intent, hence Serializable.
     * siteUserType is the role's name, headImg the photo address ("" when none).
     */
    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private int siteUserId;
        private String name;
        private String mobile;
        private String shopName;
        private String headImg;
        private String siteUserType;

        public int getSiteUserId() {
            return siteUserId;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getShopName() {
            return shopName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getSiteUserType() {
            return siteUserType;
        }
    }
}
