/*
 * Immutable event holding an int chosen at construction and returned unchanged by getMessage.
 */
package com.mivovia.top.framework.client.bean;

public class FindPositionEvent {
    private int message;

    public FindPositionEvent(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
