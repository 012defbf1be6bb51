/*
 * Models a response whose data is a list of note entries, each with agree, reply and share counts,
 * author fields, note content, product logo and name, a live link, a status with reject text, and
 * a relative-time string. As with MyCourselyListBean's review entries, agreeCount and userHasLiked
 * are the only fields with setters, so those two can be changed on an entry in place while every
 * other field stays as filled.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class MyNoteBean {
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
            private String liveLink;
            private String noteContent;
            private int noteId;
            private String productLogo;
            private String productName;
            /**
             * productReviewCount is a String, while agreeCount, replyCount and shareCount are
             * ints, so adding to it or comparing it numerically needs parsing first.
             */
            private String productReviewCount;
            private String realName;
            private String rejectText;
            private int replyCount;
            private int shareCount;
            private int status;
            private String timeBefore;
            private int userId;
            /**
             * hasShared has no setter, unlike userHasLiked, so it cannot be changed through this
             * class.
             */
            private boolean hasShared;
            private boolean userHasLiked;

            public int getAgreeCount() {
                return agreeCount;
            }

            /**
             * Stores the value unchecked and leaves userHasLiked alone, so a caller changing the
             * count, say from 10 to 11, keeps the flag in step with its own setUserHasLiked call.
             */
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

            public String getRejectText() {
                return rejectText;
            }

            public int getReplyCount() {
                return replyCount;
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

            public int getUserId() {
                return userId;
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
    }
}
