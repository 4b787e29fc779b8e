package com.bravino.code.mvp.new_entity;

/**
 * One selling point of instalment payment: title, text and its picture resource.
 */
public class HomeFlowersEntity {

    private String title;
    private String detail;
    private int title_pic;  // drawable resource id

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getTitle_pic() {
        return title_pic;
    }

    public void setTitle_pic(int title_pic) {
        this.title_pic = title_pic;
    }
}
