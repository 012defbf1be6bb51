/*
 * Models a response whose data is a list of review entries, each carrying agree, reply and share
 * counts, author details, note text, a status with reject text, and its own nested list of
 * replies. Most fields are read-only, but agreeCount and userHasLiked have setters, so code
 * holding an entry can change those two in place, and every later reader of the same list object
 * sees the change.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class MyCourselyListBean {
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
        private List<ReviewListBean> reviewList;

        public List<ReviewListBean> getReviewList() {
            return reviewList;
        }

        public static class ReviewListBean {
            private int agreeCount;
            private String avatar;
            private String noteContent;
            private int noteId;
            private String productName;
            private String realName;
            private String rejectText;
            /**
             * replyCount is a separate int from replyList, so a count of 3 alongside a list of 2
             * items is possible; neither value is derived from the other.
             */
            private int replyCount;
            private List<ReplyListBean> replyList;
            private int shareCount;
            private int status;
            private String tagImageUrl;
            private String timeBefore;
            private int userId;
            private boolean hasRights;
            private boolean hasShared;
            private boolean userHasLiked;

            public int getAgreeCount() {
                return agreeCount;
            }

            /**
             * Stores the given value as is, with no check and no effect on userHasLiked; a caller
             * that steps the count, say from 5 to 6 and back to 5, has to keep the flag in step
             * itself.
             */
            public void setAgreeCount(int agreeCount) {
                this.agreeCount = agreeCount;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNoteContent() {
                return noteContent;
            }

            public int getNoteId() {
                return noteId;
            }

            public String getProductName() {
                return productName;
            }

            public String getRealName() {
                return realName;
            }

            public String getRejectText() {
                return rejectText;
            }

            public int getReplyCount() {
                return replyCount;
            }

            public List<ReplyListBean> getReplyList() {
                return replyList;
            }

            public int getShareCount() {
                return shareCount;
            }

            public int getStatus() {
                return status;
            }

            public String getTagImageUrl() {
                return tagImageUrl;
            }

            public String getTimeBefore() {
                return timeBefore;
            }

            public int getUserId() {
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

            /**
             * Only sets the flag and leaves agreeCount as it was, so keeping the two in step takes
             * a matching setAgreeCount call.
             */
            public void setUserHasLiked(boolean userHasLiked) {
                this.userHasLiked = userHasLiked;
            }

            /**
             * One reply under a review, holding replyAvatar, replyRealName, replyContent,
             * srcRealName, a relative-time string and a tip, all as text with getters only.
             */
            public static class ReplyListBean {
                private String replyAvatar;
                private String replyContent;
                private String replyRealName;
                private String srcRealName;
                private String timeBefore;
                private String tip;

                public String getReplyAvatar() {
                    return replyAvatar;
                }

                public String getReplyContent() {
                    return replyContent;
                }

                public String getReplyRealName() {
                    return replyRealName;
                }

                public String getSrcRealName() {
                    return srcRealName;
                }

                public String getTimeBefore() {
                    return timeBefore;
                }

                public String getTip() {
                    return tip;
                }
            }
        }
    }
}
