/*
 * Models a product list in which code and msg wrap a DataBean whose records are product entries.
 * Each record has ids, a name, an intro, a logo, a mark, footer and route URLs, and a list of
 * tabs, each tab a name with its own route URL. The empty Data class only namespaces Records and
 * TabListBean; no field has type Data, so records are reached through DataBean.getRecords.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class FreeListBean {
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

    /**
     * Has no fields of its own, and the outer data field is typed DataBean, so an input key named
     * data always maps to DataBean, never to this class.
     */
    public static class Data {
        public static class Records {
            private String footerUrl;
            private int goodsId;
            private String intro;
            private String logoUrl;
            private String mark;
            private int productId;
            private String productName;
            private String routeUrl;
            private List<TabListBean> tabList;

            public String getFooterUrl() {
                return footerUrl;
            }

            public int getGoodsId() {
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

            public int getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public List<TabListBean> getTabList() {
                return tabList;
            }

            public static class TabListBean {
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
         * Declared with the nested Records type; Gson reads the element type from this generic
         * declaration, so each array element becomes a Records object.
         */
        private List<FreeListBean.Data.Records> records;

        public List<FreeListBean.Data.Records> getRecords() {
            return records;
        }
    }
}
