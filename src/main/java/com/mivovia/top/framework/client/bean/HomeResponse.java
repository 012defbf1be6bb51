/*
 * Holds one response as a tree of plain mutable objects. A top-level status part (code, message,
 * success flag, timestamp) wraps a DataBean, which links to a latest-info block, a subject list
 * and a menu list. The latest-info block reaches down through goods details to chapters and their
 * items. Callers fill each level through setters and read it back through the matching getters. No
 * method computes, validates, copies or reorders anything, so a getter returns exactly the value
 * or reference last set, or the Java default (0, 0L, false or null) if it was never set. No
 * constructor creates child objects, so a walk down from the top must check each link for null.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

/**
 * The top of the tree. Its five fields are independent of one another, so success can be false
 * while code holds any value, and the reverse. No class in this file overrides equals, hashCode or
 * toString, so two instances with identical field values still compare unequal and hash by
 * identity.
 */
public class HomeResponse {

    /**
     * Defaults to 0 until setCode is called, so a stored 0 and a code that was never set look the
     * same to a reader.
     */
    private int code;
    /**
     * The only long field in this class, holding values up to 9223372036854775807 where the int
     * fields stop at 2147483647. Passing an int literal such as 1000 to setTimeStamp widens it to
     * 1000L without loss.
     */
    private long timeStamp;
    /**
     * Null on a fresh instance, so new HomeResponse().getData().getMenuList() throws
     * NullPointerException at the second call rather than returning an empty list.
     */
    private DataBean data;
    /**
     * Any string, including null and the empty string, is kept as given; nothing here trims or
     * checks it.
     */
    private String msg;
    /**
     * A primitive, so it can never be null and reads false until setSuccess(true) is called.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * Hands back the stored DataBean itself, not a copy, so a change made through the returned
     * object is seen by every later reader of this response.
     */
    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Reads only the stored flag and never looks at code, so a caller that wants both must check
     * both.
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * Takes any int, including zero and negative numbers, with no range check.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Stores the reference as passed. Passing null cuts this response off from its data, and any
     * later chain that starts at getData fails at its first call on the result.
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

    /**
     * Static, so new HomeResponse.DataBean() builds one without an outer HomeResponse. It stays
     * unattached until it is handed to setData.
     */
    public static class DataBean {

        /**
         * CommonInfoBean declares no members, so the only thing this field can tell a reader is
         * whether it is null or not.
         */
        private CommonInfoBean commonInfo;
        /**
         * SearchGuideBean has no fields, so, as with commonInfo, only the presence or absence of
         * an object is recorded here.
         */
        private SearchGuideBean searchGuide;
        /**
         * The one link from this level down to play info, goods details, chapters and items. While
         * it is null, none of those can be reached from here.
         */
        private LatestInfoBean latestInfo;
        private SubjectInfoBean subjectInfo;
        /**
         * Not tied to the subjectId of any ItemListBeanX in subjectInfo. Setting this value leaves
         * those entries unchanged, and no check makes the two match.
         */
        private int subjectId;
        /**
         * Kept apart from GoodsDetailsBean.userId. The two can differ, and nothing here syncs
         * them.
         */
        private int userId;
        /**
         * The list object is stored as given. Whether callers can add to it depends on the list
         * that was passed in: a fixed-size or unmodifiable list passes those limits on to everyone
         * who calls getMenuList.
         */
        private List<MenuListBean> menuList;

        public CommonInfoBean getCommonInfo() {
            return commonInfo;
        }

        public SearchGuideBean getSearchGuide() {
            return searchGuide;
        }

        public LatestInfoBean getLatestInfo() {
            return latestInfo;
        }

