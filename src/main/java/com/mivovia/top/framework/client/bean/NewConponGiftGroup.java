/*
 * Maps a gift list response: code, msg and a data object with a giftList and a routeUrl. Each
 * GiftListBean carries product display texts, receive details, its own routeUrl, a serialId and a
 * totalCount with a matching totalCountDesc text. Its fields largely match CouponListBean in
 * NewConponListBean, but the two are unrelated types, so values have to be copied field by field
 * to move between them.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class NewConponGiftGroup {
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
        private List<GiftListBean> giftList;
        /**
         * This routeUrl belongs to the whole group and is separate from the routeUrl each gift
         * carries.
         */
        private String routeUrl;

        public List<GiftListBean> getGiftList() {
            return giftList;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public static class GiftListBean {
            private String intro;
            private String learningDurationDesc;
            private String logoUrl;
            private String productName;
            private String receiveTime;
            private String receiveUsername;
            private String routeUrl;
            private int serialId;
            /**
             * totalCount and totalCountDesc arrive separately, and nothing here keeps the text in
             * step with the number.
             */
            private int totalCount;
            private String totalCountDesc;

            public String getIntro() {
                return intro;
            }

            public String getLearningDurationDesc() {
                return learningDurationDesc;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getProductName() {
                return productName;
            }

            public String getReceiveTime() {
                return receiveTime;
            }

            public String getReceiveUsername() {
                return receiveUsername;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public int getSerialId() {
                return serialId;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public String getTotalCountDesc() {
                return totalCountDesc;
            }
        }
    }
}
