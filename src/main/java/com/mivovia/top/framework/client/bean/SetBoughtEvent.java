/*
 * Wraps one int message fixed at construction.
 */
package com.mivovia.top.framework.client.bean;

public class SetBoughtEvent {
    private int message;

    public SetBoughtEvent(int message) {
        this.message = message;
    }
}
