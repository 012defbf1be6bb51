/*
 * Holds the parsed form of a response made of an envelope (code, success flag, message, timestamp)
 * and a DataBean payload. The payload nests a room and goods section, a list of live products with
 * their share details, and a sign alert. The classes carry only fields and plain getters and
 * setters, with no validation, defaults or cross-field checks. Gson matches JSON keys to field
 * names when it fills a class, so renaming a field changes which key feeds it. Each getter returns
 * the stored reference, so changing a returned list or nested bean changes this object too.
 */
package com.mivovia.top.framework.client.toplivepackage;

import com.google.gson.Gson;

import java.util.List;

/**
 * Top-level envelope. Its fields are set one by one through the setters or by reflection, and no
 * constructor or method here requires them to be set together or in any order.
 */
public class TopLivePackageBean {

    /**
     * A primitive int, so a response without this key leaves it at 0, which looks the same as an
     * explicit 0.
     */
    private int code;
    /**
     * Kept apart from code and never derived from it, so success can be true while code is
     * nonzero. A missing key leaves it false.
     */
    private boolean success;
    /**
     * Stays null when the payload is absent, so callers must null-check getData() before going
     * into the nested beans.
     */
    private DataBean data;
    private String msg;
    /**
     * Held as a long, so values above 2147483647 still fit. Nothing here converts it to a date or
     * checks its unit.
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
     * Returns the same DataBean instance that is stored, with no copy, so changes made through it
     * show up in this envelope.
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
     * Payload that groups the goods section, the live product list, the current product id, the
     * tab-title flag and the sign alert. Any nested reference may be null when its key is absent.
     */
    public static class DataBean {

        /**
         * Null unless set, so code that reads nested goods data must check this field first.
         */
        private TopRoomGoodsListResponseBean topRoomGoodsListResponse;

        /**
         * A missing key gives null, not an empty list, so callers must check for null before
         * size() or iteration.
         */
        private List<TopLiveListBean> topLiveList;

        /**
         * A plain int that defaults to 0. Nothing in these classes ties it to any TopLiveListBean
         * productId. Code that wants a match must compare the values itself.
         */
        private int currentProductId;

        /**
         * False when absent, because it is a primitive.
         */
        private boolean showTabTitle;

        public boolean isShowTabTitle() {
            return showTabTitle;
        }

        public void setShowTabTitle(boolean showTabTitle) {
            this.showTabTitle = showTabTitle;
        }

        public int getCurrentProductId() {
            return currentProductId;
        }

        public void setCurrentProductId(int currentProductId) {
            this.currentProductId = currentProductId;
        }

        public TopRoomGoodsListResponseBean getTopRoomGoodsListResponse() {
            return topRoomGoodsListResponse;
        }

        public void setTopRoomGoodsListResponse(TopRoomGoodsListResponseBean topRoomGoodsListResponse) {
            this.topRoomGoodsListResponse = topRoomGoodsListResponse;
        }

        /**
         * Returns the stored list itself. Adding or removing items through it changes this bean's
         * contents.
         */
        public List<TopLiveListBean> getTopLiveList() {
            return topLiveList;
        }

        public void setTopLiveList(List<TopLiveListBean> topLiveList) {
            this.topLiveList = topLiveList;
        }

        /**
         * Declared after the accessors above, but field order has no effect on Gson mapping or on
         * the accessors.
         */
        private SignAlert signAlert;

        public SignAlert getSignAlert() {
            return signAlert;
        }

        public void setSignAlert(SignAlert signAlert) {
            this.signAlert = signAlert;
        }

        /**
         * Every field here is a wrapper type (Integer, Boolean, String), so a missing key gives
         * null, unlike the primitives in the sibling beans that fall back to 0 or false.
         */
        public static class SignAlert {
            // 已有产品id
            private Integer productId;
            private Boolean showAlert;
            private String agreePdfUrl;
            /**
             * An Integer, so comparing two alertType values with == compares references. For
             * example, two separately boxed values of 200 can be different objects and compare
             * false, while values in -128..127 come from the Integer cache. Use equals or
             * intValue().
             */
            private Integer alertType;
            private Integer signStatus;
            private Boolean agreeIdCard;
            private String signRejectText;
            private String msg;


            /**
             * Parses a JSON string with Gson and returns BeanTest.Data.SignAlert, not this nested
             * SignAlert, so callers get that class. Gson returns null for a null input and throws
             * JsonSyntaxException for malformed JSON.
             */
            public static BeanTest.Data.SignAlert objectFromData(String str) {

                // Creates a new Gson instance on each call, so calls share no state.
                return new Gson().fromJson(str, BeanTest.Data.SignAlert.class);
            }

