/*
 * Event object holding one int message, set once by the constructor.
 */
package com.mivovia.top.framework.client.bean;

public class StopEvent {
    private int message;

    public StopEvent(int message) {
        this.message = message;
    }
}
