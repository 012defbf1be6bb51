/*
 * Holds one parsed response as a tree of mutable beans. The outer envelope carries a status code,
 * a success flag, a message, a timestamp and a data payload. The payload carries a product id, a
 * goods-list section, a signing alert, a list of live entries and a tab-title flag. The goods-list
 * section nests one featured item plus lists of living, playback and intro entries, and each live
 * entry nests its own share details. SignAlert.objectFromData parses a JSON string into a
 * SignAlert with Gson; every other method reads or writes exactly one field, with no checks,
 * defaults or links between fields. Object, list and wrapper fields start as null and stay null
 * until set.
 */
package com.mivovia.top.framework.client.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so each field starts at its Java default (0,
 * false or null) until a setter or a reflective parser fills it.
 */
public class SpacePackageBean {

    /**
     * The numeric status is stored apart from success, and no code here derives one from the
     * other. A caller that checks only one of them learns nothing about the other, and the two can
     * disagree.
     */
    private int code;
    private boolean success;
    /**
     * Null until set, so code that shows this message must handle null.
     */
    private String msg;
    /**
     * Null when the payload was never set, so a chain such as getData().getTopLiveList() throws
     * NullPointerException in that case. Check this field before walking into the payload.
     */
    private DataBean data;
    /**
     * A long rather than an int, so values above 2,147,483,647, for example a 13-digit count, fit
     * without overflow. With Gson, an int field would reject such a number during parsing.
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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Static nested, so it can be created without an outer SpacePackageBean instance. Gson needs
     * this to build nested classes on its own, and the same holds for every nested class below.
     */
    public static class DataBean {

        /**
         * A primitive int, so a missing value reads as 0 and cannot be told apart from a real 0.
         * Compare SignAlert.productId, an Integer that reads as null when missing.
         */
        private int currentProductId;
        private TopRoomGoodsListResponseBean topRoomGoodsListResponse;
        /**
         * SignAlert is the only nested type here with its own parse entry point, objectFromData.
         * It can be built alone from a JSON string or set here as part of the payload.
         */
        private SignAlert signAlert;
        /**
         * The getter returns this list itself, not a copy, so adding or removing through it
         * changes this bean. The field is null until set.
         */
        private List<TopLiveListBean> topLiveList;
        /**
         * Defaults to false when never set, so a missing value hides the title.
         */
        private boolean showTabTitle;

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

        public SignAlert getSignAlert() {
            return signAlert;
        }

        public void setSignAlert(SignAlert signAlert) {
            this.signAlert = signAlert;
        }

        public List<TopLiveListBean> getTopLiveList() {
            return topLiveList;
        }

        public void setTopLiveList(List<TopLiveListBean> topLiveList) {
            this.topLiveList = topLiveList;
        }


        public boolean isShowTabTitle() {
            return showTabTitle;
        }

        public void setShowTabTitle(boolean showTabTitle) {
            this.showTabTitle = showTabTitle;
        }

        /**
         * Groups a featured item, three lists, and titles and counts for the lists. The counts are
         * stored values, not computed from the lists.
         */
        public static class TopRoomGoodsListResponseBean {

            private int userId;
            /**
             * The onSale flag and the two texts onSaleIsTrue and onSaleIsFalse are stored side by
             * side. No method here picks a text from the flag. Any choice, such as showing
             * onSaleIsFalse when onSale is false, is made by the caller.
             */
            private boolean onSale;
            private String alertText;
            private String livingTitle;
            /**
             * livingCount and playbackCount are plain ints, separate from their lists. A
             * livingList of 3 entries with a livingCount of 5 is kept exactly as set.
             */
            private int livingCount;
            private String playbackTitle;
            private int playbackCount;
            /**
             * The single featured item, or null when never set.
             */
            private ProductsGoodsTopLiveBean productsGoodsTopLive;
            private String productTitle;
            private String productIntroTitle;
            private String productIntroPic;
            private String productIntroDesc;
            private String alertLink;
            private String onSaleIsTrue;
            private String onSaleIsFalse;
            /**
             * These three lists are null when never set rather than empty, so check for null
             * before iterating. Their getters return the stored list itself.
             */
            private List<LivingListBean> livingList;
            private List<PlaybackListBean> playbackList;
            private List<IntroListBean> introList;

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public boolean isOnSale() {
                return onSale;
            }

            public void setOnSale(boolean onSale) {
                this.onSale = onSale;
            }

            public String getAlertText() {
                return alertText;
            }

