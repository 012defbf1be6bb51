/*
 * Holds one nested record for live and recorded sessions as plain mutable state: an outer envelope
 * with a numeric code, a success flag, a message, a long timestamp and one DataBean payload.
 * DataBean carries counts, titles, sale and alert texts, one ProductsGoodsTopLiveBean, and lists
 * of LivingListBean, IntroListBean and TeacherList entries. Its free, recorded and live session
 * lists all reuse LivingListBean. Every member is a private field behind a getter and setter that
 * do no validation, derivation or copying, so values go in through setters and come out unchanged.
 * Nothing is computed across fields, so callers must keep related values consistent.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

/***
 * 直播和录播
 */
public class TopLiveGLBean {

    /**
     * Status number of the envelope; it is stored apart from success, and nothing here ties one to
     * the other, so a caller that checks only one of them may see a different outcome from one
     * that checks the other.
     */
    private int code;
    /**
     * Defaults to false until setSuccess is called, so a freshly constructed object reads as
     * unsuccessful.
     */
    private boolean success;
    /**
     * Text message of the envelope; null until set, and no empty-string default is applied.
     */
    private String msg;
    /**
     * The only link to the payload; null until setData runs, so getData().getLivingCount() on a
     * new object throws NullPointerException.
     */
    private DataBean data;
    /**
     * Held as a long and passed through untouched; this class assigns it no unit or epoch.
     */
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

    /**
     * Like every setter in this file, this assigns the field with no range check, so any int, zero
     * and negative values included, is kept as given.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the caller's DataBean reference itself, so later changes the caller makes to that
     * object show through getData.
     */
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

    /**
     * Static nested, so it can be built with new TopLiveGLBean.DataBean() without an outer
     * instance, and several envelopes may share one payload object.
     */
    public static class DataBean {
        /**
         * Count kept separately from livingList; setLivingList does not update it, so the count
         * and the list size can differ unless the caller sets both.
         */
        private int livingCount;
        private String playbackTitle;
        private String livingTitle;
        private String productTitle;
        private String freeLivingTitle;
        /**
         * Separate from freeLivingList; setting the list leaves this count alone, for example a
         * three-element list with the count still at 0.
         */
        private int freeLivingCount;
        /**
         * Plain flag next to the two texts below; nothing in this class picks onSaleIsTrue or
         * onSaleIsFalse from it, so that choice belongs to the caller.
         */
        private boolean onSale;
        /**
         * This text and onSaleIsFalse are stored independently of onSale and of each other, and
         * either may stay null.
         */
        private String onSaleIsTrue;
        private String onSaleIsFalse;
        private String productIntroPic;
        private String productIntroTitle;
        private String productIntroDesc;
        private String productIntroSmallPic;
        private String alertText;
        private String alertLink;
        /**
         * Held as an int rather than a boolean, and no set of allowed values is enforced here.
         */
        private int isLike;
        /**
         * Independent of playbackList, in the same way livingCount is independent of livingList.
         */
        private int playbackCount;
        /**
         * Single nested record, distinct from the list entries below; null until
         * setProductsGoodsTopLive is called.
         */
        private ProductsGoodsTopLiveBean productsGoodsTopLive;
        private boolean buyComplete;
        /**
         * Stored as an int and passed through unchanged; nothing here checks it against any other
         * field.
         */
        private int userId;
        /**
         * This list, playbackList and livingList share the LivingListBean element type, so one
         * entry object could sit in more than one list, and a change to it would show in each.
         */
        private List<LivingListBean> freeLivingList;
        private List<LivingListBean> playbackList;
        private List<LivingListBean> livingList;
        /**
         * Each list field starts as null, not empty, so a caller iterating it without a null check
         * throws on a fresh object.
         */
        private List<IntroListBean> introList;
        /**
         * Element type TeacherList is a nested class here, not a List type; each element holds two
         * name strings.
         */
        private List<TeacherList> teacherList;


        public int getLivingCount() {
            return livingCount;
        }

        public String getPlaybackTitle() {
            return playbackTitle;
        }

