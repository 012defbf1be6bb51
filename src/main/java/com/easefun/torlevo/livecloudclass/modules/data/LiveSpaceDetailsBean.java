/*
 * Holds one live space details response as plain in-memory data. An outer envelope carries a
 * status code, message, success flag and timestamp, and wraps a Data payload. That payload nests
 * download settings, a scrolling notice, a room list, action buttons, share details and suggested
 * goods. No method computes anything: each getter returns exactly what its setter last stored, and
 * any field never set keeps the Java default of 0, false or null. Callers walk the tree from
 * getData() downwards and must null-check every object and list reference on the way.
 */
package com.easefun.torlevo.livecloudclass.modules.data;

import java.io.Serializable;
import java.util.List;

/**
 * The outer envelope does not implement Serializable, unlike RoomList and SuggestGoodsList further
 * down. Its fields are stored independently, so nothing here makes success true for a particular
 * code or guarantees that data is non-null when success is true.
 */
public class LiveSpaceDetailsBean {

    /**
     * Stays null until setData is called. After that, getData() hands back that same Data instance
     * rather than a copy, so changes made through it are seen by every holder of this bean.
     */
    private Data data;
    private int code;
    private String msg;
    private boolean success;
    /**
     * Kept as a long, so it holds values beyond int range. No unit conversion happens here, and a
     * read of 0 cannot tell an unset field from one explicitly set to 0.
     */
    private long timeStamp;

    /**
     * Returns 0 when setCode was never called, which is indistinguishable from a real code of 0.
     */
    public int getCode() {
        return code;
    }

