/*
 * Holds a tree of plain mutable objects with no logic. An outer object carries code, msg, success
 * and timeStamp next to a single DataBean. That DataBean holds its own scalar fields plus nested
 * RenewBean, ShareBean and VersionBean objects and lists of ChapterListBean and GuessListBean, and
 * chapters and renew products nest one more list level each. Every class keeps private fields with
 * one public getter and one setter per field and declares no constructor, so the default
 * no-argument constructor builds an empty instance that setters fill afterward. Getters return
 * fields exactly as stored and setters overwrite them without checks, so callers walk the tree
 * downward from getData() and meet null at any level left unset.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

/**
 * Nothing here ties success to code or to data being present, so a caller reading getData() must
 * test for null itself whatever isSuccess() returns.
 */
public class NewClassDetailsBean {

    /**
     * Defaults to 0 until setCode is called, and the class gives no meaning to any particular
     * value.
     */
    private int code;
    /**
     * The only link from the outer object to the rest of the tree. It is null on a fresh instance,
     * so getData().getChapterList() on an unfilled bean throws NullPointerException.
     */
    private DataBean data;
    private String msg;
    private boolean success;
    /**
     * Kept as a long rather than an int like code, so it can hold values beyond 2147483647, the
     * int maximum. It defaults to 0.
     */
    private long timeStamp;

    /**
     * Returns 0 on a fresh instance, which cannot be told apart from a code explicitly set to 0.
     */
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

    /**
     * The boolean getter uses the is prefix, so bean-style introspection exposes it as a property
     * named success.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the reference as passed, and a null argument clears the data. No copy is taken, so
     * later changes made through the same DataBean object are visible from here.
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
     * A static nested class, so it can be created with new NewClassDetailsBean.DataBean() without
     * an outer instance. It is the only object the outer class points to and the root of all
     * deeper nesting.
     */
    public static class DataBean {

        private String author;
        private String authorIntro;
        private String avatar;
        private int categoryId;
        private int categorySortCode;
        /**
         * A plain int with no range check against chapterList or any item list. If a caller
         * indexes a list with it, a value of 3 on a two-element list makes get(3) throw
         * IndexOutOfBoundsException.
         */
        private int currentPlayItemIndex;
        /**
         * Date and time values in this bean, such as expireDate and updateTime, are raw strings
         * with no parsing or format check, so any comparison or formatting happens outside this
         * class.
         */
        private String expireDate;
        private String gather;
        private int goodsId;
        private String goodsIntro;
        private String goodsLogoUrl;
        private String goodsName;
        /**
         * Separate from ItemListBean.hasRights. The two flags are set independently, and this
         * class does not derive one from the other.
         */
        private boolean hasRights;
        /**
         * The field name begins with is, which yields the accessor pair isIsPackageGoods and
         * setIsPackageGoods. Renaming either accessor alone changes or splits the property name
         * that bean introspection sees, so keep both matched to the field.
         */
        private boolean isPackageGoods;
        private boolean liked;
        private String mindLogoUrl;
        private String mindLogoUrlPoster;
        private int packageProductId;
        private String packageProductIntro;
        private String packageProductMark;
        private int playCount;
        private String playCountDesc;
        private int productId;
        private String productIntro;
        private String productName;
        private int productType;
        /**
         * Holds a whole RenewBean object. It is unrelated to the boolean renew field inside
         * RenewBean despite the shared name.
         */
        private RenewBean renew;
        private int reviewFree;
        private int reviewsCount;
        private ShareBean share;
        private int sortCode;
        private String specialBigPic;
        private String specialLogoH5Url;
        private int stageId;
        private String suitablePeople;
        private String systemReviews;
        private int unitAmount;
        private String updateTime;
        /**
         * Left null unless setVersion is called. The nested VersionBean has a String field also
         * called version, so getVersion().getVersion() reaches that string.
         */
        private VersionBean version;
        /**
         * The getters hand back the stored list itself, so adding or removing elements through a
         * returned list changes this bean's state.
         */
        private List<ChapterListBean> chapterList;
        private List<GuessListBean> guessList;
        /**
         * These wildcard lists give their elements back only as Object, and the compiler blocks
         * adding anything but null through a List<?> reference. This priceList is a different
         * field from RenewProductsListBean.priceList, whose elements are typed PriceListBean.
         */
        private List<?> multiplePriceList;
        private List<?> priceList;

