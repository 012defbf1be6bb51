/*
 * Wraps one int message fixed at construction.
 */
package com.mivovia.top.framework.client.bean;

public class PreEvent {
    private int message;

    public PreEvent(int message) {
        this.message = message;
    }
}
