/*
 * Holds a response code, msg and a DataBean with one list of CouponListBean entries. Each entry
 * keeps a learningDurationDesc string, a logo, a product name, an int product type and receive
 * time and user name. It resembles PresentCouponBean's entry type but is a separate class with no
 * intro, serialId or unitAmount.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class PresentUsedBean {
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
        /**
         * May be null if not filled; callers need a null check before reading its size or items.
         */
        private List<CouponListBean> couponList;

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public static class CouponListBean {
            private String learningDurationDesc;
            private String logoUrl;
            private String productName;
            /**
             * Unfilled value is 0, as for any int field.
             */
            private int productType;
            private String receiveTime;
            private String receiveUsername;

            public String getLearningDurationDesc() {
                return learningDurationDesc;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getProductName() {
                return productName;
            }

            public int getProductType() {
                return productType;
            }

            public String getReceiveTime() {
                return receiveTime;
            }

            public String getReceiveUsername() {
                return receiveUsername;
            }
        }
    }
}
