/*
 * Event object holding one int message, fixed by its constructor.
 */
package com.mivovia.top.framework.client.bean;

public class StartEvent {
    private int message;

    public StartEvent(int message) {
        this.message = message;
    }
}
