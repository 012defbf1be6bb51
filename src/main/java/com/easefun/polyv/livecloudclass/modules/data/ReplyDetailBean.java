/*
 * Models a review-detail reply: code and message, then data with the review itself (author,
 * content, product name and logo, counts, flags) plus replyList and records, two lists of the same
 * ReplyListBean type. Unlike the review, each reply carries ids and a settable agreeCount and
 * userHasLiked. A like on one reply can therefore be shown by updating that item in place.
 */
package com.easefun.polyv.livecloudclass.modules.data;

import java.util.List;

public class ReplyDetailBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int noteId;
        private int userId;
        private String avatar;
        private String realName;
        private String noteContent;
        private String productName;
        private String productLogo;
        private String timeBefore;
        private String rejectText;
        private int status;
        private int agreeCount;
        private int replyCount;
        /**
         * allCount and productReviewCount are separate figures next to replyCount, and none of
         * them is computed from the lists.
         */
        private int allCount;
        private int productReviewCount;
        private boolean hasRights;
        /**
         * The review-level like flag has no setter, so only replies can be toggled locally.
         */
        private boolean userHasLiked;
        /**
         * The two lists share one element type and are treated alike here; either one may be null.
         */
        private List<ReplyListBean> replyList;
        private List<ReplyListBean> records;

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

        public String getProductName() {
            return productName;
        }

        public String getProductLogo() {
            return productLogo;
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

        public int getReplyCount() {
            return replyCount;
        }

        public int getAllCount() {
            return allCount;
        }

        public int getProductReviewCount() {
            return productReviewCount;
        }

        public boolean isHasRights() {
            return hasRights;
        }

        public boolean isUserHasLiked() {
            return userHasLiked;
        }

        public List<ReplyListBean> getReplyList() {
            return replyList;
        }

        public List<ReplyListBean> getRecords() {
            return records;
        }

        public static class ReplyListBean {
            /**
             * Both ids are ints, so a reply with neither one filled reads 0 for each.
             */
            private int replyId;
            private int replyUserId;
            private String replyAvatar;
            private String replyRealName;
            private String replyContent;
            private String srcRealName;
            private String timeBefore;
            private String tip;
            private int agreeCount;
            private boolean userHasLiked;

            public int getReplyId() {
                return replyId;
            }

            public int getReplyUserId() {
                return replyUserId;
            }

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

            public int getAgreeCount() {
                return agreeCount;
            }

            /**
             * This is independent of userHasLiked, so for a like that takes the count from 0 to 1,
             * call setAgreeCount(1) and setUserHasLiked(true) together, and reverse both on an
             * unlike.
             */
            public void setAgreeCount(int agreeCount) {
                this.agreeCount = agreeCount;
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
        }
    }
}
