/*
 * Maps a response holding a list of reply records, with code, msg and a data object wrapping the
 * records. Each record bundles reply text, author names and avatar, a product name and logo, a
 * status and the like state. agreeCount and userHasLiked are the only fields with setters, so they
 * can change on a loaded record; every other field is read-only once mapped.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class MyReplyBean {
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
        /**
         * The getter returns this same list, so changes made through it change the bean; it is
         * null when the data carries no records.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private int agreeCount;
            private String liveLink;
            private String logoUrl;
            private String productName;
            private String rejectText;
            private String replyAvatar;
            private String replyContent;
            private int replyId;
            private String replyRealName;
            /**
             * reviewCount is a String, not an int, so callers must parse it before doing
             * arithmetic with it.
             */
            private String reviewCount;
            private String srcRealName;
            private int status;
            private String timeBefore;
            private boolean userHasLiked;

            public int getAgreeCount() {
                return agreeCount;
            }

            /**
             * Overwrites the count with no bounds check, so a record read with 5 likes can be set
             * to 6. Nothing here ties it to userHasLiked, so a caller changing one must update the
             * other itself.
             */
            public void setAgreeCount(int agreeCount) {
                this.agreeCount = agreeCount;
            }

            public String getLiveLink() {
                return liveLink;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getProductName() {
                return productName;
            }

            public String getRejectText() {
                return rejectText;
            }

            public String getReplyAvatar() {
                return replyAvatar;
            }

            public String getReplyContent() {
                return replyContent;
            }

            public int getReplyId() {
                return replyId;
            }

            public String getReplyRealName() {
                return replyRealName;
            }

            public String getReviewCount() {
                return reviewCount;
            }

            public String getSrcRealName() {
                return srcRealName;
            }

            public int getStatus() {
                return status;
            }

            public String getTimeBefore() {
                return timeBefore;
            }

            public boolean isUserHasLiked() {
                return userHasLiked;
            }

            public void setUserHasLiked(boolean userHasLiked) {
                this.userHasLiked = userHasLiked;
            }
        }
    }
}
