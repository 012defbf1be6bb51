/*
 * Carries one int fixed at construction; there is no setter, only getMessage.
 */
package com.mivovia.top.framework.client.bean;

public class ChangeItemEvent {
    private int message;

    public ChangeItemEvent(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
