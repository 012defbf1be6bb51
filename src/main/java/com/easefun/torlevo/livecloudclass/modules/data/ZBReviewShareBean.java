/*
 * Holds a share-settings response whose fields mirror the sample in the class comment. A status
 * code, message and success flag wrap a DataBean that carries the share title, text, link, logo
 * and user id. Both classes do nothing but get and set their fields, with no checks or
 * conversions.
 */
package com.easefun.torlevo.livecloudclass.modules.data;

public class ZBReviewShareBean {
    /**
     * code : 200
     * data : {"errMsg":null,"shareContentV3":"来源于保利威互动课堂能力presents，支持千万级并发，一课多播，助力直播创业！","shareLinkV3":"...","shareLogoV3":"...","shareTitleV3":"保利威直播自己开课啦，快一起来上课吧！","userId":0}
     * msg : success
     * success : true
     */

    private int code;
    /**
     * Stays null until setData is called, so check it before reading any share field.
     */
    private DataBean data;
    private String msg;
    private boolean success;
    /**
     * Not part of the sample response; as a primitive long it reads 0 when never set.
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

    /**
     * Stored apart from code; nothing here keeps a false flag consistent with a non-200 code.
     */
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
     * Static nested, so it can be created without an outer ZBReviewShareBean instance.
     */
    public static class DataBean {
        /**
         * errMsg : null
         * shareContentV3 : 来源于保利威互动课堂能力presents，支持千万级并发，一课多播，助力直播创业！
         * shareLinkV3 : 分享链接
         * shareLogoV3 : 分享图标地址
         * shareTitleV3 : 保利威直播自己开课啦，快一起来上课吧！
         * userId : 用户id
         */

        private String errMsg;
        private String shareContentV3;
        private String shareLinkV3;
        private String shareLogoV3;
        private String shareTitleV3;
        /**
         * A primitive int, so a user id that was never set reads as 0, the same value the sample
         * shows.
         */
        private int userId;

        public String getErrMsg() {
            return errMsg;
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

        public int getUserId() {
            return userId;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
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

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
