/*
 * Holds a response code, msg and a DataBean describing one note with its author, product, counts,
 * status and flags, plus two reply lists typed ReplyListBean. The note's own fields are read-only,
 * while each reply's agreeCount and userHasLiked have setters, so like state can change per reply
 * in place. Counts such as allCount and replyCount are ints loaded as given; nothing here
 * recomputes them from the list sizes.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class ReplyDetailBean {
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
        private int agreeCount;
        /**
         * Separate int; it is not derived from records or replyList, so it can differ from either
         * list's length.
         */
        private int allCount;
        private String avatar;
        private int goodsId;
        private String noteContent;
        private int noteId;
        private int productId;
        private String productLogo;
        private String productName;
        /**
         * Int loaded as given, not counted from any list here.
         */
        private int productReviewCount;
        private String realName;
        /**
         * Same element type as replyList; the two are separate fields, either of which may be
         * null, and nothing here merges them or removes duplicates.
         */
        private List<ReplyListBean> records;
        private String rejectText;
        /**
         * Not tied to replyList.size(); the two can disagree.
         */
        private int replyCount;
        private List<ReplyListBean> replyList;
        /**
         * Int code; unfilled value is 0.
         */
        private int status;
        private String timeBefore;
        private int userId;
        /**
         * Defaults to false when unfilled, so missing data reads as having no rights.
         */
        private boolean hasRights;
        /**
         * Read-only on the note, unlike the same-named flag on each reply.
         */
        private boolean userHasLiked;

        public int getAgreeCount() {
            return agreeCount;
        }

        public int getAllCount() {
            return allCount;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getNoteContent() {
            return noteContent;
        }

        public int getNoteId() {
            return noteId;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductLogo() {
            return productLogo;
        }

        public String getProductName() {
            return productName;
        }

        public int getProductReviewCount() {
            return productReviewCount;
        }

        public String getRealName() {
            return realName;
        }

        public List<ReplyListBean> getRecords() {
            return records;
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

        public int getStatus() {
            return status;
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

        public boolean isUserHasLiked() {
            return userHasLiked;
        }

        public static class ReplyListBean {
            /**
             * Writable through setAgreeCount; nothing here bounds it, so a caller decrementing
             * past 0 gets a negative count.
             */
            private int agreeCount;
            private String replyAvatar;
            private String replyContent;
            private int replyId;
            private String replyRealName;
            private int replyUserId;
            private int reviewId;
            private String srcRealName;
            private int status;
            private String timeBefore;
            private String tip;
            /**
             * Changed only by setUserHasLiked and not linked to agreeCount: flipping it to true
             * leaves the count unchanged unless the caller also sets, say, 4 to 5.
             */
            private boolean userHasLiked;

            public int getAgreeCount() {
                return agreeCount;
            }

            public void setAgreeCount(int agreeCount) {
                this.agreeCount = agreeCount;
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

            public int getReplyUserId() {
                return replyUserId;
            }

            public int getReviewId() {
                return reviewId;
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

            public String getTip() {
                return tip;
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
