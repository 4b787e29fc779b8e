package com.bravino.code.entity;

/**
 * One entry of the order-state picker (ParamSelecterActivity): the label shown and the state id
 * sent as "state" with the order list (0 all, 1 paid, 2 refunded, 3 failed).
 */
public class PaystatEntity {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