            public Integer getProductId() {
                return productId;
            }

            public void setProductId(Integer productId) {
                this.productId = productId;
            }

            /**
             * Returns a Boolean that is null when the key was absent. Writing if
             * (alert.isShowAlert()) auto-unboxes it and throws NullPointerException in that case,
             * so test Boolean.TRUE.equals(...) instead.
             */
            public Boolean isShowAlert() {
                return showAlert;
            }

            public void setShowAlert(Boolean showAlert) {
                this.showAlert = showAlert;
            }

            /**
             * May return null. Assigning the result to an int unboxes it and throws
             * NullPointerException when the value is missing.
             */
            public Integer getAlertType() {
                return alertType;
            }

            public void setAlertType(Integer alertType) {
                this.alertType = alertType;
            }

            public String getAgreePdfUrl() {
                return agreePdfUrl;
            }

            public void setAgreePdfUrl(String agreePdfUrl) {
                this.agreePdfUrl = agreePdfUrl;
            }

            /**
             * Nullable Integer. Nothing here links it to signRejectText, so the text may be set
             * whatever status value is present.
             */
            public Integer getSignStatus() {
                return signStatus;
            }

            public void setSignStatus(Integer signStatus) {
                this.signStatus = signStatus;
            }

            public String getSignRejectText() {
                return signRejectText;
            }

            public void setSignRejectText(String signRejectText) {
                this.signRejectText = signRejectText;
            }

            /**
             * Same null rule as isShowAlert: a missing agreeIdCard gives null, and unboxing it to
             * boolean throws.
             */
            public Boolean isAgreeIdCard() {
                return agreeIdCard;
            }

            public void setAgreeIdCard(Boolean agreeIdCard) {
                this.agreeIdCard = agreeIdCard;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }
        }

        /**
         * One entry of the live product list. It holds a primitive productId and productType, a
         * live-state value and its text, a time string and an optional LiveShare.
         */
        public static class TopLiveListBean {
            private boolean showFooter;
            private int productId;
            private String productName;
            /**
             * 是否正在直播
             */
            private int isLiving;

            /**
             * Stored as a separate string. Nothing here derives it from isLiving, so the text and
             * the int value can disagree.
             */
            private String liveStsDesc;
            /**
             * 产品类型
             */
            private int productType;
            /**
             * Kept as a raw String. No parsing or time zone handling happens here, so callers must
             * parse it themselves.
             */
            private String localDateTime;

            /**
             * Null when the entry has no share block, so callers must check it before reading
             * share fields.
             */
            private LiveShare liveShare;

            public boolean isShowFooter() {
                return showFooter;
            }

