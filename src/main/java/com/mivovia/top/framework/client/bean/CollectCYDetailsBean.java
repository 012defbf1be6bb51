/*
 * Details one sentence: code and msg wrap a DataBean with its text, date info, note, two button
 * labels and the collected and hasLiked flags.
 */
package com.mivovia.top.framework.client.bean;

public class CollectCYDetailsBean {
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
        private String content;
        private String dateInfo;
        private String leftBtnText;
        private String noteContent;
        private String rightBtnText;
        /**
         * An int id defaulting to 0, so an unset id cannot be told apart from a real id of 0.
         */
        private int sentenceId;
        /**
         * Both flags default to false when unset and have no setters, so neither can be flipped on
         * this object once it is filled.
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
    }
}
