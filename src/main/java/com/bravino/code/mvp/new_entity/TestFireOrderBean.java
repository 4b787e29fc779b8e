package com.bravino.code.mvp.new_entity;

/**
 * A sample row of the fire-order tabs: table, when and how it was ordered, what was ordered and
 * the order's state text.
 */
public class TestFireOrderBean {

    private String name;
    private String time;
    private String details;
    private String waiting;

    public TestFireOrderBean(String name, String time, String details, String waiting) {
        this.name = name;
        this.time = time;
        this.details = details;
        this.waiting = waiting;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getDetails() {
        return details;
    }

    public String getWaiting() {
        return waiting;
    }
}
