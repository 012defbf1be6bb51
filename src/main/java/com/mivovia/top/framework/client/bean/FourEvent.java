/*
 * With no constructor or setter, getMessage returns null unless the field is filled reflectively.
 */
package com.mivovia.top.framework.client.bean;

public class FourEvent {
    private String message;

    public String getMessage() {
        return message;
    }
}
