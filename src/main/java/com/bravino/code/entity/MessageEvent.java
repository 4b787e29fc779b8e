package com.bravino.code.entity;

/**
 * EventBus event carrying a short command text, e.g. "ADUER_CAMERA" from the photo chooser, with an
 * optional payload, type text and list position.
 */
public class MessageEvent {

    private String message;
    private Object o;
    private String type;
    private int position;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getO() {
        return o;
    }

    public void setO(Object o) {
        this.o = o;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
