package com.bravino.code.mvp.new_entity;

import java.util.List;

/**
 * Response of getCategorys: the business categories a deposit-free activity can be filed under,
 * each a display name and the code sent back as category_code.
 */
public class GetCategorysBean {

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

    public static class DataBean {

        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
