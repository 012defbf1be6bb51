/*
 * Holds one int passed to its only constructor; no no-argument constructor exists.
 */
package com.mivovia.top.framework.client.bean;

public class RefreshMypoint {
    private int message;

    public RefreshMypoint(int message) {
        this.message = message;
    }
}
