package com.bravino.code.entity;

/**
 * EventBus event carrying a short command text, e.g. "ADUER_CAMERA" from the photo chooser.
 */
public class MessageEvent {

    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * What the event is about, e.g. the kind of activity CREATE_ACTIVITY asks to create ("0", "1", "2").
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
