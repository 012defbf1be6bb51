/*
 * Holds an order list response: an int code, a text msg and a data object whose orderList has one
 * OrderListBean per order. None of the classes has setters or constructors, so every field keeps
 * its Java default (0, false or null) unless a reflective mapper fills it.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class MyOrdersBean {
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
        private List<OrderListBean> orderList;

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public static class OrderListBean {
            private String createTime;
            /**
             * orderId is a long, so ids above 2147483647 still fit; a missing id reads as 0.
             */
            private long orderId;
            private String productName;
            private int status;
            private String statusName;
            /**
             * totalAmount is an int; an absent amount and an explicit zero both read as 0.
             */
            private int totalAmount;

            public String getCreateTime() {
                return createTime;
            }

            public long getOrderId() {
                return orderId;
            }

            public String getProductName() {
                return productName;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusName() {
                return statusName;
            }

            public int getTotalAmount() {
                return totalAmount;
            }
        }
    }
}
