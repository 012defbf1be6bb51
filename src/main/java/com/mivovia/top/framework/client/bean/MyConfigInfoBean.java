/*
 * Reply bean with the same envelope as the others. Its DataBean holds a bound flag, a user id, an
 * account string and a nested BindWxBean of nine display strings. It has only getters and setters
 * and no parse method. Each field takes its value from a JSON key of the same name when a
 * reflection-based binder fills it.
 */
package com.mivovia.top.framework.client.bean;

public class MyConfigInfoBean {

    private int code;
    private DataBean data;
    private String msg;
    private boolean success;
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

    public static class DataBean {

        /**
         * May be null whether hasBind is true or false. Nothing in this class ties the two
         * together.
         */
        private BindWxBean bindWx;
        private boolean hasBind;
        private int userId;
        private String wxAccount;

        public BindWxBean getBindWx() {
            return bindWx;
        }

        /**
         * Getter named isHasBind for field hasBind, so a field-based binder expects the key
         * hasBind.
         */
        public boolean isHasBind() {
            return hasBind;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * Held as raw text. An absent key gives null, never an empty string.
         */
        public String getWxAccount() {
            return wxAccount;
        }

        public void setBindWx(BindWxBean bindWx) {
            this.bindWx = bindWx;
        }

        public void setHasBind(boolean hasBind) {
            this.hasBind = hasBind;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setWxAccount(String wxAccount) {
            this.wxAccount = wxAccount;
        }

        /**
         * All nine fields are strings stored verbatim. The fields with the V3 suffix are separate
         * from title, subTitle and content, and nothing here falls back from one set to the other.
         */
        public static class BindWxBean {

            private String btnText;
            private String content;
            private String mark;
            private String shareContentV3;
            private String shareLinkV3;
            private String shareLogoV3;
            private String shareTitleV3;
            private String subTitle;
            private String title;

            public String getBtnText() {
                return btnText;
            }

            public String getContent() {
                return content;
            }

            public String getMark() {
                return mark;
            }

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

            public String getSubTitle() {
                return subTitle;
            }

            public String getTitle() {
                return title;
            }

            public void setBtnText(String btnText) {
                this.btnText = btnText;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setShareContentV3(String shareContentV3) {
                this.shareContentV3 = shareContentV3;
            }

            public void setShareLinkV3(String shareLinkV3) {
                this.shareLinkV3 = shareLinkV3;
            }

            public void setShareLogoV3(String shareLogoV3) {
                this.shareLogoV3 = shareLogoV3;
            }

            public void setShareTitleV3(String shareTitleV3) {
                this.shareTitleV3 = shareTitleV3;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
