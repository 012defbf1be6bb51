/*
 * Wraps one int message set at construction; no getter exists.
 */
package com.mivovia.top.framework.client.bean;

public class playStateBean {
    private int message;

    public playStateBean(int message) {
        this.message = message;
    }
}
