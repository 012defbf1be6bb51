/*
 * Carries a single int message, fixed when the object is constructed.
 */
package com.mivovia.top.framework.client.bean;

public class ThirdEvent {
    private int message;

    public ThirdEvent(int message) {
        this.message = message;
    }
}
