/*
 * Carries a single int that is set in the constructor and read back through getMessage, with no
 * setter.
 */
package com.mivovia.top.framework.client.bean;

public class FinfPosEvent {
    private int message;

    public FinfPosEvent(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
