/*
 * Generic envelope: code, typed payload, message, success flag and a long timestamp.
 */
package com.mivovia.top.framework.client.bean;

public class ApiResponse<T> {

    private int code;
    private T data;
    private String msg;
    private boolean success;
    private long timeStamp;

}
