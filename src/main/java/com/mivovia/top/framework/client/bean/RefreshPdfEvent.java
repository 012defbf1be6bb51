/*
 * Carries one int that getMessage returns; with no constructor or setter here, a new instance
 * returns 0.
 */
package com.mivovia.top.framework.client.bean;

public class RefreshPdfEvent {
    private int message;

    public int getMessage() {
        return message;
    }
}
