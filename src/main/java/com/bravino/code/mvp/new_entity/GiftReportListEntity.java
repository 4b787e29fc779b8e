package com.bravino.code.mvp.new_entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of getGiftReportList: one page of gifts of the points shop.
 */
public class GiftReportListEntity {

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
     * One gift: points needed, stock left and number exchanged. Passed to the gift editor in an Intent,
     * hence Serializable.
     */
    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private int id;
        private String name;
        private String picPath;
        private int needJiFen;
        private String haveCount;
        private String getCount;
        private String addTime;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPicPath() {
            return picPath;
        }

        public int getNeedJiFen() {
            return needJiFen;
        }

        public String getHaveCount() {
            return haveCount;
        }

        public String getGetCount() {
            return getCount;
        }

        public String getAddTime() {
            return addTime;
        }
    }
}
