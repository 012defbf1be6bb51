/*
 * Wraps one int message fixed at construction.
 */
package com.mivovia.top.framework.client.bean;

public class PlayEvent {
    private int message;

    public PlayEvent(int message) {
        this.message = message;
    }
}
