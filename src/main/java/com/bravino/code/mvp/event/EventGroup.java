package com.bravino.code.mvp.event;

/**
 * EventBus event between screens: title names what happened (e.g. "新增收银员", "收款码绑定",
 * "clientid") and info carries the detail, most often "Refresh".
 */
public class EventGroup {

    private final String title;
    private final String info;

    public EventGroup(String title, String info) {
        this.title = title;
        this.info = info;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }
}