    public Data getData() {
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

    public void setData(Data data) {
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
     * Being a static nested class, it can be created without an outer instance, e.g. new
     * LiveSpaceDetailsBean.Data(), and then attached with setData. It does not implement
     * Serializable, even though its RoomList and SuggestGoodsList items do.
     */
    public static class Data {

        private String authorAvatar;
        private String authorName;
        private boolean chatRights;
        private String coverImage;
        private String currentChecked;
        private DownloadConfig downloadConfig;
        /**
         * effTime and expTime are kept as raw text. Nothing here parses or compares them, so any
         * check that expTime lies after effTime has to happen in the caller.
         */
        private String effTime;
        private String expTime;
        private String goodsName;
        private boolean hasRights;
        private int liveStatus;
        /**
         * setPdfList keeps the caller's list reference, not a copy, and getPdfList returns it
         * directly. Adding to the returned list therefore changes this bean too. The field is null
         * when unset, which differs from an empty list.
         */
        private List<String> pdfList;
        private boolean pdfRights;
        /**
         * playCount and playCountDesc are set separately and never derived from each other. For
         * example, setPlayCount(12000) leaves playCountDesc as it was, so the text can disagree
         * with the number unless both are updated together.
         */
        private int playCount;
        private String playCountDesc;
        private int productId;
        private String productMark;
        private String productName;
        private String productPic;
        private int productType;
        /**
         * RecordInfo declares no fields, so this reference tells a reader only whether an object
         * was set (non-null) or not.
         */
        private RecordInfo recordInfo;
        private int reviewFree;
        private int reviewsCount;
        /**
         * This roomId is independent of the roomId on each RoomList item; setting one never
         * updates the others.
         */
        private int roomId;
        private String systemReviews;
        private String title1;
        private String title2;
        private String title3;
        private int userId;
        private int displayTime;// 显示倒计时
        /**
         * Stored as an int rather than a boolean, so it can take more than two values; this class
         * does not restrict the range, and readers compare against a number.
         */
        private int showCalendar;// 是否显示加入日程
        private String calendarTime;// 日历时间
        private String noReviewText;
        private boolean showShoppingCart;// 是否显示购物车和立即购买
        /**
         * goodsId here and goodsId on each SuggestGoodsList item are separate fields with no link
         * kept between them.
         */
        private int goodsId;// 商品id
        /**
         * Not counted from any list held in this class. It stays 0 until setShoppingCartCount is
         * called and is never adjusted when other fields change.
         */
        private int shoppingCartCount;// 购物车数量

        private boolean liked;// 是否点赞
        private String tabName;// 系列课开启文字
        /**
         * Shares the same reference rules as pdfList: the stored list is the caller's own and may
         * be null, empty or populated. Its RoomList items are Serializable, but the list field
         * itself sits in a non-serializable Data.
         */
        private List<RoomList> roomList;// 系列课列表
        private String logMsg;// 系列课提示
        private String packageProductMark;
        private BottomInfoDTO bottomInfo; // 点击分享更多弹框显示
        private boolean hasNotification;// 是否已经订阅推送
        /**
         * Items keep the order in which the list was supplied. This class neither sorts them nor
         * filters out entries whose disabled flag is true.
         */
        private List<ButtonListBean> buttonList;
        private String productIntroDesc;

        private Share share;
        /**
         * Each SuggestGoodsList item repeats several field names also found on Data (goodsId,
         * goodsName, effTime, expTime, liveStatus, playCount, productId, productType). They are
         * separate copies with no syncing between them.
         */
        private List<SuggestGoodsList> suggestGoodsList;

        private ScrollMsgBean scrollMsg;


        public String getProductIntroDesc() {
            return productIntroDesc;
        }

        public void setProductIntroDesc(String productIntroDesc) {
            this.productIntroDesc = productIntroDesc;
        }

        public List<ButtonListBean> getButtonList() {
            return buttonList;
        }

        public void setButtonList(List<ButtonListBean> buttonList) {
            this.buttonList = buttonList;
        }

        public ScrollMsgBean getScrollMsg() {
            return scrollMsg;
        }

        public void setScrollMsg(ScrollMsgBean scrollMsg) {
            this.scrollMsg = scrollMsg;
        }

        public BottomInfoDTO getBottomInfo() {
            return bottomInfo;
        }

        public void setBottomInfo(BottomInfoDTO bottomInfo) {
            this.bottomInfo = bottomInfo;
        }

        public String getAuthorAvatar() {
            return authorAvatar;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getCurrentChecked() {
            return currentChecked;
        }

        public DownloadConfig getDownloadConfig() {
            return downloadConfig;
        }

        public String getEffTime() {
            return effTime;
        }

        public String getExpTime() {
            return expTime;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public List<String> getPdfList() {
            return pdfList;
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

        public String getProductMark() {
            return productMark;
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

        public RecordInfo getRecordInfo() {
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

        public String getSystemReviews() {
            return systemReviews;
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

        public boolean isChatRights() {
            return chatRights;
        }

        /**
         * The rights flags hasRights, chatRights and pdfRights are three independent booleans,
         * each false until set. Setting hasRights to false does not clear the other two here.
         */
        public boolean isHasRights() {
            return hasRights;
        }

        public boolean isPdfRights() {
            return pdfRights;
        }

        public void setAuthorAvatar(String authorAvatar) {
            this.authorAvatar = authorAvatar;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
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

        public void setDownloadConfig(DownloadConfig downloadConfig) {
            this.downloadConfig = downloadConfig;
        }

        public void setEffTime(String effTime) {
            this.effTime = effTime;
        }

        public void setExpTime(String expTime) {
            this.expTime = expTime;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setHasRights(boolean hasRights) {
            this.hasRights = hasRights;
        }

        public void setLiveStatus(int liveStatus) {
            this.liveStatus = liveStatus;
        }

        public void setPdfList(List<String> pdfList) {
            this.pdfList = pdfList;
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

        public void setProductMark(String productMark) {
            this.productMark = productMark;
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

        public void setRecordInfo(RecordInfo recordInfo) {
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

        public void setSystemReviews(String systemReviews) {
            this.systemReviews = systemReviews;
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

        public int getDisplayTime() {
            return displayTime;
        }

        public void setDisplayTime(int displayTime) {
            this.displayTime = displayTime;
        }

        public int getShowCalendar() {
            return showCalendar;
        }

        public void setShowCalendar(int showCalendar) {
            this.showCalendar = showCalendar;
        }

        public String getCalendarTime() {
            return calendarTime;
        }

        public void setCalendarTime(String calendarTime) {
            this.calendarTime = calendarTime;
        }

        public String getNoReviewText() {
            return noReviewText;
        }

        public void setNoReviewText(String noReviewText) {
            this.noReviewText = noReviewText;
        }

        /**
         * The shopping cart flag, goodsId and shoppingCartCount are independent. Nothing stops
         * showShoppingCart being true while goodsId is still 0.
         */
        public boolean isShowShoppingCart() {
            return showShoppingCart;
        }

        public void setShowShoppingCart(boolean showShoppingCart) {
            this.showShoppingCart = showShoppingCart;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getShoppingCartCount() {
            return shoppingCartCount;
        }

        public void setShoppingCartCount(int shoppingCartCount) {
            this.shoppingCartCount = shoppingCartCount;
        }

        public boolean isLiked() {
            return liked;
        }

        /**
         * Changes only this object's field; nothing in this class reports the change elsewhere.
         */
        public void setLiked(boolean liked) {
            this.liked = liked;
        }

        public String getTabName() {
            return tabName;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }

        public List<RoomList> getRoomList() {
            return roomList;
        }

        public void setRoomList(List<RoomList> roomList) {
            this.roomList = roomList;
        }

        public String getLogMsg() {
            return logMsg;
        }

        public void setLogMsg(String logMsg) {
            this.logMsg = logMsg;
        }

        public String getPackageProductMark() {
            return packageProductMark;
        }

        public void setPackageProductMark(String packageProductMark) {
            this.packageProductMark = packageProductMark;
        }

        public boolean isHasNotification() {
            return hasNotification;
        }

        public void setHasNotification(boolean hasNotification) {
            this.hasNotification = hasNotification;
        }

        public Share getShare() {
            return share;
        }

        public void setShare(Share share) {
            this.share = share;
        }

        public List<SuggestGoodsList> getSuggestGoodsList() {
            return suggestGoodsList;
        }

        public void setSuggestGoodsList(List<SuggestGoodsList> suggestGoodsList) {
            this.suggestGoodsList = suggestGoodsList;
        }

        /**
         * allowDownload, emailDownload and wxDownload are stored as separate switches, each with
         * its own description string. allowDownload being false does not force the other two to
         * false, so any precedence between them is left to the caller.
         */
        public static class DownloadConfig {

            private boolean allowDownload;
            private String copyrightInfo;
            private String copyrightTitle;
            /**
             * downloadType is a plain int with no range check, defaulting to 0 when unset.
             */
            private int downloadType;
            private boolean emailDownload;
            private String emailDownloadDesc;
            private boolean wxDownload;
            private String wxDownloadDesc;
            /**
             * The URL is kept as given, with no format validation or encoding applied here.
             */
            private String wxDownloadUrl;

            public String getCopyrightInfo() {
                return copyrightInfo;
            }

            public String getCopyrightTitle() {
                return copyrightTitle;
            }

            public int getDownloadType() {
                return downloadType;
            }

            public String getEmailDownloadDesc() {
                return emailDownloadDesc;
            }

            public String getWxDownloadDesc() {
                return wxDownloadDesc;
            }

            public String getWxDownloadUrl() {
                return wxDownloadUrl;
            }

            public boolean isAllowDownload() {
                return allowDownload;
            }

            public boolean isEmailDownload() {
                return emailDownload;
            }

            public boolean isWxDownload() {
                return wxDownload;
            }

            public void setAllowDownload(boolean allowDownload) {
                this.allowDownload = allowDownload;
            }

            public void setCopyrightInfo(String copyrightInfo) {
                this.copyrightInfo = copyrightInfo;
            }

            public void setCopyrightTitle(String copyrightTitle) {
                this.copyrightTitle = copyrightTitle;
            }

            public void setDownloadType(int downloadType) {
                this.downloadType = downloadType;
            }

            public void setEmailDownload(boolean emailDownload) {
                this.emailDownload = emailDownload;
            }

            public void setEmailDownloadDesc(String emailDownloadDesc) {
                this.emailDownloadDesc = emailDownloadDesc;
            }

            public void setWxDownload(boolean wxDownload) {
                this.wxDownload = wxDownload;
            }

            public void setWxDownloadDesc(String wxDownloadDesc) {
                this.wxDownloadDesc = wxDownloadDesc;
            }

            public void setWxDownloadUrl(String wxDownloadUrl) {
                this.wxDownloadUrl = wxDownloadUrl;
            }
        }

        /**
         * Colours are held as strings and never parsed here. scrollId is a long, while
         * scrollSpeed, duration and scrollRoundTime are ints, and no unit is fixed for any of them
         * in this class.
         */
        public static class ScrollMsgBean{

            private String content;
            private String textColor;
            private String position;
            private int scrollSpeed;
            private long scrollId;
            private int duration;
            private int scrollRoundTime;
            private String routeUrl;
            /**
             * Defaults to false, so a ScrollMsgBean built without calling setScrollStatus reads as
             * switched off.
             */
            private boolean scrollStatus;
            private String backgroundColor;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTextColor() {
                return textColor;
            }

            public void setTextColor(String textColor) {
                this.textColor = textColor;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public int getScrollSpeed() {
                return scrollSpeed;
            }

            public void setScrollSpeed(int scrollSpeed) {
                this.scrollSpeed = scrollSpeed;
            }

            public long getScrollId() {
                return scrollId;
            }

            public void setScrollId(long scrollId) {
                this.scrollId = scrollId;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public int getScrollRoundTime() {
                return scrollRoundTime;
            }

            public void setScrollRoundTime(int scrollRoundTime) {
                this.scrollRoundTime = scrollRoundTime;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public void setRouteUrl(String routeUrl) {
                this.routeUrl = routeUrl;
            }

            public boolean isScrollStatus() {
                return scrollStatus;
            }

            public void setScrollStatus(boolean scrollStatus) {
                this.scrollStatus = scrollStatus;
            }

            public String getBackgroundColor() {
                return backgroundColor;
            }

            public void setBackgroundColor(String backgroundColor) {
                this.backgroundColor = backgroundColor;
            }
        }

        /**
         * Holds no data. The explicit public no-arg constructor behaves the same as the implicit
         * default one. Since equals is not overridden, two instances compare equal only when they
         * are the same object.
         */
        public static class RecordInfo {

            public RecordInfo(){

            }
        }

        /**
         * Implements Serializable without declaring serialVersionUID, so the JVM computes one from
         * the class structure. Adding, removing or retyping a field changes that value, and
         * instances serialized earlier then fail to read back with InvalidClassException. Every
         * field is a String, int or boolean, so the whole object is written out.
         */
        public static class RoomList implements Serializable {

            private String channelId;
            private int childSize;
            /**
             * The field carries an "is" prefix, while its accessors are isShowItemTitle() and
             * setShowItemTitle(). JavaBeans-style tools therefore see a property named
             * showItemTitle, whereas field-based tools see isShowItemTitle. Renaming either side
             * can break whichever mapping is in use; isShowTitle below has the same split.
             */
            private boolean isShowItemTitle;

            private boolean isShowTitle;
            /**
             * The getter for this field is isIsclicked(), paired with setIsclicked(), so
             * accessor-based tools see the property name isclicked.
             */
            private boolean isclicked;
            private String itemName;
            private String lastTime;
            /**
             * leftTryTime and tryRights are stored independently; a positive leftTryTime does not
             * set tryRights, and tryRights does not reset the count.
             */
            private int leftTryTime;
            private String noTryToast;
            private int roomId;
            private String roomName;
            private boolean tryRights;
            /**
             * playTime and breakPoint are unrelated ints here, and nothing keeps breakPoint within
             * playTime.
             */
            private int playTime;
            private int breakPoint;
            /**
             * vid and videoId are two separate strings; neither is filled from the other, so a
             * caller has to know which one the source populated.
             */
            private String vid;
            private String videoId;
            /**
             * Kept as a String, not a number, so any arithmetic on it needs the caller to parse it
             * and to handle null or non-numeric text.
             */
            private String process;
            private String videoTime;
            private String authorName;

            public String getChannelId() {
                return channelId;
            }

            public int getChildSize() {
                return childSize;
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

            public int getRoomId() {
                return roomId;
            }

            public String getRoomName() {
                return roomName;
            }

            public boolean isIsclicked() {
                return isclicked;
            }

            public boolean isShowItemTitle() {
                return isShowItemTitle;
            }

            public boolean isShowTitle() {
                return isShowTitle;
            }

            public boolean isTryRights() {
                return tryRights;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            public void setChildSize(int childSize) {
                this.childSize = childSize;
            }

            public void setIsclicked(boolean isclicked) {
                this.isclicked = isclicked;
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

            public void setRoomId(int roomId) {
                this.roomId = roomId;
            }

            public void setRoomName(String roomName) {
                this.roomName = roomName;
            }

            /**
             * Assigns without this. because the parameter name differs from the field name;
             * renaming the parameter to isShowItemTitle would make this line assign the parameter
             * to itself.
             */
            public void setShowItemTitle(boolean showItemTitle) {
                isShowItemTitle = showItemTitle;
            }

            public void setShowTitle(boolean showTitle) {
                isShowTitle = showTitle;
            }

            public void setTryRights(boolean tryRights) {
                this.tryRights = tryRights;
            }

            public int getPlayTime() {
                return playTime;
            }

            public void setPlayTime(int playTime) {
                this.playTime = playTime;
            }

            public int getBreakPoint() {
                return breakPoint;
            }

            public void setBreakPoint(int breakPoint) {
                this.breakPoint = breakPoint;
            }

            public String getVid() {
                return vid;
            }

            public void setVid(String vid) {
                this.vid = vid;
            }

            public String getVideoId() {
                return videoId;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }

            public String getProcess() {
                return process;
            }

            public void setProcess(String process) {
                this.process = process;
            }

            public String getVideoTime() {
                return videoTime;
            }

            public void setVideoTime(String videoTime) {
                this.videoTime = videoTime;
            }

            public String getAuthorName() {
                return authorName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }
        }

        /**
         * Stores one action button's settings as given. disabled and toast are independent, code
         * and type are unrestricted ints, and which icon gets shown is not decided in this class.
         */
        public static class ButtonListBean{

            private int code;
            private boolean disabled;
            /**
             * Two icon strings are kept side by side alongside the int showIcon; nothing here
             * chooses between icon0 and icon1.
             */
            private String icon0;
            private String icon1;
            private String name;
            private String routeUrl;
            private int showIcon;
            private String toast;
            private int type;

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public boolean isDisabled() {
                return disabled;
            }

            public void setDisabled(boolean disabled) {
                this.disabled = disabled;
            }

            public String getIcon0() {
                return icon0;
            }

            public void setIcon0(String icon0) {
                this.icon0 = icon0;
            }

            public String getIcon1() {
                return icon1;
            }

            public void setIcon1(String icon1) {
                this.icon1 = icon1;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public void setRouteUrl(String routeUrl) {
                this.routeUrl = routeUrl;
            }

            public int getShowIcon() {
                return showIcon;
            }

            public void setShowIcon(int showIcon) {
                this.showIcon = showIcon;
            }

            public String getToast() {
                return toast;
            }

            public void setToast(String toast) {
                this.toast = toast;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
        /**
         * All fields are strings except productType. errMsg sits beside the share fields, and
         * setting it does not clear them, so a Share can carry both an error message and share
         * content at once.
         */
        public static class Share {

            private String errMsg;
            private String linkUrlPoster;
            /**
             * Independent of Data.productType; the two are never compared or copied here.
             */
            private int productType;
            private String shareContentV3;
            private String shareLinkV3;
            private String shareLogoV3;
            private String shareTitleV3;

            public String getErrMsg() {
                return errMsg;
            }

            public void setErrMsg(String errMsg) {
                this.errMsg = errMsg;
            }

            public String getLinkUrlPoster() {
                return linkUrlPoster;
            }

            public void setLinkUrlPoster(String linkUrlPoster) {
                this.linkUrlPoster = linkUrlPoster;
            }

            public int getProductType() {
                return productType;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public String getShareContentV3() {
                return shareContentV3;
            }

            public void setShareContentV3(String shareContentV3) {
                this.shareContentV3 = shareContentV3;
            }

            public String getShareLinkV3() {
                return shareLinkV3;
            }

            public void setShareLinkV3(String shareLinkV3) {
                this.shareLinkV3 = shareLinkV3;
            }

            public String getShareLogoV3() {
                return shareLogoV3;
            }

            public void setShareLogoV3(String shareLogoV3) {
                this.shareLogoV3 = shareLogoV3;
            }

            public String getShareTitleV3() {
                return shareTitleV3;
            }

            public void setShareTitleV3(String shareTitleV3) {
                this.shareTitleV3 = shareTitleV3;
            }
        }

        /**
         * Also implements Serializable with no declared serialVersionUID, so the same rule holds
         * as for RoomList: any structural change alters the computed ID and breaks reading older
         * serialized instances. Every field is a String, int or boolean.
         */
        public static class SuggestGoodsList implements Serializable {

            private int authorId;
            private String authorName;
            private String bannerUrl;
            /**
             * bannerShowTime and showTime are separate strings; neither is derived from effTime or
             * expTime.
             */
            private String bannerShowTime;
            private String effTime;
            private String expTime;
            private int goodsId;
            private String goodsName;
            private int liveStatus;
            /**
             * liveStatusName is text set on its own, so it can disagree with the int liveStatus
             * unless both are set together.
             */
            private String liveStatusName;
            private String logoUrl;
            private int playCount;
            private String playCountDesc;
            private int productId;
            private int productType;
            private String routeUrl;
            /**
             * hasInfo defaults to false when setHasInfo is never called.
             */
            private boolean hasInfo;
            private String showTime;
            private String stageDesc;

            public String getShowTime() {
                return showTime;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }

            public String getStageDesc() {
                return stageDesc;
            }

            public void setStageDesc(String stageDesc) {
                this.stageDesc = stageDesc;
            }

            public int getAuthorId() {
                return authorId;
            }

            public void setAuthorId(int authorId) {
                this.authorId = authorId;
            }

            public String getAuthorName() {
                return authorName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public String getBannerUrl() {
                return bannerUrl;
            }

            public void setBannerUrl(String bannerUrl) {
                this.bannerUrl = bannerUrl;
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

            public int getLiveStatus() {
                return liveStatus;
            }

            public void setLiveStatus(int liveStatus) {
                this.liveStatus = liveStatus;
            }

            public String getLiveStatusName() {
                return liveStatusName;
            }

            public void setLiveStatusName(String liveStatusName) {
                this.liveStatusName = liveStatusName;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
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

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public int getProductType() {
                return productType;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public void setRouteUrl(String routeUrl) {
                this.routeUrl = routeUrl;
            }

            public boolean isHasInfo() {
                return hasInfo;
            }

            public void setHasInfo(boolean hasInfo) {
                this.hasInfo = hasInfo;
            }

            /**
             * Returns the stored string as set, or null if never set; no formatting is applied.
             */
            public String getBannerShowTime() {
                return bannerShowTime;
            }

            public void setBannerShowTime(String bannerShowTime) {
                this.bannerShowTime = bannerShowTime;
            }
        }
    }
}
