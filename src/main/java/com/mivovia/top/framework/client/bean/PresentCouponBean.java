/*
 * Holds a response code, msg and a DataBean that pairs one routeUrl string with a list of
 * CouponListBean entries. Each entry describes one item by name, logo, intro, an int product type,
 * receive time and user name, an int serialId and an int unitAmount. Reading is by getters only.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class PresentCouponBean {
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
         * Null when not filled, so callers must check it before iterating; an empty list and a
         * null list are separate cases here.
         */
        private List<CouponListBean> couponList;
        private String routeUrl;

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public static class CouponListBean {
            private String intro;
            private String logoUrl;
            private String productName;
            private int productType;
            private String receiveTime;
            private String receiveUsername;
            /**
             * Plain int with 0 as its unfilled default, so 0 can't be told apart from an absent
             * serialId.
             */
            private int serialId;
            /**
             * Int amount; no unit or scale is applied in this class.
             */
            private int unitAmount;

            public String getIntro() {
                return intro;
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

            public int getSerialId() {
                return serialId;
            }

            public int getUnitAmount() {
                return unitAmount;
            }
        }
    }
}
