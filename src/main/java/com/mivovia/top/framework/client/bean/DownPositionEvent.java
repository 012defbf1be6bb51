/*
 * Immutable holder for one int, fixed at construction and read through getMessage.
 */
package com.mivovia.top.framework.client.bean;

public class DownPositionEvent {
    private int message;

    public DownPositionEvent(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
