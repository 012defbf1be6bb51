/*
 * Nests DataBean and ProductListBean; neither outer class has fields, so all data sits in
 * ProductListBean. Each entry describes one product by author, time, logo, name, intro and link
 * strings, ids and counts as ints, and a status both as an int and as a statusName string. No code
 * here keeps status and statusName in step.
 */
package com.mivovia.top.framework.client.bean;

public class SearchResultBean {
    /**
     * Has no fields or methods of its own; it only scopes ProductListBean.
     */
    public static class DataBean {
        public static class ProductListBean {
            private String author;
            private String effTime;
            private int goodsId;
            /**
             * Int selector, 0 when unfilled, like every int field in this class.
             */
            private int liveCurrentType;
            private String liveLink;
            private String logoUrl;
            private String mark;
            private String packageProductName;
            /**
             * An int, so counts above 2,147,483,647 can't be held.
             */
            private int playCount;
            private int productId;
            private String productIntro;
            private String productName;
            private int productType;
            /**
             * Held apart from statusName; the two come in separately and nothing here derives one
             * from the other.
             */
            private int status;
            private String statusName;

            public String getAuthor() {
                return author;
            }

            public String getEffTime() {
                return effTime;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public int getLiveCurrentType() {
                return liveCurrentType;
            }

            public String getLiveLink() {
                return liveLink;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getMark() {
                return mark;
            }

            public String getPackageProductName() {
                return packageProductName;
            }

            public int getPlayCount() {
                return playCount;
            }

            public int getProductId() {
                return productId;
            }

            public String getProductIntro() {
                return productIntro;
            }

            public String getProductName() {
                return productName;
            }

            public int getProductType() {
                return productType;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusName() {
                return statusName;
            }
        }
    }
}
