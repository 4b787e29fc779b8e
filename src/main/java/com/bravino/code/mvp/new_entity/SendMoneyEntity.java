package com.bravino.code.mvp.new_entity;

/**
 * Response of getsendMoney: the bonus (display text) a recharge of the typed amount earns.
 */
public class SendMoneyEntity {

    private int success;  // 1 = ok
    private String errMsg;
    private String data;

    public int getSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getData() {
        return data;
    }
}
