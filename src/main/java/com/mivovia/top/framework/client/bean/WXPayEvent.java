/*
 * Wraps a single int that is fixed by its constructor.
 */
package com.mivovia.top.framework.client.bean;

public class WXPayEvent {
    private int message;

    public WXPayEvent(int message) {
        this.message = message;
    }
}
