/*
 * Models a response with an int code, a msg string and a data payload that pairs a list of product
 * entries with one block of share content, link, logo and title. Reading goes top-down: getData,
 * then getProductList or getShare, then the per-item getters. Nothing in the class assigns the
 * fields, so any level can be null.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class MoreLiveBean {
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
        private List<ProductListBean> productList;
        private ShareBean share;

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public ShareBean getShare() {
            return share;
        }

        public static class ProductListBean {
            private String author;
            private String logoUrl;
            private String mark;
            /**
             * productId is an int here, so an unset id reads as 0, which is also a possible real
             * value; 0 alone does not show that an id was given.
             */
            private int productId;
            private String productName;
            private int productType;
            /**
             * status holds a number and statusName a separate string, and the class does not tie
             * one to the other, so the two can disagree.
             */
            private int status;
            private String statusName;

            public String getAuthor() {
                return author;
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

        public static class ShareBean {
            private String shareContentV3;
            private String shareLinkV3;
            private String shareLogoV3;
            private String shareTitleV3;

            public String getShareContentV3() {
                return shareContentV3;
            }

            public String getShareLinkV3() {
                return shareLinkV3;
            }

            public String getShareLogoV3() {
                return shareLogoV3;
            }

            public String getShareTitleV3() {
                return shareTitleV3;
            }
        }
    }
}
