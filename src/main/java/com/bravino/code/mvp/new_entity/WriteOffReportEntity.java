/*
 * Holds one server response: an int success flag and an error message, read and written through
 * the IEntity accessors, plus a nested DataBean with three int counters. It only stores the values
 * it is given and never checks or derives them.
 */
package com.bravino.code.mvp.new_entity;

import com.bravino.code.mvp.base.IEntity;

public class WriteOffReportEntity implements IEntity {

    private int Success;
    private String ErrMsg;
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    @Override
    public String getErrMsg() {
        return ErrMsg;
    }

    @Override
    public void setErrMsg(String errMsg) {
        this.ErrMsg = errMsg;
    }

    @Override
    public int getSuccess() {
        return Success;
    }

    @Override
    public void setSuccess(int success) {
        this.Success = success;
    }

    /**
     * Holds the payload's three counters: exchanges, today's write-offs and total write-offs. Each
     * is a primitive int, so a counter that was never set reads as 0, never null.
     */
    public static class DataBean {
        private int ExChangeCount;
        private int TodayWriteOffCount;
        private int WriteOffCount;

        public int getExChangeCount() {
            return ExChangeCount;
        }

        public void setExChangeCount(int exChangeCount) {
            ExChangeCount = exChangeCount;
        }

        public int getTodayWriteOffCount() {
            return TodayWriteOffCount;
        }

        public void setTodayWriteOffCount(int todayWriteOffCount) {
            TodayWriteOffCount = todayWriteOffCount;
        }

        public int getWriteOffCount() {
            return WriteOffCount;
        }

        public void setWriteOffCount(int writeOffCount) {
            WriteOffCount = writeOffCount;
        }
    }
}
