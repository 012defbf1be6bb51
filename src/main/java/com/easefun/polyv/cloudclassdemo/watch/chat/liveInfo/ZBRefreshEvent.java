/*
 * Event holding one int, set in the constructor and only readable afterwards.
 */
package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

public class ZBRefreshEvent {
    private int message;

    public ZBRefreshEvent(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
