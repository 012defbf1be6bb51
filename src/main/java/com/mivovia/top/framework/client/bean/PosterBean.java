/*
 * Holds a response code, msg and a DataBean with a poster image string, a title and an int
 * stageStatus. Only getters exist, so values stay as loaded.
 */
package com.mivovia.top.framework.client.bean;

public class PosterBean {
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
        private String posterImg;
        /**
         * An int, so an unfilled instance reports 0 here rather than a missing value.
         */
        private int stageStatus;
        private String title;

        public String getPosterImg() {
            return posterImg;
        }

        public int getStageStatus() {
            return stageStatus;
        }

        public String getTitle() {
            return title;
        }
    }
}
