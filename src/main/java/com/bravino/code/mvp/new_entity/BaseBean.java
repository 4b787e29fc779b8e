package com.bravino.code.mvp.new_entity;

/**
 * Plain result envelope: success code, message and a free-form data value (text, a boolean ...).
 * Also posted on EventBus as a tagged message, the tag in errMsg and the payload in data.
 */
public class BaseBean {

    private int success;  // 1 = ok
    private String errMsg;
    private Object data;

    public BaseBean() {
    }

    public BaseBean(String errMsg, Object data) {
        this.errMsg = errMsg;
        this.data = data;
    }

    public int getSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public Object getData() {
        return data;
    }
}
