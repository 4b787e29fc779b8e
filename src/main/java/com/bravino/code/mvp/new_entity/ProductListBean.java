package com.bravino.code.mvp.new_entity;

/**
 * One product line of an order: picture, title, unit price and quantity.
 */
public class ProductListBean {

    private String title;
    private String pic;
    private String price;
    private int salesAmount;

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public int getSalesAmount() {
        return salesAmount;
    }
}
