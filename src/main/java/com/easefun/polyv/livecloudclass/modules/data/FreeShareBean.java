/*
 * Holds a response envelope: an int code, a message, a success flag, a long timestamp and a nested
 * DataBean payload, each read and written only through plain accessors. DataBean carries share
 * texts, links, logos, a poster link, an error message and an int product type. Nothing here
 * parses input or derives one field from another, so every getter returns exactly what was last
 * set, or the Java default when nothing was.
 */
package com.easefun.polyv.livecloudclass.modules.data;

public class FreeShareBean {

    /**
     * Stays 0 until set; nothing ties it to success.
     */
    private int code;
    private DataBean data;
    private String msg;
    /**
     * Kept separately from code; neither value is computed from the other.
     */
    private boolean success;
    /**
     * Held as a long, so millisecond values fit without overflow.
     */
    private long timeStamp;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Share payload with paired fields, one plain and one with a V3 suffix, for content, link,
     * logo and title. The pairs are stored independently, so a null V3 getter does not fall back
     * to its plain counterpart.
     */
    public static class DataBean {

        /**
         * Error text carried inside the payload, separate from the envelope's msg.
         */
        private String errMsg;
        private String linkUrlPoster;
        /**
         * An int that is 0 when never set.
         */
        private int productType;
        private String shareContent;
        private String shareContentV3;
        private String shareLink;
        private String shareLinkV3;
        private String shareLogo;
        private String shareLogoV3;
        private String shareTitle;
        private String shareTitleV3;

        public String getErrMsg() {
            return errMsg;
        }

        public String getLinkUrlPoster() {
            return linkUrlPoster;
        }

        public int getProductType() {
            return productType;
        }

        public String getShareContent() {
            return shareContent;
        }

        public String getShareContentV3() {
            return shareContentV3;
        }

        public String getShareLink() {
            return shareLink;
        }

        public String getShareLinkV3() {
            return shareLinkV3;
        }

        public String getShareLogo() {
            return shareLogo;
        }

        public String getShareLogoV3() {
            return shareLogoV3;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareTitleV3() {
            return shareTitleV3;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        public void setLinkUrlPoster(String linkUrlPoster) {
            this.linkUrlPoster = linkUrlPoster;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public void setShareContentV3(String shareContentV3) {
            this.shareContentV3 = shareContentV3;
        }

        public void setShareLink(String shareLink) {
            this.shareLink = shareLink;
        }

        public void setShareLinkV3(String shareLinkV3) {
            this.shareLinkV3 = shareLinkV3;
        }

        public void setShareLogo(String shareLogo) {
            this.shareLogo = shareLogo;
        }

        public void setShareLogoV3(String shareLogoV3) {
            this.shareLogoV3 = shareLogoV3;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public void setShareTitleV3(String shareTitleV3) {
            this.shareTitleV3 = shareTitleV3;
        }
    }
}
