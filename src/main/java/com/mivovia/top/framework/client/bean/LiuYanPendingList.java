/*
 * Response bean with a code, a message and a DataBean holding a route URL and a list of pending
 * goods entries. Each entry has a name, intro, logo URL, mark and two route URLs, all Strings read
 * through getters.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class LiuYanPendingList {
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
        private List<PendingListBean> pendingList;
        /**
         * Top-level route for the whole list, separate from the routeUrl each PendingListBean
         * carries.
         */
        private String routeUrl;

        public List<PendingListBean> getPendingList() {
            return pendingList;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public static class PendingListBean {
            private String goodsName;
            private String intro;
            private String logoUrl;
            private String mark;
            /**
             * Each entry keeps packageRouteUrl and routeUrl as independent values; this class
             * chooses neither over the other.
             */
            private String packageRouteUrl;
            private String routeUrl;

            public String getGoodsName() {
                return goodsName;
            }

            public String getIntro() {
                return intro;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getMark() {
                return mark;
            }

            public String getPackageRouteUrl() {
                return packageRouteUrl;
            }

            public String getRouteUrl() {
                return routeUrl;
            }
        }
    }
}
