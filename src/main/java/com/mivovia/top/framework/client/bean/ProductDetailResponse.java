/*
 * Holds a product-detail result as a tree of plain mutable objects: an outer envelope with a
 * status code, message, success flag and timestamp wraps one DataBean. That DataBean holds scalar
 * product fields plus share settings, buttons, rooms and suggested goods in nested static classes.
 * Every type here only stores values through setters and returns them through getters; no method
 * computes, validates or converts anything, so each field reads back exactly what was last set, or
 * its Java default. No state is shared between instances and no call order is needed, but nested
 * objects and lists must be built and attached by the caller before they can be read back.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

/**
 * Envelope object with an implicit public no-argument constructor, since none is declared; a fresh
 * instance has code 0, data null, msg null, success false and timeStamp 0 until the setters run.
 */
public class ProductDetailResponse {

    /**
     * code and success are stored separately and never checked against each other here, so any
     * pairing, such as code 0 with success false, is accepted as given; callers decide which one
     * to trust.
     */
    private int code;
    /**
     * Null until setData is called, so readers must check getData() for null before reading any
     * product field.
     */
    private DataBean data;
    private String msg;
    private boolean success;
    /**
     * Kept as a long so values above the int limit of 2147483647, such as a thirteen-digit number,
     * fit without overflow; the class never interprets the unit.
     */
    private long timeStamp;

    /**
     * Returns the raw stored number; no mapping to success or to a message happens here.
     */
    public int getCode() {
        return code;
    }

