// Stand-in for the Polyv cloud-class SDK's PolyvSocketMessageVO: a chat socket message and its event.
package com.easefun.polyv.cloudclass.model;

public class PolyvSocketMessageVO {
    private final String message;
    private final String event;

    public PolyvSocketMessageVO(String message, String event) {
        this.message = message;
        this.event = event;
    }

    public String getMessage() {
        return message;
    }

    public String getEvent() {
        return event;
    }
}
