/*
 * Mutable model for a product page response: an envelope of code, msg, success and timeStamp
 * around one DataBean payload. DataBean gathers product text and images, sale and like flags, and
 * one featured ProductsGoodsTopLiveBean. It also has three LivingListBean lists, for free, live
 * and playback entries, each paired with its own count and title, plus intro videos and teachers.
 * Unset numbers read 0 and unset flags read false, while strings, nested beans and lists read
 * null. No method validates or copies: each setter keeps the reference it is given and each getter
 * returns it.
 */
package com.mivovia.top.framework.client.toplivepackage;

import java.util.List;

public class TopLiveGLBean {

    /**
     * Primitive int, so an instance that was never set reports 0; a zero code and a missing one
     * look the same to a caller.
     */
    private int code;
    private DataBean data;
    private String msg;
    /**
     * Primitive boolean that defaults to false; nothing here keeps it consistent with code.
     */
    private boolean success;
    /**
     * Primitive long that is 0 until set; this class fixes no unit for it.
     */
    private long timeStamp;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored DataBean, or null if none was set; the caller gets the live object, not a
     * copy.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Static nested, so a DataBean can exist without a TopLiveGLBean; it holds the payload and
     * declares the entry types below.
     */
    public static class DataBean {

        /**
         * alertText and alertLink are independent strings; either can be set without the other.
         */
        private String alertLink;
        private String alertText;
        private boolean buyComplete;
        /**
         * A stored count kept next to freeLivingList; nothing links it to the list size, so a
         * count of 5 can sit beside a list of 3 entries.
         */
        private int freeLivingCount;
        private String freeLivingTitle;
        /**
         * An int, not a boolean, read through getIsLike; this class gives no meaning to its
         * values.
         */
        private int isLike;
        private int livingCount;
        private String livingTitle;
        /**
         * onSale, onSaleIsTrue and onSaleIsFalse are stored independently; this class never picks
         * one of the two strings by the flag, so any such choice is left to the caller.
         */
        private boolean onSale;
        private String onSaleIsFalse;
        private String onSaleIsTrue;
        private int playbackCount;
        private String playbackTitle;
        private String productIntroDesc;
        private String productIntroPic;
        /**
         * productIntroPic and productIntroSmallPic are separate strings; neither is derived from
         * the other.
         */
        private String productIntroSmallPic;
        private String productIntroTitle;
        private String productTitle;
        /**
         * A single featured entry with its own goods and live-status fields, separate from the
         * entries held in the three lists.
         */
        private ProductsGoodsTopLiveBean productsGoodsTopLive;
        private int userId;
        /**
         * freeLivingList, livingList and playbackList share the LivingListBean type, so code
         * written against that type can read entries from any of them; each list is null until
         * set.
         */
        private List<LivingListBean> freeLivingList;
        private List<IntroListBean> introList;
        private List<LivingListBean> livingList;
        private List<LivingListBean> playbackList;
        /**
         * Holds TeacherList objects, each one a single teacher despite the type's name.
         */
        private List<TeacherList> teacherList;

        public boolean isBuyComplete() {
            return buyComplete;
        }

