/*
 * Maps a response listing the newest goods: code, msg and a data object with a title and
 * newestGoodsList. Each list entry gives a routeUrl, productName, logoUrl and mark. All fields are
 * read-only and null when absent.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class NewGoodsListBean {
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
         * The getter returns this same list, not a copy, so sorting or removing through it changes
         * the bean; it is null when the response omits it.
         */
        private List<NewestGoodsListBean> newestGoodsList;
        private String title;

        public List<NewestGoodsListBean> getNewestGoodsList() {
            return newestGoodsList;
        }

        public String getTitle() {
            return title;
        }

        public static class NewestGoodsListBean {
            private String routeUrl;
            private String productName;
            private String logoUrl;
            private String mark;

            public String getRouteUrl() {
                return routeUrl;
            }

            public String getProductName() {
                return productName;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getMark() {
                return mark;
            }
        }
    }
}
