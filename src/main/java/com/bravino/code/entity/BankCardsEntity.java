package com.bravino.code.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The merchant's withdrawal bank cards (getBankCards): one of them is the default withdrawal card.
 */
public class BankCardsEntity {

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

    /** One card; passed whole to SetDefaultBankCardActivity as an extra. */
    public static class DataBean implements Serializable {
        private int id;
        private String bankName;
        private String bankCardNo;
        private String bankUserName;
        private String mobile;
        private boolean isDefault;

        public int getId() {
            return id;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public String getBankUserName() {
            return bankUserName;
        }

        public String getMobile() {
            return mobile;
        }

        public boolean isIsDefault() {
            return isDefault;
        }
    }
}
