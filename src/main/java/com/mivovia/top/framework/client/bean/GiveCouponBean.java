/*
 * Carries a response with code and msg whose data gives the strings used to share a product: link
 * URL, product name, share title, share content and share logo. Only getters exist, so each value
 * is whatever deserialization put there, or null.
 */
package com.mivovia.top.framework.client.bean;

public class GiveCouponBean {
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
        private String linkUrl;
        private String productName;
        private String shareContent;
        private String shareLogo;
        private String shareTitle;

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getProductName() {
            return productName;
        }

        public String getShareContent() {
            return shareContent;
        }

        public String getShareLogo() {
            return shareLogo;
        }

        public String getShareTitle() {
            return shareTitle;
        }
    }
}
