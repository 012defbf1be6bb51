/*
 * Models a server response about notes: an envelope with a numeric code, a message, a success flag
 * and a data payload. The payload's typed parts are a review-config block and a list of notes, and
 * each note carries its own list of replies. Every class is plain mutable state whose getters
 * return what the setters or a deserializer stored, with no checks or derived values. Only
 * ReviewConfig has its own parser, objectFromData, which fills it from JSON through Gson. No
 * naming annotations are present, so a field-based mapper reads JSON keys equal to the field
 * names.
 */
package com.easefun.polyv.livecloudclass.modules.data;

import com.google.gson.Gson;

import java.util.List;

public class DetailsNoteBean {

    /**
     * Kept alongside success and msg with no rule linking them here; callers choose which one to
     * trust.
     */
    private int code;
    /**
     * Null until set or deserialized, so a chain like getData().getNoteList() needs a null check
     * at each level.
     */
    private DataBean data;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Bean-style name for the boolean success field, which defaults to false, so a response
     * missing the key reads as unsuccessful.
     */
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

    /**
     * Only reviewConfig and noteList have concrete element types. The other lists are declared
     * List<?>, so their contents have no model here; if Gson fills them, the elements arrive as
     * generic maps, lists, strings, numbers or booleans.
     */
    public static class DataBean {

        private ReviewConfig reviewConfig;
        /**
         * A List<?> accepts no added elements except null, so the setter is the only way to put
         * new contents in.
         */
        private List<?> activity;
        private List<?> banner;
        private List<?> dkProductList;
        private List<?> jpProductList;
        private List<?> menu;
        private List<?> msb;
        private List<?> newer;
        /**
         * Typed element class, so a deserializer builds one NoteListBean per element; an absent
         * key leaves the field null, not an empty list.
         */
        private List<NoteListBean> noteList;
        private List<?> xtProductList;

        public List<?> getActivity() {
            return activity;
        }

        public List<?> getBanner() {
            return banner;
        }

        public List<?> getDkProductList() {
            return dkProductList;
        }

        public List<?> getJpProductList() {
            return jpProductList;
        }

        public List<?> getMenu() {
            return menu;
        }

        public List<?> getMsb() {
            return msb;
        }

        public List<?> getNewer() {
            return newer;
        }

        /**
         * Returns the stored list itself, so a caller that adds or removes notes changes this
         * bean's contents.
         */
        public List<NoteListBean> getNoteList() {
            return noteList;
        }

        public ReviewConfig getReviewConfig() {
            return reviewConfig;
        }

        public List<?> getXtProductList() {
            return xtProductList;
        }

        public void setActivity(List<?> activity) {
            this.activity = activity;
        }

        public void setBanner(List<?> banner) {
            this.banner = banner;
        }

        public void setDkProductList(List<?> dkProductList) {
            this.dkProductList = dkProductList;
        }

        public void setJpProductList(List<?> jpProductList) {
            this.jpProductList = jpProductList;
        }

        public void setMenu(List<?> menu) {
            this.menu = menu;
        }

        public void setMsb(List<?> msb) {
            this.msb = msb;
        }

        public void setNewer(List<?> newer) {
            this.newer = newer;
        }

        public void setNoteList(List<NoteListBean> noteList) {
            this.noteList = noteList;
        }

        public void setReviewConfig(ReviewConfig reviewConfig) {
            this.reviewConfig = reviewConfig;
        }

        public void setXtProductList(List<?> xtProductList) {
            this.xtProductList = xtProductList;
        }

        /**
         * Four text settings, none checked or combined here; missing ones stay null.
         */
        public static class ReviewConfig {

            private String reviewAndAnswer;
            private String reviewBizName;
            private String reviewMainTitle;
            private String reviewQuestionTitle;

            /**
             * Parses one JSON object into a new ReviewConfig with a fresh Gson instance per call.
             * Gson matches keys to field names exactly, ignores unknown keys and leaves missing
             * ones null. For example, {"reviewMainTitle":"Notes"} yields reviewMainTitle Notes and
             * three null fields. Null or empty input returns null, and malformed JSON throws
             * JsonSyntaxException.
             */
            public static ReviewConfig objectFromData(String str) {

                return new Gson().fromJson(str, ReviewConfig.class);
            }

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

            public void setReviewAndAnswer(String reviewAndAnswer) {
                this.reviewAndAnswer = reviewAndAnswer;
            }

            public void setReviewBizName(String reviewBizName) {
                this.reviewBizName = reviewBizName;
            }

            public void setReviewMainTitle(String reviewMainTitle) {
                this.reviewMainTitle = reviewMainTitle;
            }

            public void setReviewQuestionTitle(String reviewQuestionTitle) {
                this.reviewQuestionTitle = reviewQuestionTitle;
            }

        }

        /**
         * One note with its author, product, counters, moderation state and the replies under it.
         * Counters such as agreeCount, replyCount and shareCount are stored as received and never
         * recomputed, so replyCount need not equal the size of replyList.
         */
        public static class NoteListBean {

