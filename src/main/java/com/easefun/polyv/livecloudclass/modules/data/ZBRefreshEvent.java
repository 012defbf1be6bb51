/*
 * Holds one int, set once by the constructor and only read afterwards.
 */
package com.easefun.polyv.livecloudclass.modules.data;

public class ZBRefreshEvent {
    private int message;

    public ZBRefreshEvent(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
