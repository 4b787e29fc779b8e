package com.bravino.code.mvp.new_entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of getWriteOffList: one page of written-off gifts.
 */
public class WriteOffListEntity {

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
     * One written-off gift: gift name, member nickname, SN code and time. Passed to the detail screen in
     * an Intent, hence Serializable.
     */
    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String name;
        private String nickName;
        private String snCode;
        private String useTime;

        public String getName() {
            return name;
        }

        public String getNickName() {
            return nickName;
        }

        public String getSnCode() {
            return snCode;
        }

        public String getUseTime() {
            return useTime;
        }
    }
}
