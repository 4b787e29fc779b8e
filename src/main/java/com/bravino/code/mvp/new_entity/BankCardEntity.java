package com.bravino.code.mvp.new_entity;

import java.util.List;

/**
 * Response of getBankCardList: the bank cards of the account.
 */
public class BankCardEntity {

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
     * One bank card. The balance screen appends an empty DataBean as the "add a card" row.
     */
    public static class DataBean {

        private String bankName;
        private String cardNumber;

        public String getBankName() {
            return bankName;
        }

        public String getCardNumber() {
            return cardNumber;
        }
    }
}
