/*
 * Wraps one int message set at construction; no getter exists.
 */
package com.mivovia.top.framework.client.bean;

public class reFreshXKData {
    private int message;

    public reFreshXKData(int message) {
        this.message = message;
    }
}
