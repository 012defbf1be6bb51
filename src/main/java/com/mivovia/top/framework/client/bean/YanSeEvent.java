/*
 * Wraps one int that is fixed when the object is constructed.
 */
package com.mivovia.top.framework.client.bean;

public class YanSeEvent {
    private int message;

    public YanSeEvent(int message) {
        this.message = message;
    }
}
