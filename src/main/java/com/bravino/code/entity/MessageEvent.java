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
}
