/*
 * Pairs one ProductDetailBean with the status code and error text; data is a single product, not a
 * list, and null if absent.
 */
package com.bravino.code.entity;

/**
 * Envelope of getProdectDetail.
 */
public class ProductDetailEntity {

    private int success;
    private String errMsg;
    private ProductDetailBean data;

    public int getSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public ProductDetailBean getData() {
        return data;
    }
}