        public void setBuyComplete(boolean buyComplete) {
            this.buyComplete = buyComplete;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public List<TeacherList> getTeacherList() {
            return teacherList;
        }

        /**
         * Stores the list reference itself, so later changes the caller makes to that list show
         * through getTeacherList.
         */
        public void setTeacherList(List<TeacherList> teacherList) {
            this.teacherList = teacherList;
        }

        public int getFreeLivingCount() {
            return freeLivingCount;
        }

        public void setFreeLivingCount(int freeLivingCount) {
            this.freeLivingCount = freeLivingCount;
        }

        public String getFreeLivingTitle() {
            return freeLivingTitle;
        }

        public void setFreeLivingTitle(String freeLivingTitle) {
            this.freeLivingTitle = freeLivingTitle;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public List<LivingListBean> getFreeLivingList() {
            return freeLivingList;
        }

        public void setFreeLivingList(List<LivingListBean> freeLivingList) {
            this.freeLivingList = freeLivingList;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }

        public String getProductIntroTitle() {
            return productIntroTitle;
        }

        public void setProductIntroTitle(String productIntroTitle) {
            this.productIntroTitle = productIntroTitle;
        }

        public String getProductIntroDesc() {
            return productIntroDesc;
        }

        public void setProductIntroDesc(String productIntroDesc) {
            this.productIntroDesc = productIntroDesc;
        }

        public String getProductIntroPic() {
            return productIntroPic;
        }

        public void setProductIntroPic(String productIntroPic) {
            this.productIntroPic = productIntroPic;
        }

        public String getProductIntroSmallPic() {
            return productIntroSmallPic;
        }

        public void setProductIntroSmallPic(String productIntroSmallPic) {
            this.productIntroSmallPic = productIntroSmallPic;
        }

        public boolean isOnSale() {
            return onSale;
        }

        public void setOnSale(boolean onSale) {
            this.onSale = onSale;
        }

        public String getOnSaleIsTrue() {
            return onSaleIsTrue;
        }

        public void setOnSaleIsTrue(String onSaleIsTrue) {
            this.onSaleIsTrue = onSaleIsTrue;
        }

        public String getOnSaleIsFalse() {
            return onSaleIsFalse;
        }

        public void setOnSaleIsFalse(String onSaleIsFalse) {
            this.onSaleIsFalse = onSaleIsFalse;
        }

        public String getAlertText() {
            return alertText;
        }

        public void setAlertText(String alertText) {
            this.alertText = alertText;
        }

        public String getAlertLink() {
            return alertLink;
        }

        public void setAlertLink(String alertLink) {
            this.alertLink = alertLink;
        }

        /**
         * Returns the stored count, not livingList.size(); the two are set separately.
         */
        public int getLivingCount() {
            return livingCount;
        }

        public void setLivingCount(int livingCount) {
            this.livingCount = livingCount;
        }

        public String getLivingTitle() {
            return livingTitle;
        }

        public void setLivingTitle(String livingTitle) {
            this.livingTitle = livingTitle;
        }

        public int getPlaybackCount() {
            return playbackCount;
        }

        public void setPlaybackCount(int playbackCount) {
            this.playbackCount = playbackCount;
        }

        public String getPlaybackTitle() {
            return playbackTitle;
        }

        public void setPlaybackTitle(String playbackTitle) {
            this.playbackTitle = playbackTitle;
        }

        public ProductsGoodsTopLiveBean getProductsGoodsTopLive() {
            return productsGoodsTopLive;
        }

        public void setProductsGoodsTopLive(ProductsGoodsTopLiveBean productsGoodsTopLive) {
            this.productsGoodsTopLive = productsGoodsTopLive;
        }

        public List<IntroListBean> getIntroList() {
            return introList;
        }

        public void setIntroList(List<IntroListBean> introList) {
            this.introList = introList;
        }

        public List<LivingListBean> getLivingList() {
            return livingList;
        }

        public void setLivingList(List<LivingListBean> livingList) {
            this.livingList = livingList;
        }

        public List<LivingListBean> getPlaybackList() {
            return playbackList;
        }

        public void setPlaybackList(List<LivingListBean> playbackList) {
            this.playbackList = playbackList;
        }

        /**
         * One session entry, used with the same shape in all three DataBean lists, so fields such
         * as status and replayType read the same way whichever list holds the entry.
         */
        public static class LivingListBean {

            private String alertContent;
            private String author;
            private String avatar;
            private String blvChannelId;
            /**
             * blvChannelType is an int while blvChannelId is a String; the two are set separately.
             */
            private int blvChannelType;
            private boolean changed;
            /**
             * effTime and expTime are raw strings with no parsing or ordering check, so an expTime
             * earlier than effTime is stored without error.
             */
            private String effTime;
            private String expTime;
            private int goodsId;
            private String goodsName;
            private boolean hasRights;
            /**
             * An int field read by isAlert() and written by setAlert(int), not the
             * getIsFree/setIsFree style used for isFree.
             */
            private int isAlert;
            private int isFree;
            /**
             * A boolean whose getter is isIsLearning and whose setter is setIsLearning, since the
             * field name already starts with is.
             */
            private boolean isLearning;
            private String logoUrl;
            /**
             * playCount and playCountDesc are set separately; the description is not computed from
             * the number here.
             */
            private int playCount;
            private String playCountDesc;
            private int replayType;
            /**
             * A primitive int, so an entry without a room reads 0.
             */
            private int roomId;
            private String showTime;
            /**
             * status and statusName are independent; changing one does not update the other.
             */
            private int status;
            private String statusName;

            /**
             * Despite the is-prefix this returns the int unchanged, for example 1 stays 1, so it
             * cannot stand alone in a condition and has to be compared to a number.
             */
            public int isAlert() {
                return isAlert;
            }

            public void setAlert(int isAlert) {
                this.isAlert = isAlert;
            }

            public String getAlertContent() {
                return alertContent;
            }

            public void setAlertContent(String alertContent) {
                this.alertContent = alertContent;
            }

            public int getIsFree() {
                return isFree;
            }

            public void setIsFree(int isFree) {
                this.isFree = isFree;
            }

            public int getBlvChannelType() {
                return blvChannelType;
            }

            public void setBlvChannelType(int blvChannelType) {
                this.blvChannelType = blvChannelType;
            }

            public int getReplayType() {
                return replayType;
            }

            public void setReplayType(int replayType) {
                this.replayType = replayType;
            }

            public int getRoomId() {
                return roomId;
            }

            public void setRoomId(int roomId) {
                this.roomId = roomId;
            }

            public String getBlvChannelId() {
                return blvChannelId;
            }

            public void setBlvChannelId(String blvChannelId) {
                this.blvChannelId = blvChannelId;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getPlayCount() {
                return playCount;
            }

            public void setPlayCount(int playCount) {
                this.playCount = playCount;
            }

            public String getPlayCountDesc() {
                return playCountDesc;
            }

            public void setPlayCountDesc(String playCountDesc) {
                this.playCountDesc = playCountDesc;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public boolean isHasRights() {
                return hasRights;
            }

            public void setHasRights(boolean hasRights) {
                this.hasRights = hasRights;
            }

            /**
             * Returns the boolean isLearning field, false unless set.
             */
            public boolean isIsLearning() {
                return isLearning;
            }

            public void setIsLearning(boolean isLearning) {
                this.isLearning = isLearning;
            }

            public boolean isChanged() {
                return changed;
            }

            public void setChanged(boolean changed) {
                this.changed = changed;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public String getShowTime() {
                return showTime;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }

            public String getEffTime() {
                return effTime;
            }

            public void setEffTime(String effTime) {
                this.effTime = effTime;
            }

            public String getExpTime() {
                return expTime;
            }

            public void setExpTime(String expTime) {
                this.expTime = expTime;
            }
        }

        /**
         * Featured product with live-stream data; liveSts holds an int code and liveStsDesc holds
         * text, and the two are stored independently.
         */
        public static class ProductsGoodsTopLiveBean {

            private String authorName;
            private int goodsId;
            private String goodsName;
            private int guideId;
            private String liveLink;
            private int liveSts;
            private String liveStsDesc;
            private String liveVid;
            private String logoUrl;
            private int playCount;
            private String playCountDesc;
            /**
             * productId and goodsId are separate primitive ints that default to 0; nothing here
             * ties one to the other.
             */
            private int productId;
            private String productName;

            public String getLiveLink() {
                return liveLink;
            }

            public void setLiveLink(String liveLink) {
                this.liveLink = liveLink;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public int getLiveSts() {
                return liveSts;
            }

            public void setLiveSts(int liveSts) {
                this.liveSts = liveSts;
            }

            public String getLiveVid() {
                return liveVid;
            }

            public void setLiveVid(String liveVid) {
                this.liveVid = liveVid;
            }

            public String getLiveStsDesc() {
                return liveStsDesc;
            }

            public void setLiveStsDesc(String liveStsDesc) {
                this.liveStsDesc = liveStsDesc;
            }

            public int getPlayCount() {
                return playCount;
            }

            public void setPlayCount(int playCount) {
                this.playCount = playCount;
            }

            public String getPlayCountDesc() {
                return playCountDesc;
            }

            public void setPlayCountDesc(String playCountDesc) {
                this.playCountDesc = playCountDesc;
            }

            public String getAuthorName() {
                return authorName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public int getGuideId() {
                return guideId;
            }

            public void setGuideId(int guideId) {
                this.guideId = guideId;
            }
        }

        /**
         * One intro video entry made of a title, a picture string and a video id string, each null
         * until set.
         */
        public static class IntroListBean {

            private String productIntroTrialTitle;
            private String productIntroTrialVidPPic;
            private String productIntroVid;

            public String getProductIntroVid() {
                return productIntroVid;
            }

            public void setProductIntroVid(String productIntroVid) {
                this.productIntroVid = productIntroVid;
            }

            public String getProductIntroTrialTitle() {
                return productIntroTrialTitle;
            }

            public void setProductIntroTrialTitle(String productIntroTrialTitle) {
                this.productIntroTrialTitle = productIntroTrialTitle;
            }

            public String getProductIntroTrialVidPPic() {
                return productIntroTrialVidPPic;
            }

            public void setProductIntroTrialVidPPic(String productIntroTrialVidPPic) {
                this.productIntroTrialVidPPic = productIntroTrialVidPPic;
            }
        }


        /**
         * A single teacher record despite the list-like name; DataBean keeps a List of these.
         */
        public static class TeacherList {

            /**
             * realName and username are separate strings, and either may be null independently.
             */
            private String realName;
            private String username;

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
