/*
 * Models a feed of notes in which code and msg wrap a DataBean holding a list of notes and a
 * review configuration of four strings. Each note carries author details, content, product info,
 * counts, a relative time string and three flags. Most fields are read-only, but agreeCount and
 * userHasLiked also have setters, so a caller can update a note's like state in place after
 * parsing without reloading the list.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class HomePageNoteBean {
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
        private List<NoteListBean> noteList;
        /**
         * This is a single object, not a list, and it is null when the input has no reviewConfig
         * key.
         */
        private ReviewConfig reviewConfig;

        public List<NoteListBean> getNoteList() {
            return noteList;
        }

        public ReviewConfig getReviewConfig() {
            return reviewConfig;
        }

        public static class NoteListBean {
            /**
             * Writable along with userHasLiked, but nothing here ties the two together: a caller
             * liking a note with 5 agrees must set 6 and true itself.
             */
            private int agreeCount;
            private String avatar;
            private String liveLink;
            private String noteContent;
            private int noteId;
            private String productLogo;
            private String productName;
            /**
             * Held as a string although it is a count, so it is displayed as received and must be
             * parsed before any arithmetic.
             */
            private String productReviewCount;
            private String realName;
            private int replyCount;
            private int shareCount;
            /**
             * A preformatted relative time text; no timestamp is kept, so notes cannot be
             * re-sorted by time from this bean.
             */
            private String timeBefore;
            private String userId;
            /**
             * The boolean getters use the is-prefix form, giving names such as isHasRights, but
             * deserialization goes by field name, so the input keys are hasRights, hasShared and
             * userHasLiked.
             */
            private boolean hasRights;
            private boolean hasShared;
            private boolean userHasLiked;

            public int getAgreeCount() {
                return agreeCount;
            }

            public void setAgreeCount(int agreeCount) {
                this.agreeCount = agreeCount;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getLiveLink() {
                return liveLink;
            }

            public String getNoteContent() {
                return noteContent;
            }

            public int getNoteId() {
                return noteId;
            }

            public String getProductLogo() {
                return productLogo;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductReviewCount() {
                return productReviewCount;
            }

            public String getRealName() {
                return realName;
            }

            public int getReplyCount() {
                return replyCount;
            }

            public int getShareCount() {
                return shareCount;
            }

            public String getTimeBefore() {
                return timeBefore;
            }

            public String getUserId() {
                return userId;
            }

            public boolean isHasRights() {
                return hasRights;
            }

            public boolean isHasShared() {
                return hasShared;
            }

            public boolean isUserHasLiked() {
                return userHasLiked;
            }

            public void setUserHasLiked(boolean userHasLiked) {
                this.userHasLiked = userHasLiked;
            }
        }

        public static class ReviewConfig {
            private String reviewAndAnswer;
            private String reviewBizName;
            private String reviewMainTitle;
            private String reviewQuestionTitle;

            public String getReviewAndAnswer() {
                return reviewAndAnswer;
            }

            public String getReviewBizName() {
                return reviewBizName;
            }

            public String getReviewMainTitle() {
                return reviewMainTitle;
            }

            public String getReviewQuestionTitle() {
                return reviewQuestionTitle;
            }
        }
    }
}