            public void setAlertText(String alertText) {
                this.alertText = alertText;
            }

            public String getLivingTitle() {
                return livingTitle;
            }

            public void setLivingTitle(String livingTitle) {
                this.livingTitle = livingTitle;
            }

            public int getLivingCount() {
                return livingCount;
            }

            public void setLivingCount(int livingCount) {
                this.livingCount = livingCount;
            }

            public String getPlaybackTitle() {
                return playbackTitle;
            }

            public void setPlaybackTitle(String playbackTitle) {
                this.playbackTitle = playbackTitle;
            }

            public int getPlaybackCount() {
                return playbackCount;
            }

            public void setPlaybackCount(int playbackCount) {
                this.playbackCount = playbackCount;
            }

            public ProductsGoodsTopLiveBean getProductsGoodsTopLive() {
                return productsGoodsTopLive;
            }

            public void setProductsGoodsTopLive(ProductsGoodsTopLiveBean productsGoodsTopLive) {
                this.productsGoodsTopLive = productsGoodsTopLive;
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

            public String getProductIntroPic() {
                return productIntroPic;
            }

            public void setProductIntroPic(String productIntroPic) {
                this.productIntroPic = productIntroPic;
            }

            public String getProductIntroDesc() {
                return productIntroDesc;
            }

            public void setProductIntroDesc(String productIntroDesc) {
                this.productIntroDesc = productIntroDesc;
            }

            public String getAlertLink() {
                return alertLink;
            }

            public void setAlertLink(String alertLink) {
                this.alertLink = alertLink;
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

            public List<IntroListBean> getIntroList() {
                return introList;
            }

            public void setIntroList(List<IntroListBean> introList) {
                this.introList = introList;
            }

            /**
             * Shares several field names with LivingListBean (logoUrl, goodsId, goodsName,
             * playCount, playCountDesc) but has no common supertype with it. Code that moves
             * values between the two must copy them field by field.
             */
            public static class ProductsGoodsTopLiveBean {

                private String logoUrl;
                private int goodsId;
                private String goodsName;
                private String authorName;
                /**
                 * liveSts and liveStsDesc are stored independently, and nothing here maps the
                 * number to its text. Setting one leaves the other unchanged.
                 */
                private int liveSts;
                private String liveStsDesc;
                private String linkUrl;
                private String productName;
                private int productId;
                private int guideId;
                private String liveVid;
                /**
                 * playCount and playCountDesc are separate fields, and no formatting is done here.
                 * Setting playCount to 1500 leaves playCountDesc as it was.
                 */
                private int playCount;
                private String playCountDesc;

                public String getLogoUrl() {
                    return logoUrl;
                }

                public void setLogoUrl(String logoUrl) {
                    this.logoUrl = logoUrl;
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

                public String getAuthorName() {
                    return authorName;
                }

                public void setAuthorName(String authorName) {
                    this.authorName = authorName;
                }

                public int getLiveSts() {
                    return liveSts;
                }

                public void setLiveSts(int liveSts) {
                    this.liveSts = liveSts;
                }

                public String getLiveStsDesc() {
                    return liveStsDesc;
                }

                public void setLiveStsDesc(String liveStsDesc) {
                    this.liveStsDesc = liveStsDesc;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }

                public void setLinkUrl(String linkUrl) {
                    this.linkUrl = linkUrl;
                }

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public int getProductId() {
                    return productId;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                public int getGuideId() {
                    return guideId;
                }

                public void setGuideId(int guideId) {
                    this.guideId = guideId;
                }

                public String getLiveVid() {
                    return liveVid;
                }

                public void setLiveVid(String liveVid) {
                    this.liveVid = liveVid;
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
            }

            /**
             * Has exactly the same fields and accessors as PlaybackListBean, but the two share no
             * base class. A field added to one must also be added to the other for callers to
             * treat them alike. A List<LivingListBean> cannot be passed where a
             * List<PlaybackListBean> is expected.
             */
            public static class LivingListBean {

                private String logoUrl;
                private int goodsId;
                private String goodsName;
                /**
                 * status and statusName are independent, and no mapping between them exists here.
                 */
                private int status;
                private String statusName;
                /**
                 * showTime, effTime and expTime are kept as unparsed strings. Compared as strings
                 * they order character by character, not as points in time, so any date logic must
                 * parse them first.
                 */
                private String showTime;
                private String effTime;
                private String expTime;
                /**
                 * A primitive boolean, so a missing value reads as false, the same as an explicit
                 * false.
                 */
                private boolean hasRights;
                private String author;
                private int playCount;
                private String playCountDesc;
                /**
                 * The field name itself starts with "is", which is why the accessors are
                 * isIsLearning and setIsLearning. Gson matches the field name "isLearning" and
                 * never calls these accessors, so renaming the field changes the expected key,
                 * while renaming the accessors does not.
                 */
                private boolean isLearning;
                private boolean changed;
                private String avatar;

                public String getLogoUrl() {
                    return logoUrl;
                }

                public void setLogoUrl(String logoUrl) {
                    this.logoUrl = logoUrl;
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

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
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

                public boolean isHasRights() {
                    return hasRights;
                }

                public void setHasRights(boolean hasRights) {
                    this.hasRights = hasRights;
                }

                public String getAuthor() {
                    return author;
                }

                public void setAuthor(String author) {
                    this.author = author;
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

                /**
                 * Reads the isLearning field; the doubled prefix comes from the field's own name.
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

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }
            }

            /**
             * Same layout as LivingListBean, kept as a separate type. Edits to one are not
             * reflected in the other.
             */
            public static class PlaybackListBean {

                private String logoUrl;
                private int goodsId;
                private String goodsName;
                private int status;
                private String statusName;
                private String showTime;
                private String effTime;
                private String expTime;
                private boolean hasRights;
                private String author;
                private int playCount;
                private String playCountDesc;
                /**
                 * The same naming applies here as in LivingListBean: the field is isLearning and
                 * the accessors add a second prefix.
                 */
                private boolean isLearning;
                private boolean changed;
                private String avatar;

                public String getLogoUrl() {
                    return logoUrl;
                }

                public void setLogoUrl(String logoUrl) {
                    this.logoUrl = logoUrl;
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

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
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

                public boolean isHasRights() {
                    return hasRights;
                }

                public void setHasRights(boolean hasRights) {
                    this.hasRights = hasRights;
                }

                public String getAuthor() {
                    return author;
                }

                public void setAuthor(String author) {
                    this.author = author;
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

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }
            }

            /**
             * Three string fields for one intro entry, all null until set, with no checks on their
             * content.
             */
            public static class IntroListBean {

                private String productIntroTrialTitle;
                private String productIntroTrialVidPPic;
                private String productIntroVid;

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

                public String getProductIntroVid() {
                    return productIntroVid;
                }

                public void setProductIntroVid(String productIntroVid) {
                    this.productIntroVid = productIntroVid;
                }
            }
        }

        /**
         * Each field is a wrapper type or String, unlike the int and boolean fields elsewhere.
         * Absent values therefore read as null rather than 0 or false, which keeps "not sent"
         * distinct from false or 0.
         */
        public static class SignAlert {

            /**
             * Separate from the envelope's msg; the two are never copied into each other here.
             */
            private String msg;

            /**
             * Unboxing a null Boolean throws NullPointerException. For example, if
             * (alert.isShowAlert()) fails when showAlert was never set.
             * Boolean.TRUE.equals(alert.isShowAlert()) treats null as false instead.
             */
            private Boolean agreeIdCard;
            private String agreePdfUrl;
            private Integer alertType;
            private Integer productId;
            private Boolean showAlert;
            private String signRejectText;
            private Integer signStatus;

            /**
             * Builds a new Gson on each call and maps JSON keys to fields by exact field name,
             * without calling the setters. Keys with no matching field are skipped, and missing
             * keys leave their fields null. For example, {"showAlert":true,"alertType":2} gives
             * showAlert TRUE, alertType 2 and null everywhere else. A null argument returns null,
             * and malformed JSON throws JsonSyntaxException.
             */
            public static SignAlert objectFromData(String str) {
                return new Gson().fromJson(str, SignAlert.class);
            }

            /**
             * Returns a Boolean that may be null, not a primitive, so it cannot be used directly
             * as a condition.
             */
            public Boolean isAgreeIdCard() {
                return agreeIdCard;
            }

            public void setAgreeIdCard(Boolean agreeIdCard) {
                this.agreeIdCard = agreeIdCard;
            }

            public String getAgreePdfUrl() {
                return agreePdfUrl;
            }

            public void setAgreePdfUrl(String agreePdfUrl) {
                this.agreePdfUrl = agreePdfUrl;
            }

            /**
             * May be null. Comparing it with an int, as in getAlertType() == 2, unboxes the value
             * and throws NullPointerException when it is absent.
             */
            public Integer getAlertType() {
                return alertType;
            }

            public void setAlertType(Integer alertType) {
                this.alertType = alertType;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            /**
             * An Integer that is null when absent, unlike the primitive productId fields in the
             * other beans, which read as 0.
             */
            public Integer getProductId() {
                return productId;
            }

            public void setProductId(Integer productId) {
                this.productId = productId;
            }

            public Boolean isShowAlert() {
                return showAlert;
            }

            public void setShowAlert(Boolean showAlert) {
                this.showAlert = showAlert;
            }

            public String getSignRejectText() {
                return signRejectText;
            }

            public void setSignRejectText(String signRejectText) {
                this.signRejectText = signRejectText;
            }

            /**
             * May be null, so the same unboxing rule as alertType applies before comparing it with
             * a number.
             */
            public Integer getSignStatus() {
                return signStatus;
            }

            public void setSignStatus(Integer signStatus) {
                this.signStatus = signStatus;
            }
        }

        /**
         * The getters are grouped before the setters; each one touches exactly one field.
         */
        public static class TopLiveListBean {
            /**
             * Stored as an int, not a boolean, and a missing value reads as 0. With Gson, a JSON
             * true or false in this key fails to parse into the int.
             */
            private int isLiving;
            private LiveShare liveShare;
            private String liveStsDesc;
            /**
             * Kept as a plain string, not a java.time type, so no format is checked or parsed
             * here.
             */
            private String localDateTime;
            private int productId;
            private String productName;
            /**
             * A primitive int here but an Integer in LiveShare. A missing value reads as 0 in this
             * field and as null in LiveShare.productType.
             */
            private int productType;
            /**
             * Defaults to false when never set.
             */
            private boolean showFooter;

            public int getIsLiving() {
                return isLiving;
            }

            public LiveShare getLiveShare() {
                return liveShare;
            }

            public String getLiveStsDesc() {
                return liveStsDesc;
            }

            public String getLocalDateTime() {
                return localDateTime;
            }

            public int getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public int getProductType() {
                return productType;
            }

            public boolean isShowFooter() {
                return showFooter;
            }

            public void setIsLiving(int isLiving) {
                this.isLiving = isLiving;
            }

            public void setLiveShare(LiveShare liveShare) {
                this.liveShare = liveShare;
            }

            public void setLiveStsDesc(String liveStsDesc) {
                this.liveStsDesc = liveStsDesc;
            }

            public void setLocalDateTime(String localDateTime) {
                this.localDateTime = localDateTime;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public void setShowFooter(boolean showFooter) {
                this.showFooter = showFooter;
            }

            /**
             * Each live entry holds its own instance, which is null until set. Callers must check
             * getLiveShare() before reading share fields.
             */
            public static class LiveShare {

                /**
                 * Stored alongside the share fields. Setting errMsg does not clear or change them,
                 * so both can be present at once.
                 */
                private String errMsg;
                private String linkUrlPoster;
                /**
                 * An Integer, so it is null when absent. Compare it with equals or check for null
                 * before unboxing.
                 */
                private Integer productType;
                private String shareContentV3;
                private String shareLinkV3;
                private String shareLogoV3;
                private String shareTitleV3;

                public String getErrMsg() {
                    return errMsg;
                }

                public String getLinkUrlPoster() {
                    return linkUrlPoster;
                }

                public Integer getProductType() {
                    return productType;
                }

                public String getShareContentV3() {
                    return shareContentV3;
                }

                public String getShareLinkV3() {
                    return shareLinkV3;
                }

                public String getShareLogoV3() {
                    return shareLogoV3;
                }

                public String getShareTitleV3() {
                    return shareTitleV3;
                }

                public void setErrMsg(String errMsg) {
                    this.errMsg = errMsg;
                }

                public void setLinkUrlPoster(String linkUrlPoster) {
                    this.linkUrlPoster = linkUrlPoster;
                }

                public void setProductType(Integer productType) {
                    this.productType = productType;
                }

                public void setShareContentV3(String shareContentV3) {
                    this.shareContentV3 = shareContentV3;
                }

                public void setShareLinkV3(String shareLinkV3) {
                    this.shareLinkV3 = shareLinkV3;
                }

                public void setShareLogoV3(String shareLogoV3) {
                    this.shareLogoV3 = shareLogoV3;
                }

                public void setShareTitleV3(String shareTitleV3) {
                    this.shareTitleV3 = shareTitleV3;
                }
            }
        }
    }
}