        public String getAuthor() {
            return author;
        }
    
        public String getAuthorIntro() {
            return authorIntro;
        }
    
        public String getAvatar() {
            return avatar;
        }
    
        public int getCategoryId() {
            return categoryId;
        }
    
        public int getCategorySortCode() {
            return categorySortCode;
        }
    
        public int getCurrentPlayItemIndex() {
            return currentPlayItemIndex;
        }
    
        public String getExpireDate() {
            return expireDate;
        }
    
        public String getGather() {
            return gather;
        }
    
        public int getGoodsId() {
            return goodsId;
        }
    
        public String getGoodsIntro() {
            return goodsIntro;
        }
    
        public String getGoodsLogoUrl() {
            return goodsLogoUrl;
        }
    
        public String getGoodsName() {
            return goodsName;
        }
    
        public boolean isHasRights() {
            return hasRights;
        }
    
        public boolean isIsPackageGoods() {
            return isPackageGoods;
        }
    
        public boolean isLiked() {
            return liked;
        }
    
        public String getMindLogoUrl() {
            return mindLogoUrl;
        }
    
        public String getMindLogoUrlPoster() {
            return mindLogoUrlPoster;
        }
    
        public int getPackageProductId() {
            return packageProductId;
        }
    
        public String getPackageProductIntro() {
            return packageProductIntro;
        }
    
        public String getPackageProductMark() {
            return packageProductMark;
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
    
        public String getProductIntro() {
            return productIntro;
        }
    
        public String getProductName() {
            return productName;
        }
    
        public int getProductType() {
            return productType;
        }
    
        /**
         * Returns null unless setRenew was called, so a call chain such as
         * getRenew().getMinPrice() needs a null check first.
         */
        public RenewBean getRenew() {
            return renew;
        }
    
        public int getReviewFree() {
            return reviewFree;
        }
    
        public int getReviewsCount() {
            return reviewsCount;
        }
    
        public ShareBean getShare() {
            return share;
        }
    
        public int getSortCode() {
            return sortCode;
        }
    
        public String getSpecialBigPic() {
            return specialBigPic;
        }
    
        public String getSpecialLogoH5Url() {
            return specialLogoH5Url;
        }
    
        public int getStageId() {
            return stageId;
        }
    
        public String getSuitablePeople() {
            return suitablePeople;
        }
    
        public String getSystemReviews() {
            return systemReviews;
        }
    
        public int getUnitAmount() {
            return unitAmount;
        }
    
        public String getUpdateTime() {
            return updateTime;
        }
    
        public VersionBean getVersion() {
            return version;
        }
    
        /**
         * Returns the live list or null. An absent list is not replaced by an empty one, so
         * iterate only after a null check.
         */
        public List<ChapterListBean> getChapterList() {
            return chapterList;
        }
    
        public List<GuessListBean> getGuessList() {
            return guessList;
        }
    
        /**
         * Callers must cast each element to use it. The bean records no element type, so a wrong
         * cast fails only at run time with ClassCastException.
         */
        public List<?> getMultiplePriceList() {
            return multiplePriceList;
        }
    
        public List<?> getPriceList() {
            return priceList;
        }
    
        public void setAuthor(String author) {
            this.author = author;
        }
    
        public void setAuthorIntro(String authorIntro) {
            this.authorIntro = authorIntro;
        }
    
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    
        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }
    
        public void setCategorySortCode(int categorySortCode) {
            this.categorySortCode = categorySortCode;
        }
    
        public void setCurrentPlayItemIndex(int currentPlayItemIndex) {
            this.currentPlayItemIndex = currentPlayItemIndex;
        }
    
        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }
    
