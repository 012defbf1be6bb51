/*
 * Has no constructor or setter, so getMessage returns 0 unless the field is set reflectively.
 */
package com.mivovia.top.framework.client.bean;

public class FirstEvent {
    private int message;

    public int getMessage() {
        return message;
    }
}