    /**
     * Returns the stored DataBean reference itself, not a copy, so changes made through it are
     * seen by every holder of this response.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Message text stored as given; null unless setMsg has run, and not required to match code or
     * success.
     */
    public String getMsg() {
        return msg;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * Uses the is-prefix form, so bean-style tools see a boolean property named success.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the given reference unchanged, including null; nothing is copied or validated.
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
     * Product payload carried inside the envelope: flat fields for ids, names, times, flags and
     * counters, plus references to nested beans and four lists. Like the outer class it has an
     * implicit no-argument constructor and only stores and returns values, with null, false or 0
     * for anything never set.
     */
    public static class DataBean {

        private String authorAvatar;
        private int authorId;
        private String authorName;
        private BottomInfoBean bottomInfo;
        private String channelId;
        /**
         * chatRights, hasRights and pdfRights are three independent flags with their own setters;
         * setting one never changes the others, so a product can report hasRights true with
         * pdfRights false.
         */
        private boolean chatRights;
        private String coverImage;
        private String currentChecked;
        /**
         * Validity times are kept as raw strings; nothing here parses them or checks that effTime
         * comes before expTime, so any text, including empty or null, is stored unchanged.
         */
        private String effTime;
        private String expTime;
        private int goodsId;
        private String goodsName;
        /**
         * hasLiked and liked are separate fields with separate accessors; neither is derived from
         * the other, so callers must pick one consistently.
         */
        private boolean hasLiked;
        private boolean hasRights;
        private boolean liked;
        private int liveStatus;
        private String logMsg;
        private String noReviewText;
        private String packageProductMark;
        private boolean pdfRights;
        /**
         * playCount and playCountDesc are set independently: setting playCount to 1200 leaves
         * playCountDesc at whatever string was last set, or null, so the two can disagree.
         */
        private int playCount;
        private String playCountDesc;
        private int productId;
        private String productIntroDesc;
        private String productName;
        private String productPic;
        /**
         * The same name also appears in ShareBean and SuggestGoodsListBean, but each is its own
         * field; nothing here keeps them equal.
         */
        private int productType;
        private RecordInfoBean recordInfo;
        /**
         * reviewFree is an int, not a boolean, so any integer is accepted; reviewsCount beside it
         * is a separate counter, not the size of any list held here.
         */
        private int reviewFree;
        private int reviewsCount;
        private int roomId;
        private ShareBean share;
        private String systemReviews;
        private String tabName;
        /**
         * title1, title2 and title3 are three independent strings; none falls back to another when
         * null.
         */
        private String title1;
        private String title2;
        private String title3;
        private int userId;
        /**
         * Each list field stays null until its setter runs, and null and empty are kept distinct;
         * code that iterates must guard against null, while an empty list just yields no elements.
         */
        private List<ButtonListBean> buttonList;
        private List<RoomListBean> roomList;
        private List<SuggestGoodsListBean> suggestGoodsList;
        /**
         * Typed as a wildcard list, so elements read through getPdfList come back only as Object
         * and nothing but null can be added through that type; callers must cast to whatever
         * element type was put in.
         */
        private List<?> pdfList;

        public String getAuthorAvatar() {
            return authorAvatar;
        }

        public int getAuthorId() {
            return authorId;
        }

        public String getAuthorName() {
            return authorName;
        }

        /**
         * Returns the nested bean or null; that type declares no fields, so a non-null result
         * carries no values to read.
         */
        public BottomInfoBean getBottomInfo() {
            return bottomInfo;
        }

        public String getChannelId() {
            return channelId;
        }

        public boolean isChatRights() {
            return chatRights;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getCurrentChecked() {
            return currentChecked;
        }

        public String getEffTime() {
            return effTime;
        }

        public String getExpTime() {
            return expTime;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public boolean isHasLiked() {
            return hasLiked;
        }

        public boolean isHasRights() {
            return hasRights;
        }

        public boolean isLiked() {
            return liked;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public String getLogMsg() {
            return logMsg;
        }

        public String getNoReviewText() {
            return noReviewText;
        }

        public String getPackageProductMark() {
            return packageProductMark;
        }

        public boolean isPdfRights() {
            return pdfRights;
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

        public String getProductIntroDesc() {
            return productIntroDesc;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPic() {
            return productPic;
        }

        public int getProductType() {
            return productType;
        }

        public RecordInfoBean getRecordInfo() {
            return recordInfo;
        }

        public int getReviewFree() {
            return reviewFree;
        }

        public int getReviewsCount() {
            return reviewsCount;
        }

        public int getRoomId() {
            return roomId;
        }

        public ShareBean getShare() {
            return share;
        }

        public String getSystemReviews() {
            return systemReviews;
        }

        public String getTabName() {
            return tabName;
        }

        public String getTitle1() {
            return title1;
        }

        public String getTitle2() {
            return title2;
        }

        public String getTitle3() {
            return title3;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * Returns the live list reference, so adding or removing through the result changes what
         * this DataBean holds; no defensive copy is made.
         */
        public List<ButtonListBean> getButtonList() {
            return buttonList;
        }

        public List<RoomListBean> getRoomList() {
            return roomList;
        }

        public List<SuggestGoodsListBean> getSuggestGoodsList() {
            return suggestGoodsList;
        }

        public List<?> getPdfList() {
            return pdfList;
        }

        public void setAuthorAvatar(String authorAvatar) {
            this.authorAvatar = authorAvatar;
        }

        public void setAuthorId(int authorId) {
            this.authorId = authorId;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public void setBottomInfo(BottomInfoBean bottomInfo) {
            this.bottomInfo = bottomInfo;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setChatRights(boolean chatRights) {
            this.chatRights = chatRights;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public void setCurrentChecked(String currentChecked) {
            this.currentChecked = currentChecked;
        }

        public void setEffTime(String effTime) {
            this.effTime = effTime;
        }

        public void setExpTime(String expTime) {
            this.expTime = expTime;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setHasLiked(boolean hasLiked) {
            this.hasLiked = hasLiked;
        }

        public void setHasRights(boolean hasRights) {
            this.hasRights = hasRights;
        }

        public void setLiked(boolean liked) {
            this.liked = liked;
        }

        public void setLiveStatus(int liveStatus) {
            this.liveStatus = liveStatus;
        }

        public void setLogMsg(String logMsg) {
            this.logMsg = logMsg;
        }

        public void setNoReviewText(String noReviewText) {
            this.noReviewText = noReviewText;
        }

        public void setPackageProductMark(String packageProductMark) {
            this.packageProductMark = packageProductMark;
        }

        public void setPdfRights(boolean pdfRights) {
            this.pdfRights = pdfRights;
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

        public void setProductIntroDesc(String productIntroDesc) {
            this.productIntroDesc = productIntroDesc;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductPic(String productPic) {
            this.productPic = productPic;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public void setRecordInfo(RecordInfoBean recordInfo) {
            this.recordInfo = recordInfo;
        }

        public void setReviewFree(int reviewFree) {
            this.reviewFree = reviewFree;
        }

        public void setReviewsCount(int reviewsCount) {
            this.reviewsCount = reviewsCount;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        public void setSystemReviews(String systemReviews) {
            this.systemReviews = systemReviews;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }

        public void setTitle1(String title1) {
            this.title1 = title1;
        }

        public void setTitle2(String title2) {
            this.title2 = title2;
        }

        public void setTitle3(String title3) {
            this.title3 = title3;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Stores the caller's list itself: later changes the caller makes to that list show
         * through getButtonList, and passing null makes the getter return null.
         */
        public void setButtonList(List<ButtonListBean> buttonList) {
            this.buttonList = buttonList;
        }

        public void setRoomList(List<RoomListBean> roomList) {
            this.roomList = roomList;
        }

        public void setSuggestGoodsList(List<SuggestGoodsListBean> suggestGoodsList) {
            this.suggestGoodsList = suggestGoodsList;
        }

        /**
         * Accepts a list of any element type because of the wildcard; the element type is not
         * recorded, so nothing checks what the list holds.
         */
        public void setPdfList(List<?> pdfList) {
            this.pdfList = pdfList;
        }

        public static class BottomInfoBean {
            public static class TopBottomTextInfoBean {

            }
        }

        /**
         * Share settings for the product: several share strings plus errMsg and a poster link.
         * Each getter returns exactly the last value set; errMsg is not consulted by any other
         * accessor, so a bean can hold an error text and share links at the same time.
         */
        public static class ShareBean {

            private int productType;
            private String shareLinkV3;
            private String shareContentV3;
            private String shareTitleV3;
            private String shareLogoV3;
            private String errMsg;
            private String linkUrlPoster;

            public String getErrMsg() {
                return errMsg;
            }

            public String getLinkUrlPoster() {
                return linkUrlPoster;
            }

            public int getProductType() {
                return productType;
            }

            public String getShareLinkV3() {
                return shareLinkV3;
            }

            public String getShareContentV3() {
                return shareContentV3;
            }

            public String getShareTitleV3() {
                return shareTitleV3;
            }

            public String getShareLogoV3() {
                return shareLogoV3;
            }

            public void setErrMsg(String errMsg) {
                this.errMsg = errMsg;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public void setShareLinkV3(String shareLinkV3) {
                this.shareLinkV3 = shareLinkV3;
            }

            public void setShareContentV3(String shareContentV3) {
                this.shareContentV3 = shareContentV3;
            }

            public void setShareTitleV3(String shareTitleV3) {
                this.shareTitleV3 = shareTitleV3;
            }

            public void setShareLogoV3(String shareLogoV3) {
                this.shareLogoV3 = shareLogoV3;
            }

            public void setLinkUrlPoster(String linkUrlPoster) {
                this.linkUrlPoster = linkUrlPoster;
            }
        }

        /**
         * One entry of DataBean's buttonList, holding a route, toast text, label, numeric code and
         * type, a disabled flag and two icon strings. Nothing here chooses between icon0 and icon1
         * or acts on showIcon; those values are only stored for the caller to read.
         */
        public static class ButtonListBean {

            private String routeUrl;
            private String toast;
            private String name;
            /**
             * A field of its own, separate from the envelope's code; the two are not related
             * anywhere in this class.
             */
            private int code;
            /**
             * An int rather than a boolean, so any integer is stored as given.
             */
            private int showIcon;
            private String icon1;
            /**
             * Defaults to false, so a button built without calling setDisabled reads as not
             * disabled.
             */
            private boolean disabled;
            private int type;
            private String icon0;

            public String getRouteUrl() {
                return routeUrl;
            }

            public String getToast() {
                return toast;
            }

            public String getName() {
                return name;
            }

            public int getCode() {
                return code;
            }

            public int getShowIcon() {
                return showIcon;
            }

            public String getIcon1() {
                return icon1;
            }

            public boolean isDisabled() {
                return disabled;
            }

            public int getType() {
                return type;
            }

            public String getIcon0() {
                return icon0;
            }

            public void setRouteUrl(String routeUrl) {
                this.routeUrl = routeUrl;
            }

            public void setToast(String toast) {
                this.toast = toast;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public void setShowIcon(int showIcon) {
                this.showIcon = showIcon;
            }

            public void setIcon1(String icon1) {
                this.icon1 = icon1;
            }

            public void setDisabled(boolean disabled) {
                this.disabled = disabled;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setIcon0(String icon0) {
                this.icon0 = icon0;
            }
        }

        /**
         * One entry of DataBean's roomList. Position, timing and trial fields are stored without
         * being related: index is not checked against the entry's real place in the list, and
         * breakPoint and playTime are ints while videoTime and lastTime are strings that are never
         * parsed.
         */
        public static class RoomListBean {

            private String authorName;
            private int breakPoint;
            private String channelId;
            private int index;
            private String itemName;
            private String lastTime;
            /**
             * leftTryTime and tryRights are kept apart: a value of 0 in leftTryTime does not clear
             * tryRights, and no method here decrements the count.
             */
            private int leftTryTime;
            private String noTryToast;
            private int playTime;
            private String process;
            /**
             * Separate from DataBean's roomId; no code here matches a room entry to the parent's
             * roomId.
             */
            private int roomId;
            private String roomName;
            private boolean tryRights;
            /**
             * vid and videoId are two separate string fields with their own accessors; setting one
             * leaves the other untouched.
             */
            private String vid;
            private String videoId;
            private String videoTime;

            public String getAuthorName() {
                return authorName;
            }

            public int getBreakPoint() {
                return breakPoint;
            }

            public String getChannelId() {
                return channelId;
            }

            public int getIndex() {
                return index;
            }

            public String getItemName() {
                return itemName;
            }

            public String getLastTime() {
                return lastTime;
            }

            public int getLeftTryTime() {
                return leftTryTime;
            }

            public String getNoTryToast() {
                return noTryToast;
            }

            public int getPlayTime() {
                return playTime;
            }

            public String getProcess() {
                return process;
            }

            public int getRoomId() {
                return roomId;
            }

            public String getRoomName() {
                return roomName;
            }

            public boolean isTryRights() {
                return tryRights;
            }

            public String getVid() {
                return vid;
            }

            public String getVideoId() {
                return videoId;
            }

            public String getVideoTime() {
                return videoTime;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public void setBreakPoint(int breakPoint) {
                this.breakPoint = breakPoint;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setLastTime(String lastTime) {
                this.lastTime = lastTime;
            }

            public void setLeftTryTime(int leftTryTime) {
                this.leftTryTime = leftTryTime;
            }

            public void setNoTryToast(String noTryToast) {
                this.noTryToast = noTryToast;
            }

            public void setPlayTime(int playTime) {
                this.playTime = playTime;
            }

            public void setProcess(String process) {
                this.process = process;
            }

            public void setRoomId(int roomId) {
                this.roomId = roomId;
            }

            public void setRoomName(String roomName) {
                this.roomName = roomName;
            }

            public void setTryRights(boolean tryRights) {
                this.tryRights = tryRights;
            }

            public void setVid(String vid) {
                this.vid = vid;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }

            public void setVideoTime(String videoTime) {
                this.videoTime = videoTime;
            }
        }

        public static class RecordInfoBean {

        }

        /**
         * One entry of DataBean's suggestGoodsList, describing another goods item with ids,
         * author, banner and logo strings, a route, play counts and live status, all stored
         * without checks.
         */
        public static class SuggestGoodsListBean {

            private int authorId;
            private String authorName;
            /**
             * bannerShowTime and showTime are plain strings like the effTime and expTime beside
             * them; none is parsed or compared here.
             */
            private String bannerShowTime;
            private String bannerUrl;
            private String effTime;
            private String expTime;
            private int goodsId;
            private String goodsName;
            /**
             * hasInfo and hasRights default to false until set, as does every boolean in these
             * beans.
             */
            private boolean hasInfo;
            private boolean hasRights;
            /**
             * liveStatus as an int and liveStatusName as a string are set separately, so the name
             * is never derived from the number.
             */
            private int liveStatus;
            private String liveStatusName;
            private String logoUrl;
            private int playCount;
            private String playCountDesc;
            private int productId;
            private int productType;
            private String routeUrl;
            private String showTime;
            /**
             * sortCode is only stored; neither this class nor DataBean orders suggestGoodsList by
             * it, so the list keeps the order in which it was built.
             */
            private int sortCode;
            private String stageDesc;

            public int getAuthorId() {
                return authorId;
            }

            public String getAuthorName() {
                return authorName;
            }

            public String getBannerShowTime() {
                return bannerShowTime;
            }

            public String getBannerUrl() {
                return bannerUrl;
            }

            public String getEffTime() {
                return effTime;
            }

            public String getExpTime() {
                return expTime;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public boolean isHasInfo() {
                return hasInfo;
            }

            public boolean isHasRights() {
                return hasRights;
            }

            public int getLiveStatus() {
                return liveStatus;
            }

            public String getLiveStatusName() {
                return liveStatusName;
            }

            public String getLogoUrl() {
                return logoUrl;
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

            public int getProductType() {
                return productType;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public String getShowTime() {
                return showTime;
            }

            public int getSortCode() {
                return sortCode;
            }

            public String getStageDesc() {
                return stageDesc;
            }

            public void setAuthorId(int authorId) {
                this.authorId = authorId;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public void setBannerShowTime(String bannerShowTime) {
                this.bannerShowTime = bannerShowTime;
            }

            public void setBannerUrl(String bannerUrl) {
                this.bannerUrl = bannerUrl;
            }

            public void setEffTime(String effTime) {
                this.effTime = effTime;
            }

            public void setExpTime(String expTime) {
                this.expTime = expTime;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setHasInfo(boolean hasInfo) {
                this.hasInfo = hasInfo;
            }

            public void setHasRights(boolean hasRights) {
                this.hasRights = hasRights;
            }

            public void setLiveStatus(int liveStatus) {
                this.liveStatus = liveStatus;
            }

            public void setLiveStatusName(String liveStatusName) {
                this.liveStatusName = liveStatusName;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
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

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public void setRouteUrl(String routeUrl) {
                this.routeUrl = routeUrl;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }

            public void setSortCode(int sortCode) {
                this.sortCode = sortCode;
            }

            public void setStageDesc(String stageDesc) {
                this.stageDesc = stageDesc;
            }
        }
    }
}
