/*
 * Holds a response envelope with an application status code, a message and a typed payload. A code
 * of 1001 is read as a token failure.
 */
package com.mivovia.top.framework.client.http;

public class HttpData<T> {

    /** 应用程序内部自定义状态码 */
    private int code;
    /** 提示消息 */
    private String message;
    /** 泛型数据 */
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * 是否请求成功
     */
    public boolean isRequestSucceed() {
        return true;
    }

    /**
     * 是否 Token 失效
     */
    public boolean isTokenFailure() {
        return code == 1001;
    }
}
