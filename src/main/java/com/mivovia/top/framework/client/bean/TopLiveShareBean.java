/*
 * Read-only share response: code, msg and a DataBean. DataBean extends Data, so one object exposes
 * both the V3 share fields inherited from Data and its own title, description, image and URL
 * fields. getData returns that combined type, so both sets are reachable from one value.
 */
package com.mivovia.top.framework.client.bean;

public class TopLiveShareBean {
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

    /**
     * Because it extends Data, a DataBean can be passed wherever a Data is expected, where only
     * the V3 getters are visible.
     */
    public static class DataBean extends Data {
        private String shareDescription;
        private String shareImage;
        private String shareUrl;
        private String title;

        public String getShareDescription() {
            return shareDescription;
        }

        public String getShareImage() {
            return shareImage;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getTitle() {
            return title;
        }
    }
}
