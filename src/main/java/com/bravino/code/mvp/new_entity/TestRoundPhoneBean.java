package com.bravino.code.mvp.new_entity;

/**
 * A contact shown in a round-head list: name, phone and head image address ("" for none).
 */
public class TestRoundPhoneBean {

    private String name;
    private String phone;
    private String imgUrl;

    public TestRoundPhoneBean(String name, String phone, String imgUrl) {
        this.name = name;
        this.phone = phone;
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
