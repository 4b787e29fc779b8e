package com.bravino.code.mvp.new_entity;

/**
 * A sample dish of a fire order: picture address, name, count and price.
 */
public class TestMenuBean {

    private String imgUrl;
    private String name;
    private int number;
    private String price;

    public TestMenuBean(String imgUrl, String name, int number, String price) {
        this.imgUrl = imgUrl;
        this.name = name;
        this.number = number;
        this.price = price;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public String getPrice() {
        return price;
    }
}
