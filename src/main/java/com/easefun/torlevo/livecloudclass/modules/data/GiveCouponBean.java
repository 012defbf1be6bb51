/*
 * Coded reply wrapping one DataBean of five strings; with no setters, fields stay null or 0 unless
 * filled reflectively.
 */
package com.easefun.torlevo.livecloudclass.modules.data;

public class GiveCouponBean {
    /**
     * Primitive code reads 0 when absent.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Static nested, so it is created without an outer instance; every field may be null.
     */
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
