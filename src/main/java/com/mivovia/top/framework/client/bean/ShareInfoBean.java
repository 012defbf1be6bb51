/*
 * Parses share details with Gson: objectFromData turns a whole text into a ShareInfoBean whose
 * code, msg, success and timeStamp wrap one Data object, and Data.objectFromData parses the inner
 * part alone. Gson fills fields by matching their names through reflection, so renaming a field
 * changes which key it reads, and keys with no matching field are dropped.
 */
package com.mivovia.top.framework.client.bean;

import com.google.gson.Gson;

public class ShareInfoBean {

    private String msg;
    private Data data;
    private long timeStamp;
    private int code;
    private boolean success;
    /**
     * A new Gson is built on each call; malformed input throws JsonSyntaxException, and absent
     * keys leave fields at null, 0 or false.
     */
    public static ShareInfoBean objectFromData(String str) {
        return new Gson().fromJson(str, ShareInfoBean.class);
    }

    public int getCode() {
        return code;
    }

    public Data getData() {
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

    public void setData(Data data) {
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
    public static class Data {

        private String linkUrl;
        private String shareRealName;
        private String posterPicture;
        private String posterContent;

        /**
         * Parses text holding only Data's own keys, without the outer envelope, under the same
         * Gson name-matching rules as the outer method.
         */
        public static Data objectFromData(String str) {

            return new Gson().fromJson(str, Data.class);
        }

        /**
         * These fields come after the static method, but Gson reads all declared fields wherever
         * they sit in the class.
         */
        private String title;
        private String content;
        private String img;

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getPosterContent() {
            return posterContent;
        }

        public String getPosterPicture() {
            return posterPicture;
        }

        public String getShareRealName() {
            return shareRealName;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setPosterContent(String posterContent) {
            this.posterContent = posterContent;
        }

        public void setPosterPicture(String posterPicture) {
            this.posterPicture = posterPicture;
        }

        public void setShareRealName(String shareRealName) {
            this.shareRealName = shareRealName;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
