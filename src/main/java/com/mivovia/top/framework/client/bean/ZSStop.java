/*
 * Holds one int, massage, read through its getter; starts at zero.
 */
package com.mivovia.top.framework.client.bean;

public class ZSStop {
    private int massage;

    public int getMassage() {
        return massage;
    }
}
