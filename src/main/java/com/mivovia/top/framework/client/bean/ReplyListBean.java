/*
 * Mutable holder for a list of reply records wrapped in the same code, msg, success and timeStamp
 * envelope used by other classes here. The outer class holds one DataBean, which holds allCount,
 * hasNext and a List of RecordsBean, one per reply. Every accessor is a plain field read or write;
 * no method computes, filters or copies anything, so keeping the count, the flag and the list
 * consistent is left to whoever fills them.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class ReplyListBean {

    private int code;
    private DataBean data;
    private String msg;
    private boolean success;
    private long timeStamp;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public static class DataBean {

        /**
         * allCount is stored apart from records, so it need not equal records.size(); a DataBean
         * holding 10 records may carry an allCount of 57, and nothing here checks either value.
         */
        private int allCount;
        /**
         * hasNext defaults to false, so a DataBean never given it reports that no further data
         * follows.
         */
        private boolean hasNext;
        /**
         * records is null until setRecords is called, so callers must null-check before iterating;
         * setRecords keeps the List reference it receives, so later changes to that list show
         * through getRecords.
         */
        private List<RecordsBean> records;

        public int getAllCount() {
            return allCount;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public void setAllCount(int allCount) {
            this.allCount = allCount;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One reply entry holding int ids, counts, a flag and text fields side by side; no field
         * is derived from another, so each must be set on its own.
         */
        public static class RecordsBean {

            /**
             * agreeCount and userHasLiked are separate: setting userHasLiked leaves agreeCount
             * unchanged, so a caller recording a like moves both, for example from false with 4 to
             * true with 5.
             */
            private int agreeCount;
            private int goodsId;
            private String logoUrl;
            private int productId;
            private String productName;
            private String rejectText;
            private String replyAvatar;
            private String replyContent;
            /**
             * Like every int here, an unset replyId or reviewId reads 0, which callers cannot tell
             * apart from a real value of 0.
             */
            private int replyId;
            /**
             * The reply-prefixed and src-prefixed name and id fields form two groups, each set one
             * field at a time with nothing checking that an id and its name go together.
             */
            private String replyRealName;
            private int replyUserId;
            private int reviewCount;
            private int reviewId;
            private String srcRealName;
            private int srcUserId;
            /**
             * status and statusName are not linked: setStatus leaves statusName as it was, so both
             * must be set together to stay in step.
             */
            private int status;
            private String statusName;
            /**
             * timeBefore is text, not a number or time value, so nothing here can sort or compare
             * entries by it.
             */
            private String timeBefore;
            private String tip;
            private boolean userHasLiked;

            public int getAgreeCount() {
                return agreeCount;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public int getProductId() {
                return productId;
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

            public int getReplyUserId() {
                return replyUserId;
            }

            public int getReviewCount() {
                return reviewCount;
            }

            public int getReviewId() {
                return reviewId;
            }


            public String getSrcRealName() {
                return srcRealName;
            }

            public int getSrcUserId() {
                return srcUserId;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusName() {
                return statusName;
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

            public void setAgreeCount(int agreeCount) {
                this.agreeCount = agreeCount;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setRejectText(String rejectText) {
                this.rejectText = rejectText;
            }

            public void setReplyAvatar(String replyAvatar) {
                this.replyAvatar = replyAvatar;
            }

            public void setReplyContent(String replyContent) {
                this.replyContent = replyContent;
            }

            public void setReplyId(int replyId) {
                this.replyId = replyId;
            }

            public void setReplyRealName(String replyRealName) {
                this.replyRealName = replyRealName;
            }

            public void setReplyUserId(int replyUserId) {
                this.replyUserId = replyUserId;
            }

            public void setReviewCount(int reviewCount) {
                this.reviewCount = reviewCount;
            }

            public void setReviewId(int reviewId) {
                this.reviewId = reviewId;
            }


            public void setSrcRealName(String srcRealName) {
                this.srcRealName = srcRealName;
            }

            public void setSrcUserId(int srcUserId) {
                this.srcUserId = srcUserId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public void setTimeBefore(String timeBefore) {
                this.timeBefore = timeBefore;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }

            public void setUserHasLiked(boolean userHasLiked) {
                this.userHasLiked = userHasLiked;
            }
        }
    }
}