        public String getLivingTitle() {
            return livingTitle;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public String getFreeLivingTitle() {
            return freeLivingTitle;
        }

        public int getFreeLivingCount() {
            return freeLivingCount;
        }

        public boolean isOnSale() {
            return onSale;
        }

        public String getOnSaleIsTrue() {
            return onSaleIsTrue;
        }

        public String getOnSaleIsFalse() {
            return onSaleIsFalse;
        }

        public String getProductIntroPic() {
            return productIntroPic;
        }

        public String getProductIntroTitle() {
            return productIntroTitle;
        }

        public String getProductIntroDesc() {
            return productIntroDesc;
        }

        public String getProductIntroSmallPic() {
            return productIntroSmallPic;
        }

        public String getAlertText() {
            return alertText;
        }

        public String getAlertLink() {
            return alertLink;
        }

        public int getIsLike() {
            return isLike;
        }

        public int getPlaybackCount() {
            return playbackCount;
        }

        public ProductsGoodsTopLiveBean getProductsGoodsTopLive() {
            return productsGoodsTopLive;
        }

        public boolean isBuyComplete() {
            return buyComplete;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * Returns the stored list itself, so adding to or removing from the result changes this
         * DataBean's contents.
         */
        public List<LivingListBean> getLivingList() {
            return livingList;
        }


        public List<LivingListBean> getPlaybackList() {
            return playbackList;
        }

        /**
         * Keeps the caller's list reference without copying, so the caller and this object share
         * one list after the call.
         */
        public void setPlaybackList(List<LivingListBean> playbackList) {
            this.playbackList = playbackList;
        }


        public List<IntroListBean> getIntroList() {
            return introList;
        }

        public List<TeacherList> getTeacherList() {
            return teacherList;
        }

        /**
         * Same sharing as the other list setters: the passed list object becomes this field, and
         * null is accepted.
         */
        public void setTeacherList(List<TeacherList> teacherList) {
            this.teacherList = teacherList;
        }


        public List<LivingListBean> getFreeLivingList() {
            return freeLivingList;
        }

        /**
         * Stored as given; no check against livingList.size() is made, so keeping the two in step
         * is up to the caller.
         */
        public void setLivingCount(int livingCount) {
            this.livingCount = livingCount;
        }

        public void setPlaybackTitle(String playbackTitle) {
            this.playbackTitle = playbackTitle;
        }

        public void setLivingTitle(String livingTitle) {
            this.livingTitle = livingTitle;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }

        public void setFreeLivingTitle(String freeLivingTitle) {
            this.freeLivingTitle = freeLivingTitle;
        }

        public void setFreeLivingCount(int freeLivingCount) {
            this.freeLivingCount = freeLivingCount;
        }

        /**
         * Changing this flag leaves onSaleIsTrue and onSaleIsFalse untouched.
         */
        public void setOnSale(boolean onSale) {
            this.onSale = onSale;
        }

        public void setOnSaleIsTrue(String onSaleIsTrue) {
            this.onSaleIsTrue = onSaleIsTrue;
        }

        public void setOnSaleIsFalse(String onSaleIsFalse) {
            this.onSaleIsFalse = onSaleIsFalse;
        }

        public void setProductIntroPic(String productIntroPic) {
            this.productIntroPic = productIntroPic;
        }

        public void setProductIntroTitle(String productIntroTitle) {
            this.productIntroTitle = productIntroTitle;
        }

        public void setProductIntroDesc(String productIntroDesc) {
            this.productIntroDesc = productIntroDesc;
        }

        public void setProductIntroSmallPic(String productIntroSmallPic) {
            this.productIntroSmallPic = productIntroSmallPic;
        }

        public void setAlertText(String alertText) {
            this.alertText = alertText;
        }

        public void setAlertLink(String alertLink) {
            this.alertLink = alertLink;
        }

        /**
         * Accepts any int; this method applies no mapping to a boolean.
         */
        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public void setPlaybackCount(int playbackCount) {
            this.playbackCount = playbackCount;
        }

        /**
         * Keeps the passed reference, so later edits to that ProductsGoodsTopLiveBean show through
         * getProductsGoodsTopLive.
         */
        public void setProductsGoodsTopLive(ProductsGoodsTopLiveBean productsGoodsTopLive) {
            this.productsGoodsTopLive = productsGoodsTopLive;
        }

        public void setBuyComplete(boolean buyComplete) {
            this.buyComplete = buyComplete;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }


        /**
         * Does not change freeLivingCount; a caller replacing the list must set the count as well
         * if both are read.
         */
        public void setFreeLivingList(List<LivingListBean> freeLivingList) {
            this.freeLivingList = freeLivingList;
        }


        public void setLivingList(List<LivingListBean> livingList) {
            this.livingList = livingList;
        }

        /**
         * Null or empty lists are stored as given; nothing here tells the two apart.
         */
        public void setIntroList(List<IntroListBean> introList) {
            this.introList = introList;
        }

        /**
         * Static nested record held by DataBean as a single value; it repeats goods and play-count
         * fields that also appear on LivingListBean, and nothing here keeps the two copies in
         * step.
         */
        public static class ProductsGoodsTopLiveBean {

            private int goodsId;
            private String goodsName;
            private String authorName;
            private String logoUrl;
            /**
             * Numeric status paired with liveStsDesc as text; the two are set separately and never
             * checked against each other.
             */
            private int liveSts;
            private String liveStsDesc;
            /**
             * Raw count kept beside the playCountDesc text; neither is derived from the other
             * here, so both must be set to agree.
             */
            private int playCount;
            private String playCountDesc;
            private int productId;
            private String productName;
            private String liveVid;
            private String liveLink;
            /**
             * Plain int with a default of 0 until setGuideId runs; no value is reserved by this
             * class.
             */
            private int guideId;

            public int getGoodsId() {
                return goodsId;
            }

            public int getGuideId() {
                return guideId;
            }

            public void setGuideId(int guideId) {
                this.guideId = guideId;
            }

            public String getLiveLink() {
                return liveLink;
            }

            public void setLiveLink(String liveLink) {
                this.liveLink = liveLink;
            }


            public String getGoodsName() {
                return goodsName;
            }

            public String getAuthorName() {
                return authorName;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public int getLiveSts() {
                return liveSts;
            }

            public String getLiveStsDesc() {
                return liveStsDesc;
            }

            public int getPlayCount() {
                return playCount;
            }

            public String getPlayCountDesc() {
                return playCountDesc;
            }

            public int getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getLiveVid() {
                return liveVid;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public void setLiveSts(int liveSts) {
                this.liveSts = liveSts;
            }

            public void setLiveStsDesc(String liveStsDesc) {
                this.liveStsDesc = liveStsDesc;
            }

            public void setPlayCount(int playCount) {
                this.playCount = playCount;
            }

            public void setPlayCountDesc(String playCountDesc) {
                this.playCountDesc = playCountDesc;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setLiveVid(String liveVid) {
                this.liveVid = liveVid;
            }
        }

        /**
         * Three string fields for one intro entry, each null until set, with no check that any of
         * them is present.
         */
        public static class IntroListBean {

            private String productIntroTrialTitle;
            private String productIntroVid;
            private String productIntroTrialVidPPic;


            public String getProductIntroTrialTitle() {
                return productIntroTrialTitle;
            }

            public String getProductIntroVid() {
                return productIntroVid;
            }

            public String getProductIntroTrialVidPPic() {
                return productIntroTrialVidPPic;
            }

            public void setProductIntroTrialTitle(String productIntroTrialTitle) {
                this.productIntroTrialTitle = productIntroTrialTitle;
            }

            public void setProductIntroVid(String productIntroVid) {
                this.productIntroVid = productIntroVid;
            }

            public void setProductIntroTrialVidPPic(String productIntroTrialVidPPic) {
                this.productIntroTrialVidPPic = productIntroTrialVidPPic;
            }
        }


        /**
         * Static nested element type for teacherList; realName and username are stored separately,
         * and either may be null.
         */
        public static class TeacherList {

            private String realName;
            private String username;

            public String getRealName() {
                return realName;
            }

            public String getUsername() {
                return username;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }

        /**
         * Shared element type of the free, recorded and live lists; one object type describes
         * every kind of session, so a field such as status or replayType may matter for only some
         * of those lists.
         */
        public static class LivingListBean {

            /**
             * Numeric code stored apart from the statusName text; this class never derives one
             * from the other.
             */
            private int status;
            private int roomId;
            private int goodsId;
            /**
             * An int, not a boolean; no allowed values are enforced, and it is not tied to
             * hasRights.
             */
            private int isFree;
            /**
             * The field is named isAlert and read through isAlert(), but written through
             * setAlert(int), so code looking for it must use those exact names.
             */
            private int isAlert;
            private String logoUrl;
            private String showTime;
            private String expTime;
            private String effTime;
            private String avatar;
            private String goodsName;
            /**
             * Any int is accepted; no meaning or range is attached to it in this class.
             */
            private int replayType;
            private String blvChannelId;
            /**
             * Stored as an int beside the string blvChannelId; the pair is set through two
             * separate setters.
             */
            private int blvChannelType;
            private String author;
            private String statusName;
            private int playCount;
            private String playCountDesc;
            /**
             * Text paired with the isAlert int; each is set on its own and either may be empty.
             */
            private String  alertContent;

            /**
             * The three booleans below default to false; isLearning is read through isIsLearning()
             * and written through setIsLearning.
             */
            private boolean isLearning;
            private boolean changed;
            private boolean hasRights;

            public String getAlertContent() {
                return alertContent;
            }

            public void setAlertContent(String alertContent) {
                this.alertContent = alertContent;
            }

            public int getStatus() {
                return status;
            }

            public int getRoomId() {
                return roomId;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public int getIsFree() {
                return isFree;
            }

            /**
             * Returns the int field as is, despite the is prefix usually used for boolean getters.
             */
            public int isAlert() {
                return isAlert;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getShowTime() {
                return showTime;
            }

            public String getExpTime() {
                return expTime;
            }

            public String getEffTime() {
                return effTime;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public int getReplayType() {
                return replayType;
            }

            public String getBlvChannelId() {
                return blvChannelId;
            }

            public int getBlvChannelType() {
                return blvChannelType;
            }

            public String getAuthor() {
                return author;
            }

            public String getStatusName() {
                return statusName;
            }

            public int getPlayCount() {
                return playCount;
            }

            public String getPlayCountDesc() {
                return playCountDesc;
            }

            public boolean isHasRights() {
                return hasRights;
            }

            public boolean isChanged() {
                return changed;
            }

            /**
             * Getter carries a doubled prefix because the field itself starts with is; callers
             * must use this exact name.
             */
            public boolean isIsLearning() {
                return isLearning;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setRoomId(int roomId) {
                this.roomId = roomId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setIsFree(int isFree) {
                this.isFree = isFree;
            }

            /**
             * The parameter is named alert but assigns the isAlert field; no this. prefix is
             * needed because the names differ.
             */
            public void setAlert(int alert) {
                isAlert = alert;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }

            public void setExpTime(String expTime) {
                this.expTime = expTime;
            }

            public void setEffTime(String effTime) {
                this.effTime = effTime;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setReplayType(int replayType) {
                this.replayType = replayType;
            }

            public void setBlvChannelId(String blvChannelId) {
                this.blvChannelId = blvChannelId;
            }

            public void setBlvChannelType(int blvChannelType) {
                this.blvChannelType = blvChannelType;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public void setPlayCount(int playCount) {
                this.playCount = playCount;
            }

            public void setPlayCountDesc(String playCountDesc) {
                this.playCountDesc = playCountDesc;
            }

            public void setHasRights(boolean hasRights) {
                this.hasRights = hasRights;
            }

            public void setChanged(boolean changed) {
                this.changed = changed;
            }

            /**
             * Stores the boolean as given; it is not checked against hasRights, changed or any
             * other field.
             */
            public void setIsLearning(boolean isLearning) {
                this.isLearning = isLearning;
            }
        }
    }
}
