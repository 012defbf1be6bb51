/*
 * Maps a JSON response envelope (code, success flag, timestamp, message) and its nested Data
 * payload onto plain Java objects with Gson. Gson fills fields directly by reflection, matching
 * JSON keys to field names, so setters are not called during parsing and renaming a field changes
 * which key it reads. Keys absent from the JSON leave fields at Java defaults: 0, false or null.
 */
package com.mivovia.top.framework.client.bean;

import com.google.gson.Gson;

public class GuideInfoBean {

    private int code;
    private boolean success;
    private long timeStamp;
    private String msg;
    /**
     * Null when the JSON has no data key or sets it to null, so callers must check it before
     * reading the guide fields.
     */
    private Data data;

    /**
     * Builds a new Gson on every call; null or empty input returns null rather than an object, and
     * malformed JSON throws JsonSyntaxException.
     */
    public static GuideInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, GuideInfoBean.class);
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        /**
         * An omitted showGuide key reads as false.
         */
        private boolean showGuide;
        private String backgroundImg;
        private String mainImg;
        /**
         * limitCount, limitTimes, duration and marginTop read as 0 when their keys are missing,
         * and a fractional number such as 1.5 for any of them makes parsing fail.
         */
        private int limitCount;
        private int limitTimes;
        private int duration;
        private int marginTop;
        private String jumpText;
        private String routeUrl;

        /**
         * Parses a Data object on its own, for JSON that holds just the payload without the
         * envelope.
         */
        public static Data objectFromData(String str) {

            return new Gson().fromJson(str, Data.class);
        }

        public boolean isShowGuide() {
            return showGuide;
        }

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public String getMainImg() {
            return mainImg;
        }

        public int getLimitCount() {
            return limitCount;
        }

        public int getLimitTimes() {
            return limitTimes;
        }

        public int getDuration() {
            return duration;
        }

        public int getMarginTop() {
            return marginTop;
        }

        public String getJumpText() {
            return jumpText;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public void setShowGuide(boolean showGuide) {
            this.showGuide = showGuide;
        }

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }

        public void setMainImg(String mainImg) {
            this.mainImg = mainImg;
        }

        public void setLimitCount(int limitCount) {
            this.limitCount = limitCount;
        }

        public void setLimitTimes(int limitTimes) {
            this.limitTimes = limitTimes;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setMarginTop(int marginTop) {
            this.marginTop = marginTop;
        }

        public void setJumpText(String jumpText) {
            this.jumpText = jumpText;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }
    }
}
