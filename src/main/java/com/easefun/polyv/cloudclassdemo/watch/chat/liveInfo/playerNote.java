/*
 * Carries one int that is fixed at construction, since nothing else assigns it.
 */
package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

public class playerNote {
    private int message;

    public playerNote(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
