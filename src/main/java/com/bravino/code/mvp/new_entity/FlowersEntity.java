package com.bravino.code.mvp.new_entity;

/**
 * One instalment option in the instalment picker: the per-period text and the cost text.
 */
public class FlowersEntity {

    private String title;
    private String doubt;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDoubt() {
        return doubt;
    }

    public void setDoubt(String doubt) {
        this.doubt = doubt;
    }
}
