/*
 * Holds a code and msg around a coupon list and a total. Each coupon carries display text, two
 * footer colours, a route URL and rules, plus an int couponType and an int status. All fields are
 * read-only and keep Java defaults until filled from outside.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class YouHuiQuan {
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
        private List<CouponListBean> couponList;
        /**
         * total is a String, not an int, and nothing here checks it against the list size.
         */
        private String total;

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public String getTotal() {
            return total;
        }

        public static class CouponListBean {
            private String couponName;
            private int couponType;
            private String expDesc;
            private String footerBgColor;
            private String footerYxColor;
            private String priceShowName;
            private String productName;
            private String routeUrl;
            private String rules;
            /**
             * Defaults to 0 when missing. No code here maps status or couponType values to names.
             */
            private int status;

            public String getCouponName() {
                return couponName;
            }

            public int getCouponType() {
                return couponType;
            }

            public String getExpDesc() {
                return expDesc;
            }

            public String getFooterBgColor() {
                return footerBgColor;
            }

            public String getFooterYxColor() {
                return footerYxColor;
            }

            public String getPriceShowName() {
                return priceShowName;
            }

            public String getProductName() {
                return productName;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public String getRules() {
                return rules;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
