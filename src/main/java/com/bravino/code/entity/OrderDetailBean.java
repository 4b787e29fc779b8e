package com.bravino.code.entity;

/**
 * One inspected goods order as ProductCheckAdapter lists it: when, where, who inspected it, its
 * amount and products; the same order getOrderDetail answers with.
 */
public class OrderDetailBean extends com.bravino.code.mvp.new_entity.OrderDetailBean.DataBean {
}
