/*
 * Holds a code and msg around data that carries a default logo, a product list and a version
 * block. Products are read-only except category, which has a setter so callers can replace its
 * text after loading. The version block pairs a version string with an int optional and a download
 * URL, and nothing here compares versions. All fields keep Java defaults until filled from
 * outside.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class XTBaoBean {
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
         * defaultLogo sits beside each product's logoUrl, and this class does not fall back from
         * one to the other.
         */
        private String defaultLogo;
        private List<ProductListBean> productList;
        private VersionBean version;

        public String getDefaultLogo() {
            return defaultLogo;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public VersionBean getVersion() {
            return version;
        }

        public static class ProductListBean {
            private String author;
            private String category;
            private int categoryId;
            private int goodsId;
            private String goodsName;
            private String logoUrl;
            private int playCount;
            private int productId;
            private String productName;
            private int productType;

            public String getAuthor() {
                return author;
            }

            public String getCategory() {
                return category;
            }

            /**
             * Overwrites only the category text. categoryId stays as it was, so the two can
             * disagree after a call.
             */
            public void setCategory(String category) {
                this.category = category;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public int getPlayCount() {
                return playCount;
            }

            public int getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public int getProductType() {
                return productType;
            }
        }

        public static class VersionBean {
            private String downloadUrl;
            /**
             * An int, not a boolean, so any number can arrive. It defaults to 0 when absent.
             */
            private int optional;
            private String version;
            private String versionDesc;

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public int getOptional() {
                return optional;
            }

            public String getVersion() {
                return version;
            }

            public String getVersionDesc() {
                return versionDesc;
            }
        }
    }
}
