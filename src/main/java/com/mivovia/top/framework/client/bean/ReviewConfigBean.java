/*
 * Holds a response code and a nested Data with text fields, two button labels, an int sentenceId,
 * two booleans and a ReviewConfig carrying one reviewBizName string. The nested class is named
 * Data rather than the DataBean used elsewhere in this package, and there is no msg field.
 * Reaching the name takes getData().getReviewConfig().getReviewBizName(), with a null check at
 * each level.
 */
package com.mivovia.top.framework.client.bean;

public class ReviewConfigBean {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String content;
        private String dateInfo;
        private String leftBtnText;
        private String noteContent;
        private ReviewConfig reviewConfig;
        private String rightBtnText;
        private int sentenceId;
        /**
         * Defaults to false when unfilled; read-only, so a change in state needs a fresh object.
         */
        private boolean collected;
        private boolean hasLiked;

        public String getContent() {
            return content;
        }

        public String getDateInfo() {
            return dateInfo;
        }

        public String getLeftBtnText() {
            return leftBtnText;
        }

        public String getNoteContent() {
            return noteContent;
        }

        public ReviewConfig getReviewConfig() {
            return reviewConfig;
        }

        public String getRightBtnText() {
            return rightBtnText;
        }

        public int getSentenceId() {
            return sentenceId;
        }

        public boolean isCollected() {
            return collected;
        }

        public boolean isHasLiked() {
            return hasLiked;
        }

        public static class ReviewConfig {
            private String reviewBizName;

            public String getReviewBizName() {
                return reviewBizName;
            }
        }
    }
}
