package com.bravino.code.mvp.base;

/**
 * Result envelope every server response carries: a success code (1 = ok) and a message for the
 * user when it failed.
 */
public interface IEntity {

    int getSuccess();

    void setSuccess(int success);

    String getErrMsg();

    void setErrMsg(String errMsg);
}
