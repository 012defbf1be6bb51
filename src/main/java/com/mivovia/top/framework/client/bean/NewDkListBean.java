/*
 * Maps a response whose data holds a list of records. Each record has product display fields,
 * goodsId and productId as Strings, and a tabList of tab name and route pairs. The record type is
 * nested as NewDkListBean.Data.Records, while DataBean is the class the envelope actually holds;
 * Data has no fields and only scopes Records and TabList.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class NewDkListBean {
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

    public static class Data {
        public static class Records {
            private String footerUrl;
            /**
             * goodsId and productId are Strings here, so comparing them with int ids from other
             * beans needs a parse or a String conversion first.
             */
            private String goodsId;
            private String intro;
            private String logoUrl;
            private String mark;
            private String productId;
            private String productName;
            private List<TabList> tabList;

            public String getFooterUrl() {
                return footerUrl;
            }

            public String getGoodsId() {
                return goodsId;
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

            public String getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public List<TabList> getTabList() {
                return tabList;
            }

            public static class TabList {
                private String routeUrl;
                private String tabName;

                public String getRouteUrl() {
                    return routeUrl;
                }

                public String getTabName() {
                    return tabName;
                }
            }
        }
    }

    public static class DataBean {
        /**
         * The element type names Data.Records, a sibling nested class, rather than a type nested
         * inside DataBean.
         */
        private List<NewDkListBean.Data.Records> records;

        public List<NewDkListBean.Data.Records> getRecords() {
            return records;
        }
    }
}