            public void setShowFooter(boolean showFooter) {
                this.showFooter = showFooter;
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

            public int getIsLiving() {
                return isLiving;
            }

            public void setIsLiving(int isLiving) {
                this.isLiving = isLiving;
            }

            public String getLiveStsDesc() {
                return liveStsDesc;
            }

            public void setLiveStsDesc(String liveStsDesc) {
                this.liveStsDesc = liveStsDesc;
            }

            public int getProductType() {
                return productType;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public String getLocalDateTime() {
                return localDateTime;
            }

            public void setLocalDateTime(String localDateTime) {
                this.localDateTime = localDateTime;
            }

            public LiveShare getLiveShare() {
                return liveShare;
            }

            public void setLiveShare(LiveShare liveShare) {
                this.liveShare = liveShare;
            }

            /**
             * Share payload for one live entry. It has an error message, a poster link, its own
             * productType and four title, content, link and logo strings.
             */
            public static class LiveShare {
                private String errMsg;
                private String linkUrlPoster;
                /**
                 * Nullable Integer, unlike the enclosing bean's primitive productType. The two are
                 * set on their own and may differ or be missing.
                 */
                private Integer productType;

                /**
                 * The four V3 fields are separate nullable strings. None of them falls back to
                 * another when empty.
                 */
                private String shareTitleV3;
                private String shareContentV3;
                private String shareLinkV3;
                private String shareLogoV3;

                public String getShareTitleV3() {
                    return shareTitleV3;
                }

                public void setShareTitleV3(String shareTitleV3) {
                    this.shareTitleV3 = shareTitleV3;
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

                public Integer getProductType() {
                    return productType;
                }

                public void setProductType(Integer productType) {
                    this.productType = productType;
                }

                public String getLinkUrlPoster() {
                    return linkUrlPoster;
                }

                public void setLinkUrlPoster(String linkUrlPoster) {
                    this.linkUrlPoster = linkUrlPoster;
                }

                public String getErrMsg() {
                    return errMsg;
                }

                public void setErrMsg(String errMsg) {
                    this.errMsg = errMsg;
                }
            }
        }

        /**
         * Goods section of the payload. It has intro text and pictures, sale and alert text,
         * counts and titles for the living and playback lists, one featured goods entry and three
         * lists.
         */
        public static class TopRoomGoodsListResponseBean {

            private String productTitle;
            private String productIntroTitle;
            private String productIntroDesc;
            private String productIntroPic;
            /**
             * Stored next to the onSaleIsTrue and onSaleIsFalse strings. No method here picks one
             * of the strings based on this flag.
             */
            private boolean onSale;
            private String onSaleIsTrue;
            private String onSaleIsFalse;
            private String alertText;
            private String alertLink;
            /**
             * Set on its own and never computed from livingList.size(), so the count and the list
             * length can differ, and a missing list still leaves a count.
             */
            private int livingCount;
            private String livingTitle;
            /**
             * Like livingCount, it is not tied to playbackList. It defaults to 0 when absent.
             */
            private int playbackCount;
            private String playbackTitle;
            /**
             * Null when absent. It holds its own productId and goodsId, which are not checked
             * against the surrounding data.
             */
            private ProductsGoodsTopLiveBean productsGoodsTopLive;
            private List<IntroListBean> introList;
            private List<LivingListBean> livingList;
            private List<PlaybackListBean> playbackList;


            /**
             * A primitive int, so 0 stands for both a missing userId and an explicit 0.
             */
            private int userId;

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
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

            /**
             * Returns the stored list reference, which may be null. The same applies to
             * getLivingList and getPlaybackList below.
             */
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

            public List<PlaybackListBean> getPlaybackList() {
                return playbackList;
            }

            public void setPlaybackList(List<PlaybackListBean> playbackList) {
                this.playbackList = playbackList;
            }

            /**
             * Has the same field set as LivingListBean but is a separate class with no shared
             * supertype. A change to one leaves the other untouched, and code cannot pass one
             * where the other is expected.
             */
            public static class PlaybackListBean {

                private int goodsId;
                private String goodsName;
                private String logoUrl;
                private String author;
                private String avatar;
                private int playCount;
                private String playCountDesc;
                /**
                 * Primitive status code stored next to statusName. Nothing here maps one to the
                 * other.
                 */
                private int status;
                private boolean hasRights;
                /**
                 * The field is named isLearning, so Gson reads and writes the JSON key isLearning.
                 * The accessor names come from the field name unchanged.
                 */
                private boolean isLearning;
                private boolean changed;
                private String statusName;
                /**
                 * showTime, effTime and expTime are raw strings. No ordering between effTime and
                 * expTime is enforced or parsed here.
                 */
                private String showTime;
                private String effTime;
                private String expTime;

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
             * Mirrors PlaybackListBean field for field. Keep the two aligned by hand if both must
             * carry the same data.
             */
            public static class LivingListBean {

                private int goodsId;
                private String goodsName;
                private String logoUrl;
                private String author;
                private String avatar;
                private int playCount;
                private String playCountDesc;
                /**
                 * Primitive int, 0 when absent, and independent of statusName.
                 */
                private int status;
                private boolean hasRights;
                private boolean isLearning;
                private boolean changed;
                private String statusName;
                private String showTime;
                private String effTime;
                private String expTime;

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
             * Intro media entry with three nullable strings and no link to the outer
             * productIntroPic or productIntroTitle.
             */
            public static class IntroListBean {

                private String productIntroVid;
                private String productIntroTrialTitle;
                private String productIntroTrialVidPPic;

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
             * Single featured goods entry. It holds ids, names, URLs, a live-state int with
             * separate description text, a play count with separate display text, an author name
             * and a guideId.
             */
            public static class ProductsGoodsTopLiveBean {

                private int productId;
                private String productName;
                private int goodsId;
                private String goodsName;
                private String logoUrl;
                private String linkUrl;
                /**
                 * liveSts and liveStsDesc are stored separately. Nothing derives the text from the
                 * int.
                 */
                private int liveSts;
                private String liveVid;
                private String liveStsDesc;
                /**
                 * The int count and playCountDesc are set on their own, so the display text need
                 * not match the number.
                 */
                private int playCount;
                private String playCountDesc;
                private String authorName;
                /**
                 * Primitive int defaulting to 0 when the key is absent.
                 */
                private int guideId;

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

                public String getLinkUrl() {
                    return linkUrl;
                }

                public void setLinkUrl(String linkUrl) {
                    this.linkUrl = linkUrl;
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
        }
    }
}
