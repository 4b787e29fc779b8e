package com.bravino.code.mvp.new_entity;

/**
 * Response of getsiteuserrole: which duties a staff member has in a shop.
 */
public class GetsiteuserroleBean {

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
     * isShanGou: goods inspection; isWaiSong: delivery; isFood: meal orders.
     */
    public static class DataBean {
        private boolean isShanGou;
        private boolean isWaiSong;
        private boolean isFood;

        public boolean isIsShanGou() {
            return isShanGou;
        }

        public boolean isIsWaiSong() {
            return isWaiSong;
        }

        public boolean isIsFood() {
            return isFood;
        }
    }
}
