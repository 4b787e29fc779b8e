package com.bravino.code.mvp.new_entity;

import java.io.Serializable;

/**
 * Response of getSmallRountineReport: which mini-program services the shop has.
 */
public class ShanGouReportEntity {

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
     * Ordering (food), flash-buy (shanGou) and delivery (waisong) switches. Passed to the settings
     * screen in an Intent, hence Serializable.
     */
    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private boolean openFood;
        private boolean openShanGou;
        private boolean openWaisong;

        public boolean isOpenFood() {
            return openFood;
        }

        public boolean isOpenShanGou() {
            return openShanGou;
        }

        public boolean isOpenWaisong() {
            return openWaisong;
        }
    }
}
