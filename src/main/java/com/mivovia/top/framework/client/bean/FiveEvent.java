/*
 * Stores an int given at construction, and the class offers no getter for it.
 */
package com.mivovia.top.framework.client.bean;

public class FiveEvent {
    private int message;

    public FiveEvent(int message) {
        this.message = message;
    }
}
