/*
 * Wraps one int message set at construction, read back through getMessage.
 */
package com.mivovia.top.framework.client.bean;

public class playerNote {
    private int message;

    public playerNote(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
