/*
 * Maps a response with a code and data describing a page of reviews: a message tip, the review
 * list, a route url, a total and a showMore flag. Data nests from DataBean to ReviewListBean to
 * each review's own ReplyListBean entries. This envelope has only code and data, with no msg
 * field. On a review, agreeCount and userHasLiked are the only fields that can be changed after
 * mapping.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class MyReviewsBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private MessageTipBean messageTip;
        private List<ReviewListBean> reviewList;
        private String routeUrl;
        /**
         * total is stored apart from reviewList and nothing checks that they agree, so a total of
         * 12 can come with a list of 3 reviews.
         */
        private int total;
        /**
         * showMore reads false both when the response omits it and when it is explicitly false.
         */
        private boolean showMore;

        public MessageTipBean getMessageTip() {
            return messageTip;
        }

        public List<ReviewListBean> getReviewList() {
            return reviewList;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public int getTotal() {
            return total;
        }

        public boolean isShowMore() {
            return showMore;
        }

        public static class MessageTipBean {
            private String message;

            public String getMessage() {
                return message;
            }
        }

        public static class ReviewListBean {
            private int agreeCount;
            private String avatar;
            private String noteContent;
            private int noteId;
            private String realName;
            private String rejectText;
            /**
             * replyCount is separate from replyList, so it can be larger than the number of nested
             * replies actually delivered.
             */
            private int replyCount;
            /**
             * Nested replies for this review; the field is null when absent, so check it before
             * iterating.
             */
            private List<ReplyListBean> replyList;
            private int shareCount;
            private int status;
            private String timeBefore;
            private String userId;
            private boolean hasRights;
            private boolean hasShared;
            private boolean userHasLiked;

            public int getAgreeCount() {
                return agreeCount;
            }

            /**
             * As in the reply records, this count and userHasLiked are set separately; a caller
             * toggling a like must update both.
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
