/*
 * Response wrapper whose data holds only an order id string, next to the int code and msg; there
 * are no setters, so the values come from deserialization.
 */
package com.mivovia.top.framework.client.bean;

public class ExchangeVideoBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }
    }
}
