package com.bravino.code.mvp.new_entity;

/**
 * Response of getgiftDetail: one gift of the points shop, for editing.
 */
public class GiftDetailEntity {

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
     * The gift: points needed, stock (text), validity ("yyyy-MM-dd ..."), description, picture and how
     * many times one member may exchange it (0 = no limit).
     */
    public static class DataBean {

        private int id;
        private String name;
        private String picPath;
        private int needJiFen;
        private String haveCount;
        private int limitTimes;
        private String beginTime;
        private String endTime;
        private String content;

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

        public int getLimitTimes() {
            return limitTimes;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getContent() {
            return content;
        }
    }
}
