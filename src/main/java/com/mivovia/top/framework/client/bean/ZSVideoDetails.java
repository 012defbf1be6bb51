/*
 * Nests a holder for one premium video entry two levels deep; neither the outer class nor DataBean
 * declares fields, so only MyPremiumVideoListBean carries data.
 */
package com.mivovia.top.framework.client.bean;

public class ZSVideoDetails {
    public static class DataBean {
        /**
         * expDay is an int while viewsCount is kept as a string, so arithmetic on the view count
         * needs parsing first; with no setters, fields keep their defaults until filled from
         * outside.
         */
        public static class MyPremiumVideoListBean {
            private String avatar;
            private int expDay;
            private String goodsName;
            private String mark;
            private String markRouteUrl;
            private String realName;
            private String viewsCount;

            public String getAvatar() {
                return avatar;
            }

            public int getExpDay() {
                return expDay;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getMark() {
                return mark;
            }

            public String getMarkRouteUrl() {
                return markRouteUrl;
            }

            public String getRealName() {
                return realName;
            }

            public String getViewsCount() {
                return viewsCount;
            }
        }
    }
}
