/*
 * Defines only the nested PendingListBean, a read-only record of one pending order with create
 * time, id, payRoute, product name, status and amount. The outer MyUnOrderBean and DataBean
 * declare no fields and act only as namespaces for it.
 */
package com.mivovia.top.framework.client.bean;

public class MyUnOrderBean {
    public static class DataBean {
        public static class PendingListBean {
            private String createTime;
            /**
             * orderId is a String here, while MyOrdersBean stores its orderId as a long.
             */
            private String orderId;
            private String payRoute;
            private String productName;
            private int status;
            private String statusName;
            private int totalAmount;

            public String getCreateTime() {
                return createTime;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getPayRoute() {
                return payRoute;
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
