// Stand-in for the Polyv foundation SDK's PolyvResponseBean: the envelope of a Polyv API reply.
package com.easefun.polyv.foundationsdk.net;

import com.google.gson.JsonElement;

public class PolyvResponseBean<T> {
    private int code;
    private String status;
    private String message;
    private JsonElement data;

    public PolyvResponseBean() {
    }

    public PolyvResponseBean(int code, String status, String message) {
        this.code = code;
        this.status = status;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    JsonElement getData() {
        return data;
    }

    @Override
    public String toString() {
        return "PolyvResponseBean{code=" + code + ", status='" + status + "', message='" + message + "', data=" + data + "}";
    }
}