            private int agreeCount;
            private String avatar;
            private int goodsId;
            /**
             * Booleans default to false when the key is absent, so false can mean either not
             * shared or not sent.
             */
            private boolean hasShared;
            private String liveLink;
            private String noteContent;
            /**
             * int fields default to 0, so an absent id reads 0 and cannot be told apart from a
             * real 0.
             */
            private int noteId;
            private String noteTitle;
            private int productId;
            private String productLogo;
            private String productName;
            private int productReviewCount;
            private String rejectReason;
            private int replyCount;
            private int shareCount;
            /**
             * status and statusName are independent fields; nothing here maps a code to its label,
             * so both must be set together to stay consistent.
             */
            private int status;
            private String statusName;
            private String systemReviewsAnswer;
            private String systemReviewsTitle;
            /**
             * URL strings such as avatar, productLogo, tagImageUrl and liveLink are kept as given
             * with no format check.
             */
            private String tagImageUrl;
            /**
             * A preformatted text value, not a timestamp; nothing here parses it.
             */
            private String timeBefore;
            private boolean userHasLiked;
            private int userId;
            /**
             * Null when the key is missing, empty when the source sends an empty array.
             */
            private List<ReplyListBean> replyList;
            /**
             * As with hasShared, the getter is isHasRights while the key a field-based mapper
             * reads is hasRights.
             */
            private boolean hasRights;
            private String realName;

            public int getAgreeCount() {
                return agreeCount;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getGoodsId() {
                return goodsId;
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

            public String getNoteTitle() {
                return noteTitle;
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

            public String getRejectReason() {
                return rejectReason;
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

            public String getStatusName() {
                return statusName;
            }

            public String getSystemReviewsAnswer() {
                return systemReviewsAnswer;
            }

            public String getSystemReviewsTitle() {
                return systemReviewsTitle;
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

            /**
             * Bean-style getter for the hasShared field. Renaming the field, not the getter, is
             * what changes the JSON key that Gson's field-based mapping uses.
             */
            public boolean isHasShared() {
                return hasShared;
            }

            public boolean isUserHasLiked() {
                return userHasLiked;
            }

            public void setAgreeCount(int agreeCount) {
                this.agreeCount = agreeCount;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setHasShared(boolean hasShared) {
                this.hasShared = hasShared;
            }

            public void setLiveLink(String liveLink) {
                this.liveLink = liveLink;
            }

            public void setNoteContent(String noteContent) {
                this.noteContent = noteContent;
            }

            public void setNoteId(int noteId) {
                this.noteId = noteId;
            }

            public void setNoteTitle(String noteTitle) {
                this.noteTitle = noteTitle;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setProductLogo(String productLogo) {
                this.productLogo = productLogo;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setProductReviewCount(int productReviewCount) {
                this.productReviewCount = productReviewCount;
            }

            public void setRejectReason(String rejectReason) {
                this.rejectReason = rejectReason;
            }

            public void setReplyCount(int replyCount) {
                this.replyCount = replyCount;
            }

            public void setShareCount(int shareCount) {
                this.shareCount = shareCount;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public void setSystemReviewsAnswer(String systemReviewsAnswer) {
                this.systemReviewsAnswer = systemReviewsAnswer;
            }

            public void setSystemReviewsTitle(String systemReviewsTitle) {
                this.systemReviewsTitle = systemReviewsTitle;
            }

            public void setTagImageUrl(String tagImageUrl) {
                this.tagImageUrl = tagImageUrl;
            }

            public void setTimeBefore(String timeBefore) {
                this.timeBefore = timeBefore;
            }

            public void setUserHasLiked(boolean userHasLiked) {
                this.userHasLiked = userHasLiked;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public List<ReplyListBean> getReplyList() {
                return replyList;
            }

            /**
             * Replaces the list reference outright; it neither merges with earlier replies nor
             * updates replyCount.
             */
            public void setReplyList(List<ReplyListBean> replyList) {
                this.replyList = replyList;
            }

            public boolean isHasRights() {
                return hasRights;
            }

            public void setHasRights(boolean hasRights) {
                this.hasRights = hasRights;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            /**
             * One reply under a note. It carries the replying user (replyUserId, replyRealName,
             * replyAvatar), the src user pair, its own product fields, counters and moderation
             * text. As on the note, counters and status are stored verbatim.
             */
            public static class ReplyListBean {

                private int agreeCount;
                private int goodsId;
                private String logoUrl;
                private int productId;
                private String productName;
                private String replyAvatar;
                private String replyContent;
                private int replyId;
                private String replyRealName;
                private int replyUserId;
                private int reviewCount;
                private int reviewId;
                private String srcRealName;
                /**
                 * srcUserId and srcRealName form a pair separate from replyUserId and
                 * replyRealName; nothing here requires either pair to be present.
                 */
                private int srcUserId;
                private int status;
                private String statusName;
                private String timeBefore;
                private String tip;
                private boolean userHasLiked;

                /**
                 * Sits beside status and statusName with no rule tying them together; an absent
                 * key leaves it null.
                 */
                private String rejectText;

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

                /**
                 * Returns userHasLiked as stored. Toggling a like locally needs separate calls to
                 * setUserHasLiked and setAgreeCount, since neither updates the other.
                 */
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

                public String getRejectText() {
                    return rejectText;
                }

                public void setRejectText(String rejectText) {
                    this.rejectText = rejectText;
                }
            }
        }
    }
}
