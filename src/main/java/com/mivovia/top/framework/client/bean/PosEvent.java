/*
 * Wraps one int fixed at construction and read back through getMessage.
 */
package com.mivovia.top.framework.client.bean;

public class PosEvent {
    private int message;

    public PosEvent(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