        public void setGather(String gather) {
            this.gather = gather;
        }
    
        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }
    
        public void setGoodsIntro(String goodsIntro) {
            this.goodsIntro = goodsIntro;
        }
    
        public void setGoodsLogoUrl(String goodsLogoUrl) {
            this.goodsLogoUrl = goodsLogoUrl;
        }
    
        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
    
        public void setHasRights(boolean hasRights) {
            this.hasRights = hasRights;
        }
    
        public void setIsPackageGoods(boolean isPackageGoods) {
            this.isPackageGoods = isPackageGoods;
        }
    
        public void setLiked(boolean liked) {
            this.liked = liked;
        }
    
        public void setMindLogoUrl(String mindLogoUrl) {
            this.mindLogoUrl = mindLogoUrl;
        }
    
        public void setMindLogoUrlPoster(String mindLogoUrlPoster) {
            this.mindLogoUrlPoster = mindLogoUrlPoster;
        }
    
        public void setPackageProductId(int packageProductId) {
            this.packageProductId = packageProductId;
        }
    
        public void setPackageProductIntro(String packageProductIntro) {
            this.packageProductIntro = packageProductIntro;
        }
    
        public void setPackageProductMark(String packageProductMark) {
            this.packageProductMark = packageProductMark;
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
    
        public void setProductIntro(String productIntro) {
            this.productIntro = productIntro;
        }
    
        public void setProductName(String productName) {
            this.productName = productName;
        }
    
        public void setProductType(int productType) {
            this.productType = productType;
        }
    
        public void setRenew(RenewBean renew) {
            this.renew = renew;
        }
    
        public void setReviewFree(int reviewFree) {
            this.reviewFree = reviewFree;
        }
    
        public void setReviewsCount(int reviewsCount) {
            this.reviewsCount = reviewsCount;
        }
    
        public void setShare(ShareBean share) {
            this.share = share;
        }
    
        public void setSortCode(int sortCode) {
            this.sortCode = sortCode;
        }
    
        public void setSpecialBigPic(String specialBigPic) {
            this.specialBigPic = specialBigPic;
        }
    
        public void setSpecialLogoH5Url(String specialLogoH5Url) {
            this.specialLogoH5Url = specialLogoH5Url;
        }
    
        public void setStageId(int stageId) {
            this.stageId = stageId;
        }
    
        public void setSuitablePeople(String suitablePeople) {
            this.suitablePeople = suitablePeople;
        }
    
        public void setSystemReviews(String systemReviews) {
            this.systemReviews = systemReviews;
        }
    
        public void setUnitAmount(int unitAmount) {
            this.unitAmount = unitAmount;
        }
    
        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    
        public void setVersion(VersionBean version) {
            this.version = version;
        }
    
        /**
         * No defensive copy is made: passing a list in and then changing it also changes what
         * getChapterList returns.
         */
        public void setChapterList(List<ChapterListBean> chapterList) {
            this.chapterList = chapterList;
        }
    
        public void setGuessList(List<GuessListBean> guessList) {
            this.guessList = guessList;
        }
    
        /**
         * Accepts a list of any element type because the parameter is List<?>, so nothing at
         * compile time constrains what the elements are.
         */
        public void setMultiplePriceList(List<?> multiplePriceList) {
            this.multiplePriceList = multiplePriceList;
        }
    
        public void setPriceList(List<?> priceList) {
            this.priceList = priceList;
        }

        /**
         * Groups int prices with their display strings and a nested list of RenewProductsListBean,
         * each of which carries its own typed price list. Nothing in the class computes or
         * validates these values.
         */
        public static class RenewBean {

            private String expTime;
            private int goodsId;
            /**
             * minPrice and maxPrice are set separately. The class does not check that minPrice is
             * at most maxPrice, nor that the Desc strings match the numbers.
             */
            private int maxPrice;
            private String maxPriceDesc;
            private int minPrice;
            private String minPriceDesc;
            private String priceDesc;
            private int productId;
            /**
             * Read through isRenew. It is distinct from the DataBean field also named renew, which
             * holds this whole object.
             */
            private boolean renew;
            private String renewText;
            private int stageId;
            /**
             * Stored as an int like the other ids in the tree, defaulting to 0 until set.
             */
            private int userId;
            /**
             * Null when not set, so walking getRenew().getRenewProductsList() from DataBean needs
             * two null checks.
             */
            private List<RenewProductsListBean> renewProductsList;

            public String getExpTime() {
                return expTime;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public int getMaxPrice() {
                return maxPrice;
            }

            public String getMaxPriceDesc() {
                return maxPriceDesc;
            }

            public int getMinPrice() {
                return minPrice;
            }

            public String getMinPriceDesc() {
                return minPriceDesc;
            }

            public String getPriceDesc() {
                return priceDesc;
            }

            public int getProductId() {
                return productId;
            }

            public boolean isRenew() {
                return renew;
            }

            public String getRenewText() {
                return renewText;
            }

            public int getStageId() {
                return stageId;
            }

            public int getUserId() {
                return userId;
            }

            public List<RenewProductsListBean> getRenewProductsList() {
                return renewProductsList;
            }

            public void setExpTime(String expTime) {
                this.expTime = expTime;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setMaxPrice(int maxPrice) {
                this.maxPrice = maxPrice;
            }

            public void setMaxPriceDesc(String maxPriceDesc) {
                this.maxPriceDesc = maxPriceDesc;
            }

            public void setMinPrice(int minPrice) {
                this.minPrice = minPrice;
            }

            public void setMinPriceDesc(String minPriceDesc) {
                this.minPriceDesc = minPriceDesc;
            }

            public void setPriceDesc(String priceDesc) {
                this.priceDesc = priceDesc;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setRenew(boolean renew) {
                this.renew = renew;
            }

            public void setRenewText(String renewText) {
                this.renewText = renewText;
            }

            public void setStageId(int stageId) {
                this.stageId = stageId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setRenewProductsList(List<RenewProductsListBean> renewProductsList) {
                this.renewProductsList = renewProductsList;
            }

            /**
             * Its goodsId, productId and stageId repeat names found in DataBean and RenewBean.
             * Each copy is set on its own, so the values may differ, and nothing here reconciles
             * them.
             */
            public static class RenewProductsListBean {

                private int courseCount;
                /**
                 * Read as isEnd and false by default.
                 */
                private boolean end;
                private int goodsId;
                /**
                 * level and courseCount are plain ints defaulting to 0, with no range rules in
                 * this class.
                 */
                private int level;
                private String mark;
                private int productId;
                private String productName;
                private String productNameDesc;
                private int stageId;
                /**
                 * The only list in the tree whose elements are typed PriceListBean. DataBean's own
                 * priceList is an untyped wildcard list.
                 */
                private List<PriceListBean> priceList;

                public int getCourseCount() {
                    return courseCount;
                }

                public boolean isEnd() {
                    return end;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public int getLevel() {
                    return level;
                }

                public String getMark() {
                    return mark;
                }

                public int getProductId() {
                    return productId;
                }

                public String getProductName() {
                    return productName;
                }

                public String getProductNameDesc() {
                    return productNameDesc;
                }

                public int getStageId() {
                    return stageId;
                }

                public List<PriceListBean> getPriceList() {
                    return priceList;
                }

                public void setCourseCount(int courseCount) {
                    this.courseCount = courseCount;
                }

                public void setEnd(boolean end) {
                    this.end = end;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setMark(String mark) {
                    this.mark = mark;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public void setProductNameDesc(String productNameDesc) {
                    this.productNameDesc = productNameDesc;
                }

                public void setStageId(int stageId) {
                    this.stageId = stageId;
                }

                public void setPriceList(List<PriceListBean> priceList) {
                    this.priceList = priceList;
                }

                /**
                 * Each numeric field here has a matching display string, but the bean keeps both
                 * as given and never derives one from the other. Updating priceValue alone leaves
                 * priceValueDesc unchanged.
                 */
                public static class PriceListBean {

                    /**
                     * effTime is an int here, while GuessListBean.effTime is a String, so values
                     * cannot move between the two classes without conversion.
                     */
                    private int effTime;
                    private String effTimeDesc;
                    /**
                     * The class enforces no uniqueness of priceId, so two entries in the same
                     * priceList can carry the same value.
                     */
                    private int priceId;
                    private int priceValue;
                    private String priceValueDesc;

                    public int getEffTime() {
                        return effTime;
                    }

                    public String getEffTimeDesc() {
                        return effTimeDesc;
                    }

                    public int getPriceId() {
                        return priceId;
                    }

                    public int getPriceValue() {
                        return priceValue;
                    }

                    public String getPriceValueDesc() {
                        return priceValueDesc;
                    }

                    public void setEffTime(int effTime) {
                        this.effTime = effTime;
                    }

                    public void setEffTimeDesc(String effTimeDesc) {
                        this.effTimeDesc = effTimeDesc;
                    }

                    public void setPriceId(int priceId) {
                        this.priceId = priceId;
                    }

                    public void setPriceValue(int priceValue) {
                        this.priceValue = priceValue;
                    }

                    public void setPriceValueDesc(String priceValueDesc) {
                        this.priceValueDesc = priceValueDesc;
                    }
                }
            }
        }

        /**
         * errMsg sits beside the content fields, and setting it does not clear or change them, so
         * a caller cannot tell from the bean alone which set is meant to be used.
         */
        public static class ShareBean {

            private String errMsg;
            private String linkUrlPoster;
            /**
             * productType also appears on DataBean and GuessListBean, and each is a separate int
             * set on its own.
             */
            private int productType;
            /**
             * The four V3 fields are independent strings with a matching suffix, and setting one
             * does not affect the others.
             */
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

            public int getProductType() {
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

            public void setProductType(int productType) {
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

        /**
         * hasUpdate and optional are ints, not booleans, so callers compare them against numbers
         * of their choosing. Any int is accepted, with 0 as the default.
         */
        public static class VersionBean {

            private String downloadUrl;
            private int hasUpdate;
            private int optional;
            /**
             * DataBean holds this object in its own field named version, so the same name means a
             * VersionBean one level up and a String here.
             */
            private String version;
            private String versionDesc;

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public int getHasUpdate() {
                return hasUpdate;
            }

            public int getOptional() {
                return optional;
            }

            public String getVersion() {
                return version;
            }

            public String getVersionDesc() {
                return versionDesc;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }

            public void setHasUpdate(int hasUpdate) {
                this.hasUpdate = hasUpdate;
            }

            public void setOptional(int optional) {
                this.optional = optional;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public void setVersionDesc(String versionDesc) {
                this.versionDesc = versionDesc;
            }
        }

        /**
         * itemCount is stored apart from itemList and is not recomputed when the list changes. For
         * example, a count of 5 stays 5 with a three-element list.
         */
        public static class ChapterListBean {

            private String chapterDesc;
            private int chapterId;
            private String chapterIntro;
            private String chapterName;
            private int goodsId;
            private int itemCount;
            /**
             * sortCode is only a stored number. The bean does not order chapterList or itemList by
             * it, so any sorting by sortCode is up to the caller.
             */
            private int sortCode;
            private List<ItemListBean> itemList;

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

            public int getSortCode() {
                return sortCode;
            }

            /**
             * Returns the stored item list itself. Changes made through it do not update
             * itemCount.
             */
            public List<ItemListBean> getItemList() {
                return itemList;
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

            public void setSortCode(int sortCode) {
                this.sortCode = sortCode;
            }

            public void setItemList(List<ItemListBean> itemList) {
                this.itemList = itemList;
            }

            /**
             * Carries parallel audio and video field groups: a download flag, file size, free
             * flag, URL and trail URL for each, alongside PDF and text fields. Every field is set
             * independently.
             */
            public static class ItemListBean {

                /**
                 * audioDownload, audioFree, videoDownload, videoFree and pdfFree are ints rather
                 * than booleans. The class accepts any int and defaults each to 0.
                 */
                private int audioDownload;
                /**
                 * File sizes are ints, so a value above 2147483647 cannot be stored, and no unit
                 * is recorded in the class.
                 */
                private int audioFileSize;
                private int audioFree;
                private String audioUrl;
                private String audioUrlTrail;
                /**
                 * breakPoint and runningTime are ints defaulting to 0, with no check that
                 * breakPoint stays within runningTime.
                 */
                private int breakPoint;
                /**
                 * chapterId and goodsId repeat the ids of the parent ChapterListBean but are set
                 * separately, so an item can carry ids that differ from its chapter's.
                 */
                private int chapterId;
                private int goodsId;
                private boolean hasRights;
                private String itemDesc;
                private int itemId;
                private String itemIntro;
                private String itemName;
                private int pdfFree;
                private String pdfUrl;
                /**
                 * A bare int with no constants defined in this class for its values.
                 */
                private int playStatus;
                private int runningTime;
                private int sortCode;
                /**
                 * Stores the reference as given, with no trimming or length limit.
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

                public boolean isHasRights() {
                    return hasRights;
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

        /**
         * An element of guessList with its own flat shape. It repeats several DataBean field
         * names, such as author, avatar, goodsId, productId and productType, but nothing links a
         * guess's values to those of the DataBean that holds it.
         */
        public static class GuessListBean {

            /**
             * allStageCount and currentStageCount are separate ints, and the class does not check
             * that the current count stays at or below the total. stageCountDesc is a string set
             * apart from both.
             */
            private int allStageCount;
            private String author;
            private String avatar;
            private int classId;
            private String className;
            private int currentStageCount;
            /**
             * effTime and expTime are strings here, unlike the int effTime in PriceListBean.
             */
            private String effTime;
            private String expTime;
            private String footerUrl;
            private int goodsId;
            private String goodsName;
            /**
             * Uses the same is-prefixed naming as DataBean.isPackageGoods, which gives the
             * accessor pair isIsPackage and setIsPackage that must stay matched for introspection.
             */
            private boolean isPackage;
            private int liveStatus;
            private String logoUrl;
            private String mark;
            private int packageProductId;
            private String packageProductName;
            private int playCount;
            /**
             * A single int, unlike the min and max pair held in RenewBean.
             */
            private int price;
            private int productId;
            private String productIntro;
            private String productName;
            private int productType;
            private int sortCode;
            private String stageCountDesc;
            private String stageDesc;
            private String stageName;
            /**
             * statusName is set separately from status, so the name is not derived from the
             * number. liveStatus has no companion name field at all.
             */
            private int status;
            private String statusName;
            /**
             * Like every field in this tree, it has one getter and one setter and no other logic.
             */
            private int tagId;

            public int getAllStageCount() {
                return allStageCount;
            }

            public String getAuthor() {
                return author;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getClassId() {
                return classId;
            }

            public String getClassName() {
                return className;
            }

            public int getCurrentStageCount() {
                return currentStageCount;
            }

            public String getEffTime() {
                return effTime;
            }

            public String getExpTime() {
                return expTime;
            }

            public String getFooterUrl() {
                return footerUrl;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public boolean isIsPackage() {
                return isPackage;
            }

            public int getLiveStatus() {
                return liveStatus;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getMark() {
                return mark;
            }

            public int getPackageProductId() {
                return packageProductId;
            }

            public String getPackageProductName() {
                return packageProductName;
            }

            public int getPlayCount() {
                return playCount;
            }

            public int getPrice() {
                return price;
            }

            public int getProductId() {
                return productId;
            }

            public String getProductIntro() {
                return productIntro;
            }

            public String getProductName() {
                return productName;
            }

            public int getProductType() {
                return productType;
            }

            public int getSortCode() {
                return sortCode;
            }

            public String getStageCountDesc() {
                return stageCountDesc;
            }

            public String getStageDesc() {
                return stageDesc;
            }

            public String getStageName() {
                return stageName;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusName() {
                return statusName;
            }

            public int getTagId() {
                return tagId;
            }

            public void setAllStageCount(int allStageCount) {
                this.allStageCount = allStageCount;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public void setCurrentStageCount(int currentStageCount) {
                this.currentStageCount = currentStageCount;
            }

            public void setEffTime(String effTime) {
                this.effTime = effTime;
            }

            public void setExpTime(String expTime) {
                this.expTime = expTime;
            }

            public void setFooterUrl(String footerUrl) {
                this.footerUrl = footerUrl;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setIsPackage(boolean isPackage) {
                this.isPackage = isPackage;
            }

            public void setLiveStatus(int liveStatus) {
                this.liveStatus = liveStatus;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setPackageProductId(int packageProductId) {
                this.packageProductId = packageProductId;
            }

            public void setPackageProductName(String packageProductName) {
                this.packageProductName = packageProductName;
            }

            public void setPlayCount(int playCount) {
                this.playCount = playCount;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setProductIntro(String productIntro) {
                this.productIntro = productIntro;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public void setSortCode(int sortCode) {
                this.sortCode = sortCode;
            }

            public void setStageCountDesc(String stageCountDesc) {
                this.stageCountDesc = stageCountDesc;
            }

            public void setStageDesc(String stageDesc) {
                this.stageDesc = stageDesc;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            /**
             * Like each setter in the tree, it overwrites the field with no validation and returns
             * void, so calls cannot be chained.
             */
            public void setTagId(int tagId) {
                this.tagId = tagId;
            }
        }
    }
}
