package com.bravino.code.mvp.new_entity;

/**
 * One role in the role filter list: its id ("0" all, "1", "2", "4") and title.
 */
public class CashierTypeEntity {

    private String cashier_id;
    private String cashier_title;

    public String getCashier_id() {
        return cashier_id;
    }

    public void setCashier_id(String cashier_id) {
        this.cashier_id = cashier_id;
    }

    public String getCashier_title() {
        return cashier_title;
    }

    public void setCashier_title(String cashier_title) {
        this.cashier_title = cashier_title;
    }
}
