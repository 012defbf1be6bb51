/*
 * Holds one int passed to the constructor and exposed by getMessage; it cannot change afterwards.
 */
package com.mivovia.top.framework.client.bean;

public class FindNote {
    private int message;

    public FindNote(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