        public SubjectInfoBean getSubjectInfo() {
            return subjectInfo;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * Returns the stored list itself, so adding to or removing from the result changes this
         * bean's content. It returns null, not an empty list, when the setter was never called.
         */
        public List<MenuListBean> getMenuList() {
            return menuList;
        }

        public void setCommonInfo(CommonInfoBean commonInfo) {
            this.commonInfo = commonInfo;
        }

        public void setSearchGuide(SearchGuideBean searchGuide) {
            this.searchGuide = searchGuide;
        }

        public void setLatestInfo(LatestInfoBean latestInfo) {
            this.latestInfo = latestInfo;
        }

        public void setSubjectInfo(SubjectInfoBean subjectInfo) {
            this.subjectInfo = subjectInfo;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Keeps the caller's list rather than a copy, so later edits the caller makes to that list
         * show through getMenuList.
         */
        public void setMenuList(List<MenuListBean> menuList) {
            this.menuList = menuList;
        }

        /**
         * No fields and no methods, so every instance is interchangeable apart from identity.
         */
        public static class CommonInfoBean {
        }

        /**
         * Carries no state of its own. Its only member is the nested type below, which adds
         * nothing to an instance of this class.
         */
        public static class SearchGuideBean {

            /**
             * Declares no members. Being static, it can be built as new
             * HomeResponse.DataBean.SearchGuideBean.SearchGuideQueriesBean() without any enclosing
             * instance.
             */
            public static class SearchGuideQueriesBean {
            }
        }

        /**
         * Groups display strings, colour strings, flags and two child objects. None of its setters
         * checks one field against another, so any mix of values is accepted.
         */
        public static class LatestInfoBean {

            /**
             * Stored as text with no URL parsing or checking, so malformed text is accepted as
             * readily as a well-formed address.
             */
            private String logoUrl;
            private String title;
            private String subTitle;
            private String showMoreText;
            private String showMoreRouteUrl;
            /**
             * Independent of goodsDetails. Its goodsId and productId are never compared with those
             * in goodsDetails, so the two child objects can describe different goods.
             */
            private PlayInfoBean playInfo;
            /**
             * The path from this block down to chapters and items. A null here ends the chain even
             * when playInfo is set.
             */
            private GoodsDetailsBean goodsDetails;
            /**
             * This and the four colour fields after it are raw strings. Nothing in this class
             * parses them, so any text, empty or not, is kept as given.
             */
            private String backgroundColor;
            private String titleColor;
            private String subTitleColor;
            private String showMoreColor;
            private String showMoreBgColor;
            /**
             * A plain int with no unit fixed by this class. Nothing stops a negative value from
             * being stored.
             */
            private int durationTime;
            /**
             * Any int is accepted; no enumeration or range limits which layout values can be held.
             */
            private int layoutType;
            private boolean showInfo;
            /**
             * Like showInfo, a primitive flag that reads false until it is set.
             */
            private boolean closeable;
            /**
             * Typed with a wildcard, so elements come out only as Object, and through this
             * reference only null can be added. It is a separate list from the typed itemList in
             * ChapterListBean.
             */
            private List<?> itemList;

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getShowMoreText() {
                return showMoreText;
            }

            public String getShowMoreRouteUrl() {
                return showMoreRouteUrl;
            }

            public PlayInfoBean getPlayInfo() {
                return playInfo;
            }

            public GoodsDetailsBean getGoodsDetails() {
                return goodsDetails;
            }

            public String getBackgroundColor() {
                return backgroundColor;
            }

            public String getTitleColor() {
                return titleColor;
            }

            public String getSubTitleColor() {
                return subTitleColor;
            }

            public String getShowMoreColor() {
                return showMoreColor;
            }

            public String getShowMoreBgColor() {
                return showMoreBgColor;
            }

            public int getDurationTime() {
                return durationTime;
            }

            public int getLayoutType() {
                return layoutType;
            }

            public boolean isShowInfo() {
                return showInfo;
            }

            public boolean isCloseable() {
                return closeable;
            }

            /**
             * The wildcard return type means a caller must cast each element to use it as anything
             * more specific than Object.
             */
            public List<?> getItemList() {
                return itemList;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setShowMoreText(String showMoreText) {
                this.showMoreText = showMoreText;
            }

            public void setShowMoreRouteUrl(String showMoreRouteUrl) {
                this.showMoreRouteUrl = showMoreRouteUrl;
            }

            public void setPlayInfo(PlayInfoBean playInfo) {
                this.playInfo = playInfo;
            }

            public void setGoodsDetails(GoodsDetailsBean goodsDetails) {
                this.goodsDetails = goodsDetails;
            }

            public void setBackgroundColor(String backgroundColor) {
                this.backgroundColor = backgroundColor;
            }

            public void setTitleColor(String titleColor) {
                this.titleColor = titleColor;
            }

            public void setSubTitleColor(String subTitleColor) {
                this.subTitleColor = subTitleColor;
            }

            public void setShowMoreColor(String showMoreColor) {
                this.showMoreColor = showMoreColor;
            }

            public void setShowMoreBgColor(String showMoreBgColor) {
                this.showMoreBgColor = showMoreBgColor;
            }

            public void setDurationTime(int durationTime) {
                this.durationTime = durationTime;
            }

            public void setLayoutType(int layoutType) {
                this.layoutType = layoutType;
            }

            public void setShowInfo(boolean showInfo) {
                this.showInfo = showInfo;
            }

            public void setCloseable(boolean closeable) {
                this.closeable = closeable;
            }

            /**
             * Accepts a list of any element type, for example a List<String> or a List<Integer>,
             * because List<?> matches both.
             */
            public void setItemList(List<?> itemList) {
                this.itemList = itemList;
            }

            /**
             * Eight int fields and two String fields, all independent. None is filled in from the
             * enclosing LatestInfoBean or its goodsDetails.
             */
            public static class PlayInfoBean {

                private int productId;
                private int productType;
                private int goodsId;
                /**
                 * Distinct from itemIndex below. Neither is derived from the other, so an item id
                 * of 42 can sit beside any index value.
                 */
                private int itemId;
                /**
                 * Both this and videoUrl may be set, or either one, or neither. No method here
                 * picks between them.
                 */
                private String audioUrl;
                private String videoUrl;
                private int stageId;
                /**
                 * Separate from ItemListBean.breakPoint. Updating one leaves the other as it was.
                 */
                private int breakPoint;
                /**
                 * Not checked against the size of any list, so an index of 7 can be stored even
                 * when the matching chapter list is shorter.
                 */
                private int itemIndex;
                private int categoryId;

                public int getProductId() {
                    return productId;
                }

                public int getProductType() {
                    return productType;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public int getItemId() {
                    return itemId;
                }

                public String getAudioUrl() {
                    return audioUrl;
                }

                public String getVideoUrl() {
                    return videoUrl;
                }

                public int getStageId() {
                    return stageId;
                }

                public int getBreakPoint() {
                    return breakPoint;
                }

                public int getItemIndex() {
                    return itemIndex;
                }

                public int getCategoryId() {
                    return categoryId;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                public void setProductType(int productType) {
                    this.productType = productType;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public void setItemId(int itemId) {
                    this.itemId = itemId;
                }

                public void setAudioUrl(String audioUrl) {
                    this.audioUrl = audioUrl;
                }

                public void setVideoUrl(String videoUrl) {
                    this.videoUrl = videoUrl;
                }

                public void setStageId(int stageId) {
                    this.stageId = stageId;
                }

                public void setBreakPoint(int breakPoint) {
                    this.breakPoint = breakPoint;
                }

                public void setItemIndex(int itemIndex) {
                    this.itemIndex = itemIndex;
                }

                public void setCategoryId(int categoryId) {
                    this.categoryId = categoryId;
                }
            }

            /**
             * The largest type in the tree. Besides many ints, strings and flags, it links six
             * child objects whose classes declare no members and six lists, five with a wildcard
             * element type and one typed as ChapterListBean.
             */
            public static class GoodsDetailsBean {

                private int productId;
                private int productType;
                private int goodsId;
                private String goodsName;
                /**
                 * A plain int; nothing here fixes its scale or rejects negative values.
                 */
                private int unitAmount;
                private int sortCode;
                private String goodsLogoUrl;
                private BottomInfoBean bottomInfo;
                private String mindLogoUrl;
                private String goodsIntro;
                private String specialBigPic;
                private String specialLogoH5Url;
                /**
                 * Independent of runningTime. A call such as setRunningTime(300) leaves this
                 * description exactly as it was, so the two can disagree.
                 */
                private String runningTimeDesc;
                /**
                 * Likewise independent of playCount. Neither is computed from the other.
                 */
                private String playCountDesc;
                /**
                 * Not checked against chapterList, so an index of 5 is kept even when fewer items
                 * exist.
                 */
                private int currentPlayItemIndex;
                private int userId;
                private int reviewFree;
                private String mindLogoUrlPoster;
                private String packageProductIntro;
                /**
                 * Set apart from noSaleText. The flag can be false while the text is present, or
                 * true while the text is null.
                 */
                private boolean noSale;
                /**
                 * Read through isIsPackageGoods and written through setIsPackageGoods, names that
                 * keep the field's own prefix. packageProductId and packageProductMark are not
                 * checked against it.
                 */
                private boolean isPackageGoods;
                private boolean hasRights;
                /**
                 * Stored as a string, as is expireDate. Neither is parsed into a time value here,
                 * so any text format is kept as given.
                 */
                private String updateTime;
                private String gather;
                private String authorIntro;
                private int categorySortCode;
                private String tabName;
                private ShareBean share;
                private String systemReviews;
                private String blueLogoUrl;
                private int playCount;
                private int categoryId;
                private String suitablePeople;
                /**
                 * An int rather than a boolean, so values other than 0 and 1 are stored as given.
                 */
                private int requirePlayInfo;
                private boolean liked;
                private int pdfType;
                private int reviewsCount;
                private int stageId;
                /**
                 * Not derived from runningTimeDesc or from the runningTime of any chapter item.
                 */
                private int runningTime;
                private String avatar;
                private VersionBean version;
                private String author;
                private ExampleInfoBean exampleInfo;
                private String productName;
                private String productIntro;
                private int packageProductId;
                private String packageProductMark;
                private String noSaleText;
                private String expireDate;
                private ProcessDTOBean processDTO;
                private RecordInfoBean recordInfo;
                private List<?> alertList;
                private List<?> guessBlueList;
                private List<?> guessList;
                private List<?> proverbList;
                private List<?> priceList;
                /**
                 * The only typed list in this class. Each element is a ChapterListBean that in
                 * turn holds its own typed item list.
                 */
                private List<ChapterListBean> chapterList;

                public int getProductId() {
                    return productId;
                }

                public int getProductType() {
                    return productType;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public int getUnitAmount() {
                    return unitAmount;
                }

                public int getSortCode() {
                    return sortCode;
                }

                public String getGoodsLogoUrl() {
                    return goodsLogoUrl;
                }

                public BottomInfoBean getBottomInfo() {
                    return bottomInfo;
                }

                public String getMindLogoUrl() {
                    return mindLogoUrl;
                }

                public String getGoodsIntro() {
                    return goodsIntro;
                }

                public String getSpecialBigPic() {
                    return specialBigPic;
                }

                public String getSpecialLogoH5Url() {
                    return specialLogoH5Url;
                }

                public String getRunningTimeDesc() {
                    return runningTimeDesc;
                }

                public String getPlayCountDesc() {
                    return playCountDesc;
                }

                public int getCurrentPlayItemIndex() {
                    return currentPlayItemIndex;
                }

                public int getUserId() {
                    return userId;
                }

                public int getReviewFree() {
                    return reviewFree;
                }

                public String getMindLogoUrlPoster() {
                    return mindLogoUrlPoster;
                }

                public String getPackageProductIntro() {
                    return packageProductIntro;
                }

                public boolean isNoSale() {
                    return noSale;
                }

                /**
                 * Returns the isPackageGoods field; the accessor name carries the is prefix twice.
                 */
                public boolean isIsPackageGoods() {
                    return isPackageGoods;
                }

                public boolean isHasRights() {
                    return hasRights;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public String getGather() {
                    return gather;
                }

                public String getAuthorIntro() {
                    return authorIntro;
                }

                public int getCategorySortCode() {
                    return categorySortCode;
                }

                public String getTabName() {
                    return tabName;
                }

                public ShareBean getShare() {
                    return share;
                }

                public String getSystemReviews() {
                    return systemReviews;
                }

                public String getBlueLogoUrl() {
                    return blueLogoUrl;
                }

                public int getPlayCount() {
                    return playCount;
                }

                public int getCategoryId() {
                    return categoryId;
                }

                public String getSuitablePeople() {
                    return suitablePeople;
                }

                public int getRequirePlayInfo() {
                    return requirePlayInfo;
                }

                public boolean isLiked() {
                    return liked;
                }

                public int getPdfType() {
                    return pdfType;
                }

                public int getReviewsCount() {
                    return reviewsCount;
                }

                public int getStageId() {
                    return stageId;
                }

                public int getRunningTime() {
                    return runningTime;
                }

                public String getAvatar() {
                    return avatar;
                }

                public VersionBean getVersion() {
                    return version;
                }

                public String getAuthor() {
                    return author;
                }

                public ExampleInfoBean getExampleInfo() {
                    return exampleInfo;
                }

                public String getProductName() {
                    return productName;
                }

                public String getProductIntro() {
                    return productIntro;
                }

                public int getPackageProductId() {
                    return packageProductId;
                }

                public String getPackageProductMark() {
                    return packageProductMark;
                }

                public String getNoSaleText() {
                    return noSaleText;
                }

                public String getExpireDate() {
                    return expireDate;
                }

                public ProcessDTOBean getProcessDTO() {
                    return processDTO;
                }

                public RecordInfoBean getRecordInfo() {
                    return recordInfo;
                }

                /**
                 * Each of the five wildcard list getters hands back the stored list itself, or
                 * null if it was never set, and its elements are read only as Object.
                 */
                public List<?> getAlertList() {
                    return alertList;
                }

                public List<?> getGuessBlueList() {
                    return guessBlueList;
                }

                public List<?> getGuessList() {
                    return guessList;
                }

                public List<?> getProverbList() {
                    return proverbList;
                }

                public List<?> getPriceList() {
                    return priceList;
                }

                /**
                 * Returns the stored list, so the chapters and items reachable through it are
                 * shared with this bean, not copied.
                 */
                public List<ChapterListBean> getChapterList() {
                    return chapterList;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                public void setProductType(int productType) {
                    this.productType = productType;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public void setUnitAmount(int unitAmount) {
                    this.unitAmount = unitAmount;
                }

                public void setSortCode(int sortCode) {
                    this.sortCode = sortCode;
                }

                public void setGoodsLogoUrl(String goodsLogoUrl) {
                    this.goodsLogoUrl = goodsLogoUrl;
                }

                public void setBottomInfo(BottomInfoBean bottomInfo) {
                    this.bottomInfo = bottomInfo;
                }

                public void setMindLogoUrl(String mindLogoUrl) {
                    this.mindLogoUrl = mindLogoUrl;
                }

                public void setGoodsIntro(String goodsIntro) {
                    this.goodsIntro = goodsIntro;
                }

                public void setSpecialBigPic(String specialBigPic) {
                    this.specialBigPic = specialBigPic;
                }

                public void setSpecialLogoH5Url(String specialLogoH5Url) {
                    this.specialLogoH5Url = specialLogoH5Url;
                }

                public void setRunningTimeDesc(String runningTimeDesc) {
                    this.runningTimeDesc = runningTimeDesc;
                }

                public void setPlayCountDesc(String playCountDesc) {
                    this.playCountDesc = playCountDesc;
                }

                public void setCurrentPlayItemIndex(int currentPlayItemIndex) {
                    this.currentPlayItemIndex = currentPlayItemIndex;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                public void setReviewFree(int reviewFree) {
                    this.reviewFree = reviewFree;
                }

                public void setMindLogoUrlPoster(String mindLogoUrlPoster) {
                    this.mindLogoUrlPoster = mindLogoUrlPoster;
                }

                public void setPackageProductIntro(String packageProductIntro) {
                    this.packageProductIntro = packageProductIntro;
                }

                public void setNoSale(boolean noSale) {
                    this.noSale = noSale;
                }

                /**
                 * Writes the isPackageGoods field, pairing with isIsPackageGoods.
                 */
                public void setIsPackageGoods(boolean isPackageGoods) {
                    this.isPackageGoods = isPackageGoods;
                }

                public void setHasRights(boolean hasRights) {
                    this.hasRights = hasRights;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public void setGather(String gather) {
                    this.gather = gather;
                }

                public void setAuthorIntro(String authorIntro) {
                    this.authorIntro = authorIntro;
                }

                public void setCategorySortCode(int categorySortCode) {
                    this.categorySortCode = categorySortCode;
                }

                public void setTabName(String tabName) {
                    this.tabName = tabName;
                }

                public void setShare(ShareBean share) {
                    this.share = share;
                }

                public void setSystemReviews(String systemReviews) {
                    this.systemReviews = systemReviews;
                }

                public void setBlueLogoUrl(String blueLogoUrl) {
                    this.blueLogoUrl = blueLogoUrl;
                }

                public void setPlayCount(int playCount) {
                    this.playCount = playCount;
                }

                public void setCategoryId(int categoryId) {
                    this.categoryId = categoryId;
                }

                public void setSuitablePeople(String suitablePeople) {
                    this.suitablePeople = suitablePeople;
                }

                public void setRequirePlayInfo(int requirePlayInfo) {
                    this.requirePlayInfo = requirePlayInfo;
                }

                public void setLiked(boolean liked) {
                    this.liked = liked;
                }

                public void setPdfType(int pdfType) {
                    this.pdfType = pdfType;
                }

                public void setReviewsCount(int reviewsCount) {
                    this.reviewsCount = reviewsCount;
                }

                public void setStageId(int stageId) {
                    this.stageId = stageId;
                }

                public void setRunningTime(int runningTime) {
                    this.runningTime = runningTime;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setVersion(VersionBean version) {
                    this.version = version;
                }

                public void setAuthor(String author) {
                    this.author = author;
                }

                public void setExampleInfo(ExampleInfoBean exampleInfo) {
                    this.exampleInfo = exampleInfo;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public void setProductIntro(String productIntro) {
                    this.productIntro = productIntro;
                }

                public void setPackageProductId(int packageProductId) {
                    this.packageProductId = packageProductId;
                }

                public void setPackageProductMark(String packageProductMark) {
                    this.packageProductMark = packageProductMark;
                }

                public void setNoSaleText(String noSaleText) {
                    this.noSaleText = noSaleText;
                }

                public void setExpireDate(String expireDate) {
                    this.expireDate = expireDate;
                }

                public void setProcessDTO(ProcessDTOBean processDTO) {
                    this.processDTO = processDTO;
                }

                public void setRecordInfo(RecordInfoBean recordInfo) {
                    this.recordInfo = recordInfo;
                }

                public void setAlertList(List<?> alertList) {
                    this.alertList = alertList;
                }

                public void setGuessBlueList(List<?> guessBlueList) {
                    this.guessBlueList = guessBlueList;
                }

                public void setGuessList(List<?> guessList) {
                    this.guessList = guessList;
                }

                public void setProverbList(List<?> proverbList) {
                    this.proverbList = proverbList;
                }

                public void setPriceList(List<?> priceList) {
                    this.priceList = priceList;
                }

                /**
                 * Keeps the caller's list. Chapters added to it later by the caller become visible
                 * through getChapterList.
                 */
                public void setChapterList(List<ChapterListBean> chapterList) {
                    this.chapterList = chapterList;
                }

                /**
                 * BottomInfoBean declares no members, so only whether bottomInfo is null or not is
                 * recorded.
                 */
                public static class BottomInfoBean {
                }

                /**
                 * No members, so processDTO records presence only.
                 */
                public static class ProcessDTOBean {
                }

                /**
                 * No members, so exampleInfo records presence only.
                 */
                public static class ExampleInfoBean {
                }

                /**
                 * No members, so recordInfo records presence only.
                 */
                public static class RecordInfoBean {
                }

                /**
                 * No members, so share records presence only.
                 */
                public static class ShareBean {
                }

                /**
                 * No members, so version records presence only.
                 */
                public static class VersionBean {
                }

                /**
                 * One chapter's worth of data: names, ids, a count, a sort value and its items.
                 * None of these is checked against the enclosing goods.
                 */
                public static class ChapterListBean {

                    private String chapterDesc;
                    /**
                     * Independent of the chapterId held by each item in itemList; nothing copies
                     * this value down into them.
                     */
                    private int chapterId;
                    private String chapterIntro;
                    private String chapterName;
                    private int goodsId;
                    /**
                     * Never computed from itemList. For example, setItemCount(3) with a
                     * two-element list leaves both values exactly as set.
                     */
                    private int itemCount;
                    /**
                     * Typed as ItemListBean, a different class from the ItemListBeanX used under
                     * SubjectInfoBean.
                     */
                    private List<ItemListBean> itemList;
                    /**
                     * Only stored. Neither this class nor its parent sorts chapterList by it, so
                     * list order stays the order the list was filled in.
                     */
                    private int sortCode;

                    public String getChapterDesc() {
                        return chapterDesc;
                    }

                    public int getChapterId() {
                        return chapterId;
                    }

                    public String getChapterIntro() {
                        return chapterIntro;
                    }

                    public String getChapterName() {
                        return chapterName;
                    }

                    public int getGoodsId() {
                        return goodsId;
                    }

                    public int getItemCount() {
                        return itemCount;
                    }

                    /**
                     * Returns the stored item list itself, so edits through it change this
                     * chapter's items.
                     */
                    public List<ItemListBean> getItemList() {
                        return itemList;
                    }

                    public int getSortCode() {
                        return sortCode;
                    }

                    public void setChapterDesc(String chapterDesc) {
                        this.chapterDesc = chapterDesc;
                    }

                    public void setChapterId(int chapterId) {
                        this.chapterId = chapterId;
                    }

                    public void setChapterIntro(String chapterIntro) {
                        this.chapterIntro = chapterIntro;
                    }

                    public void setChapterName(String chapterName) {
                        this.chapterName = chapterName;
                    }

                    public void setGoodsId(int goodsId) {
                        this.goodsId = goodsId;
                    }

                    public void setItemCount(int itemCount) {
                        this.itemCount = itemCount;
                    }

                    public void setItemList(List<ItemListBean> itemList) {
                        this.itemList = itemList;
                    }

                    public void setSortCode(int sortCode) {
                        this.sortCode = sortCode;
                    }

                    /**
                     * Holds the fields for one item: audio, video and PDF links, flags held as
                     * ints, sizes, status and text. Each field is set and read on its own.
                     */
                    public static class ItemListBean {

                        /**
                         * An int rather than a boolean, as are audioFree, pdfFree, videoDownload
                         * and videoFree, so any int value is kept as given.
                         */
                        private int audioDownload;
                        /**
                         * An int, so the largest size it can hold is 2147483647. videoFileSize has
                         * the same limit.
                         */
                        private int audioFileSize;
                        private int audioFree;
                        private String audioUrl;
                        private String audioUrlTrail;
                        /**
                         * Separate from PlayInfoBean.breakPoint. Updating one does not touch the
                         * other.
                         */
                        private int breakPoint;
                        /**
                         * Not tied to the enclosing ChapterListBean's chapterId. An item can carry
                         * a different id from the chapter object that holds it.
                         */
                        private int chapterId;
                        private int goodsId;
                        private String h5Url;
                        /**
                         * Independent of GoodsDetailsBean.hasRights. An item can read true while
                         * its goods reads false, or the reverse.
                         */
                        private boolean hasRights;
                        private String itemDesc;
                        private int itemId;
                        private String itemIntro;
                        private String itemName;
                        private int pdfFree;
                        private String pdfUrl;
                        /**
                         * Any int is accepted; no enumeration limits which status values can be
                         * stored.
                         */
                        private int playStatus;
                        private String processDesc;
                        private int runningTime;
                        private int sortCode;
                        /**
                         * Any length of text is kept as given, including null.
                         */
                        private String textContent;
                        private String updateTime;
                        private int videoDownload;
                        private int videoFileSize;
                        private int videoFree;
                        private String videoUrl;
                        private String videoUrlTrail;

                        public int getAudioDownload() {
                            return audioDownload;
                        }

                        public int getAudioFileSize() {
                            return audioFileSize;
                        }

                        public int getAudioFree() {
                            return audioFree;
                        }

                        public String getAudioUrl() {
                            return audioUrl;
                        }

                        public String getAudioUrlTrail() {
                            return audioUrlTrail;
                        }

                        public int getBreakPoint() {
                            return breakPoint;
                        }

                        public int getChapterId() {
                            return chapterId;
                        }

                        public int getGoodsId() {
                            return goodsId;
                        }

                        public String getH5Url() {
                            return h5Url;
                        }

                        public String getItemDesc() {
                            return itemDesc;
                        }

                        public int getItemId() {
                            return itemId;
                        }

                        public String getItemIntro() {
                            return itemIntro;
                        }

                        public String getItemName() {
                            return itemName;
                        }

                        public int getPdfFree() {
                            return pdfFree;
                        }

                        public String getPdfUrl() {
                            return pdfUrl;
                        }

                        public int getPlayStatus() {
                            return playStatus;
                        }

                        public String getProcessDesc() {
                            return processDesc;
                        }

                        public int getRunningTime() {
                            return runningTime;
                        }

                        public int getSortCode() {
                            return sortCode;
                        }

                        public String getTextContent() {
                            return textContent;
                        }

                        public String getUpdateTime() {
                            return updateTime;
                        }

                        public int getVideoDownload() {
                            return videoDownload;
                        }

                        public int getVideoFileSize() {
                            return videoFileSize;
                        }

                        public int getVideoFree() {
                            return videoFree;
                        }

                        public String getVideoUrl() {
                            return videoUrl;
                        }

                        public String getVideoUrlTrail() {
                            return videoUrlTrail;
                        }

                        /**
                         * Placed after the other getters. Method order has no effect on behaviour.
                         */
                        public boolean isHasRights() {
                            return hasRights;
                        }

                        public void setAudioDownload(int audioDownload) {
                            this.audioDownload = audioDownload;
                        }

                        public void setAudioFileSize(int audioFileSize) {
                            this.audioFileSize = audioFileSize;
                        }

                        public void setAudioFree(int audioFree) {
                            this.audioFree = audioFree;
                        }

                        public void setAudioUrl(String audioUrl) {
                            this.audioUrl = audioUrl;
                        }

                        public void setAudioUrlTrail(String audioUrlTrail) {
                            this.audioUrlTrail = audioUrlTrail;
                        }

                        public void setBreakPoint(int breakPoint) {
                            this.breakPoint = breakPoint;
                        }

                        public void setChapterId(int chapterId) {
                            this.chapterId = chapterId;
                        }

                        public void setGoodsId(int goodsId) {
                            this.goodsId = goodsId;
                        }

                        public void setH5Url(String h5Url) {
                            this.h5Url = h5Url;
                        }

                        /**
                         * Stores the flag for this item only; it is not passed up to the chapter
                         * or the goods.
                         */
                        public void setHasRights(boolean hasRights) {
                            this.hasRights = hasRights;
                        }

                        public void setItemDesc(String itemDesc) {
                            this.itemDesc = itemDesc;
                        }

                        public void setItemId(int itemId) {
                            this.itemId = itemId;
                        }

                        public void setItemIntro(String itemIntro) {
                            this.itemIntro = itemIntro;
                        }

                        public void setItemName(String itemName) {
                            this.itemName = itemName;
                        }

                        public void setPdfFree(int pdfFree) {
                            this.pdfFree = pdfFree;
                        }

                        public void setPdfUrl(String pdfUrl) {
                            this.pdfUrl = pdfUrl;
                        }

                        public void setPlayStatus(int playStatus) {
                            this.playStatus = playStatus;
                        }

                        public void setProcessDesc(String processDesc) {
                            this.processDesc = processDesc;
                        }

                        public void setRunningTime(int runningTime) {
                            this.runningTime = runningTime;
                        }

                        public void setSortCode(int sortCode) {
                            this.sortCode = sortCode;
                        }

                        public void setTextContent(String textContent) {
                            this.textContent = textContent;
                        }

                        public void setUpdateTime(String updateTime) {
                            this.updateTime = updateTime;
                        }

                        public void setVideoDownload(int videoDownload) {
                            this.videoDownload = videoDownload;
                        }

                        public void setVideoFileSize(int videoFileSize) {
                            this.videoFileSize = videoFileSize;
                        }

                        public void setVideoFree(int videoFree) {
                            this.videoFree = videoFree;
                        }

                        public void setVideoUrl(String videoUrl) {
                            this.videoUrl = videoUrl;
                        }

                        public void setVideoUrlTrail(String videoUrlTrail) {
                            this.videoUrlTrail = videoUrlTrail;
                        }
                    }
                }
            }

        }

        /**
         * Its only field is a list of ItemListBeanX. The list is null until setItemList is called.
         */
        public static class SubjectInfoBean {
            private List<ItemListBeanX> itemList;

            /**
             * Returns the stored list, not a copy, so callers share it with this bean.
             */
            public List<ItemListBeanX> getItemList() {
                return itemList;
            }

            public void setItemList(List<ItemListBeanX> itemList) {
                this.itemList = itemList;
            }

            /**
             * A separate class from ChapterListBean.ItemListBean. The two share no fields or code,
             * and neither converts into the other.
             */
            public static class ItemListBeanX {

                private String subjectName;
                /**
                 * Not checked against DataBean.subjectId, so the outer id and each entry's id can
                 * differ.
                 */
                private int subjectId;
                private int subjectType;
                /**
                 * A primitive flag that reads false until it is set.
                 */
                private boolean bgColorChangeable;
                private String linkUrl;
                /**
                 * Like subjectType, a plain int; no enumeration restricts the values it can hold.
                 */
                private int showType;
                private String badgeContent;
                /**
                 * Both badge colours are raw strings that nothing here parses or checks.
                 */
                private String badgeColor;
                private String badgeBgColor;
                private String subjectLogo;
                /**
                 * Only stored. The enclosing list is not reordered by this value, so entries stay
                 * in the order they were added.
                 */
                private int sortCode;

                public String getSubjectName() {
                    return subjectName;
                }

                public int getSubjectId() {
                    return subjectId;
                }

                public int getSubjectType() {
                    return subjectType;
                }

                public boolean isBgColorChangeable() {
                    return bgColorChangeable;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }

                public int getShowType() {
                    return showType;
                }

                public String getBadgeContent() {
                    return badgeContent;
                }

                public String getBadgeColor() {
                    return badgeColor;
                }

                public String getBadgeBgColor() {
                    return badgeBgColor;
                }

                public String getSubjectLogo() {
                    return subjectLogo;
                }

                public int getSortCode() {
                    return sortCode;
                }

                public void setSubjectName(String subjectName) {
                    this.subjectName = subjectName;
                }

                public void setSubjectId(int subjectId) {
                    this.subjectId = subjectId;
                }

                public void setSubjectType(int subjectType) {
                    this.subjectType = subjectType;
                }

                public void setBgColorChangeable(boolean bgColorChangeable) {
                    this.bgColorChangeable = bgColorChangeable;
                }

                public void setLinkUrl(String linkUrl) {
                    this.linkUrl = linkUrl;
                }

                public void setShowType(int showType) {
                    this.showType = showType;
                }

                public void setBadgeContent(String badgeContent) {
                    this.badgeContent = badgeContent;
                }

                public void setBadgeColor(String badgeColor) {
                    this.badgeColor = badgeColor;
                }

                public void setBadgeBgColor(String badgeBgColor) {
                    this.badgeBgColor = badgeBgColor;
                }

                public void setSubjectLogo(String subjectLogo) {
                    this.subjectLogo = subjectLogo;
                }

                public void setSortCode(int sortCode) {
                    this.sortCode = sortCode;
                }
            }
        }

        /**
         * One menu entry. Nothing prevents two entries in the same menuList from sharing a menuId
         * or a name.
         */
        public static class MenuListBean {

            private String name;
            private String linkUrl;
            private String mark;
            /**
             * An int code, not an image or a URL; any int value is accepted.
             */
            private int iconCode;
            /**
             * No uniqueness check across menuList, so duplicate ids are kept side by side.
             */
            private int menuId;

            public String getName() {
                return name;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getMark() {
                return mark;
            }

            public int getIconCode() {
                return iconCode;
            }

            public int getMenuId() {
                return menuId;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Any text is stored as the link with no parsing, and null is accepted.
             */
            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setIconCode(int iconCode) {
                this.iconCode = iconCode;
            }

            public void setMenuId(int menuId) {
                // Accepts any int, including one already used by another entry in the same list.
                this.menuId = menuId;
            }
        }
    }
}
