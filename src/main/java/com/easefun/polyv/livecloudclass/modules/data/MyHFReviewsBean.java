/*
 * Models a reviews reply: a code, then data holding a route URL, an optional tip message and a
 * list of reviews, each with its author, content, counters, flags and nested replies. Only
 * agreeCount and userHasLiked on a review have setters. A like can therefore be shown locally by
 * changing both on the same item, without reloading the list, while every other value stays as it
 * was filled in.
 */
package com.easefun.polyv.livecloudclass.modules.data;

import java.util.List;

public class MyHFReviewsBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * routeUrl and messageTip may each be null when the reply leaves them out.
     */
    public static class DataBean {
        private String routeUrl;
        private MessageTipBean messageTip;
        private List<ReviewListBean> reviewList;

        public String getRouteUrl() {
            return routeUrl;
        }

        public MessageTipBean getMessageTip() {
            return messageTip;
        }

        public List<ReviewListBean> getReviewList() {
            return reviewList;
        }

        public static class MessageTipBean {
            private String message;

            public String getMessage() {
                return message;
            }
        }

        public static class ReviewListBean {
            private int noteId;
            private int userId;
            private String avatar;
            private String realName;
            private String noteContent;
            /**
             * Relative time text kept as given; this class does no date arithmetic.
             */
            private String timeBefore;
            private String rejectText;
            /**
             * A raw int with no named values here; rejectText sits beside it as received.
             */
            private int status;
            /**
             * The counters are plain ints, and only agreeCount can be changed after loading.
             */
            private int agreeCount;
            private int replyCount;
            private int shareCount;
            private boolean hasRights;
            private boolean hasShared;
            private boolean userHasLiked;
            /**
             * Nested replies use the ReplyListBean below, which has no ids and no setters, unlike
             * the reply type in ReplyDetailBean.
             */
            private List<ReplyListBean> replyList;

            public int getNoteId() {
                return noteId;
            }

            public int getUserId() {
                return userId;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getRealName() {
                return realName;
            }

            public String getNoteContent() {
                return noteContent;
            }

            public String getTimeBefore() {
                return timeBefore;
            }

            public String getRejectText() {
                return rejectText;
            }

            public int getStatus() {
                return status;
            }

            public int getAgreeCount() {
                return agreeCount;
            }

            /**
             * This does not touch userHasLiked, so the two can disagree unless both change: liking
             * a review at 4 likes needs setAgreeCount(5) and setUserHasLiked(true).
             */
            public void setAgreeCount(int agreeCount) {
                this.agreeCount = agreeCount;
            }

            public int getReplyCount() {
                return replyCount;
            }

            public int getShareCount() {
                return shareCount;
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
             * Changing the flag leaves agreeCount as it was.
             */
            public void setUserHasLiked(boolean userHasLiked) {
                this.userHasLiked = userHasLiked;
            }

            public List<ReplyListBean> getReplyList() {
                return replyList;
            }

            /**
             * One reply entry with the replier's avatar and name, srcRealName, its text, relative
             * time and a tip, all read-only.
             */
            public static class ReplyListBean {
                private String replyAvatar;
                private String replyRealName;
                private String replyContent;
                private String srcRealName;
                private String timeBefore;
                private String tip;

                public String getReplyAvatar() {
                    return replyAvatar;
                }

                public String getReplyRealName() {
                    return replyRealName;
                }

                public String getReplyContent() {
                    return replyContent;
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
