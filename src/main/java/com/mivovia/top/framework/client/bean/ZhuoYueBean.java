/*
 * Carries a product list and version info in a data block; unlike the other reply holders here it
 * has no code or message field, so success cannot be read from this object, only whether data is
 * present.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class ZhuoYueBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ProductListBean> productList;
        private VersionBean version;

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public VersionBean getVersion() {
            return version;
        }

        /**
         * One product entry. productId is a String while goodsId, categoryId and filterId are
         * ints; defaultLogo sits beside logoUrl as a second image string, and playCount is an int,
         * so counts past Integer.MAX_VALUE cannot be held.
         */
        public static class ProductListBean {
            private String author;
            private int categoryId;
            private String defaultLogo;
            private int filterId;
            private int goodsId;
            private String goodsName;
            private String logoUrl;
            private int playCount;
            private String productId;

            public String getAuthor() {
                return author;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public String getDefaultLogo() {
                return defaultLogo;
            }

            public int getFilterId() {
                return filterId;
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

            public String getProductId() {
                return productId;
            }
        }

        /**
         * hasUpdate and optional are ints, not booleans, so any value, not just 0 or 1, can arrive
         * and reading them as flags means comparing numbers; version is a string, so ordering
         * versions needs parsing.
         */
        public static class VersionBean {
            private String downloadUrl;
            private int hasUpdate;
            private int optional;
            private String version;
            private String versionDesc;

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public int getHasUpdate() {
                return hasUpdate;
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
