/*
 * Returns a created booking order: code and msg wrap a Data holding a long orderId and a
 * PayDataBean, whose orderInfo is typed as the nested PayData.OrderInfo. PayData has no fields of
 * its own and only encloses OrderInfo. OrderInfo carries the payment parameters appid, noncestr,
 * packageX, partnerid, prepayid, sign and an int timestamp.
 */
package com.mivovia.top.framework.client.bean;

public class CreateBookingOrderBean {
    private int code;
    private Data data;
    private String msg;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class Data {
        /**
         * A long, so ids beyond the int range fit; it reads 0 when absent.
         */
        private long orderId;
        private PayDataBean payData;

        public long getOrderId() {
            return orderId;
        }

        public PayDataBean getPayData() {
            return payData;
        }

        public static class PayData {
            public static class OrderInfo {
                private String appid;
                private String noncestr;
                /**
                 * package is a Java keyword and cannot be used as a field name.
                 */
                private String packageX;
                private String partnerid;
                private String prepayid;
                private String sign;
                private int timestamp;

                public String getAppid() {
                    return appid;
                }

                public String getNoncestr() {
                    return noncestr;
                }

                public String getPackageX() {
                    return packageX;
                }

                public String getPartnerid() {
                    return partnerid;
                }

                public String getPrepayid() {
                    return prepayid;
                }

                public String getSign() {
                    return sign;
                }

                public int getTimestamp() {
                    return timestamp;
                }
            }
        }

        public static class PayDataBean {
            private CreateBookingOrderBean.Data.PayData.OrderInfo orderInfo;

            /**
             * Returns null when orderInfo is absent, and getPayData() may itself be null, so both
             * steps need a check.
             */
            public CreateBookingOrderBean.Data.PayData.OrderInfo getOrderInfo() {
                return orderInfo;
            }
        }
    }
}
