/*
 * Mutable data holder for a nested record. Four top-level fields (code, msg, success, timeStamp)
 * sit beside one DataBean. DataBean carries scalar fields and references to nested bean types and
 * lists of them: guide, share, renew with its renewal products and their prices, price entries,
 * default logos, banners, and stages with categories and filters. None of the types has any logic
 * beyond getters and setters. Nothing is validated, derived, copied or kept consistent, so
 * whatever fills an instance decides every value. Until a setter runs, every field holds its Java
 * default: 0, false or null.
 */
package com.mivovia.top.framework.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the class has the implicit public no-arg constructor. No equals
 * or hashCode is declared either, so two instances with the same field values still compare
 * unequal and hash differently. Do not use them as set elements or map keys by value.
 */
public class KeChengMULUBean {

    /**
     * code and success are separate fields, and nothing here derives one from the other. A caller
     * that checks only one of them ignores the other. An instance whose setters never ran reads as
     * code 0 and success false, which looks the same as one explicitly set to those values.
     */
    private int code;
    private DataBean data;
    private String msg;
    private boolean success;
    /**
     * Held as a long, so values beyond the int range are kept whole; 2147483648, for example,
     * would overflow an int but fits here. No unit or clock is implied by this code.
     */
    private long timeStamp;

    public int getCode() {
        return code;
    }

    /**
     * Returns null until setData is called. Callers must check before reading any nested field,
     * because the whole DataBean tree hangs from this one reference.
     */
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

    /**
     * Static nested class, so it can be created without an outer KeChengMULUBean instance.
     * Reflective or no-arg creation needs that, because a non-static inner class would need an
     * enclosing object. Its object fields, including every list, stay null until their setters
     * run, while ints default to 0 and booleans to false.
     */
    public static class DataBean {

        private String blueLogoUrl;
        private BottomInfoDTO bottomInfo;
        /**
         * currentCategoryId, currentGoodsId and currentStage are plain ints. Nothing here checks
         * that they match an id or index found in stageList or its categories. A value of 0 can
         * mean either unset or an explicit 0.
         */
        private int currentCategoryId;
        private int currentGoodsId;
        private int currentStage;
        private String defaultLogo;
        private String expireDate;
        /**
         * goodsCount and watchCount are stored ints with no link to the size of any list here. For
         * example, goodsCount can be 5 while a list holds 2 entries, and nothing reconciles them.
         */
        private int goodsCount;
        private GuideBean guide;
        private boolean hasProducts;
        private boolean hasRights;
        /**
         * The field is named isPackage while its accessors are isIsPackage and setIsPackage.
         * Bean-property introspection strips the is and set prefixes, so both accessors map to a
         * property called isPackage, the same as the field. Renaming either the field or the
         * accessors can change which key a mapper binds.
         */
        private boolean isPackage;
        private int layoutType;
        private boolean liked;
        private String logoUrl;
        private boolean noSale;
        private String noSaleText;
        private String notifyText;
        private int productId;
        /**
         * Declared List<?>, so reading an element yields Object, and the only value that can be
         * added through this reference is null. Code that consumes it must cast each element
         * itself.
         */
        private List<?> productList;
        private String productName;
        private int productType;
        /**
         * This renew is a RenewBean reference. It is different from the boolean field of the same
         * name inside RenewBean, so data.getRenew().isRenew() reads the inner flag, and it fails
         * with a NullPointerException if this reference is still null.
         */
        private RenewBean renew;
        private ShareBean share;
        /**
         * specialCount is a String, not a number, so it is never parsed here. Code that needs a
         * numeric value must parse it and handle a null or non-numeric value itself.
         */
        private String specialCount;
        private String specialLogoH5Url;
        private String specialName;
        private String updateTime;
        private int watchCount;
        private String watchCountDesc;
        private List<BannerListBean> bannerList;
        private List<DefaultLogoListBean> defaultLogoList;
        /**
         * This list holds DataBean.PriceListBean, with fields such as price, sourcePrice and
         * expireTime. It is a different type from the same-named class nested in
         * RenewProductsListBean. The two are not assignable to each other.
         */
        private List<PriceListBean> priceList;
        private List<StageListBean> stageList;

        /**
         * Every getter in these classes returns the stored reference itself. Changing the returned
         * list changes the bean's own list, and a null field comes back as null, not as an empty
         * list.
         */
        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public String getBlueLogoUrl() {
            return blueLogoUrl;
        }

        public BottomInfoDTO getBottomInfo() {
            return bottomInfo;
        }

        public int getCurrentCategoryId() {
            return currentCategoryId;
        }

        public int getCurrentGoodsId() {
            return currentGoodsId;
        }

        public int getCurrentStage() {
            return currentStage;
        }

        public String getDefaultLogo() {
            return defaultLogo;
        }

        public List<DefaultLogoListBean> getDefaultLogoList() {
            return defaultLogoList;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public GuideBean getGuide() {
            return guide;
        }

        public int getLayoutType() {
            return layoutType;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getNoSaleText() {
            return noSaleText;
        }

        public String getNotifyText() {
            return notifyText;
        }

        public List<PriceListBean> getPriceList() {
            return priceList;
        }

        public int getProductId() {
            return productId;
        }

        /**
         * The wildcard type carries through to callers. A caller can iterate the result but cannot
         * add typed elements to it without an unchecked cast.
         */
        public List<?> getProductList() {
            return productList;
        }

        public String getProductName() {
            return productName;
        }

        public int getProductType() {
            return productType;
        }

        public RenewBean getRenew() {
            return renew;
        }

        public ShareBean getShare() {
            return share;
        }

        public String getSpecialCount() {
            return specialCount;
        }

        public String getSpecialLogoH5Url() {
            return specialLogoH5Url;
        }

        public String getSpecialName() {
            return specialName;
        }

        public List<StageListBean> getStageList() {
            return stageList;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getWatchCount() {
            return watchCount;
        }

        public String getWatchCountDesc() {
            return watchCountDesc;
        }

        public boolean isHasProducts() {
            return hasProducts;
        }

        public boolean isHasRights() {
            return hasRights;
        }

        /**
         * Introspection reads this accessor as the isPackage property, matching setIsPackage
         * below. The doubled prefix is what keeps the property name equal to the field name.
         */
        public boolean isIsPackage() {
            return isPackage;
        }

        public boolean isLiked() {
            return liked;
        }

        public boolean isNoSale() {
            return noSale;
        }

        /**
         * Every setter in these classes stores the argument reference as given, with no copy and
         * no null check. Later changes the caller makes to the same list are visible through the
         * bean, and passing null clears the field.
         */
        public void setBannerList(List<BannerListBean> bannerList) {
            this.bannerList = bannerList;
        }

        public void setBlueLogoUrl(String blueLogoUrl) {
            this.blueLogoUrl = blueLogoUrl;
        }

        public void setBottomInfo(BottomInfoDTO bottomInfo) {
            this.bottomInfo = bottomInfo;
        }

        public void setCurrentCategoryId(int currentCategoryId) {
            this.currentCategoryId = currentCategoryId;
        }

        public void setCurrentGoodsId(int currentGoodsId) {
            this.currentGoodsId = currentGoodsId;
        }

        public void setCurrentStage(int currentStage) {
            this.currentStage = currentStage;
        }

        public void setDefaultLogo(String defaultLogo) {
            this.defaultLogo = defaultLogo;
        }

        public void setDefaultLogoList(List<DefaultLogoListBean> defaultLogoList) {
            this.defaultLogoList = defaultLogoList;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public void setGuide(GuideBean guide) {
            this.guide = guide;
        }

        public void setHasProducts(boolean hasProducts) {
            this.hasProducts = hasProducts;
        }

        public void setHasRights(boolean hasRights) {
            this.hasRights = hasRights;
        }

        /**
         * The parameter is named aPackage, so the plain assignment reaches the field without this.
         * Keep the names distinct if the assignment stays unqualified: a parameter named isPackage
         * would shadow the field and make the assignment a no-op.
         */
        public void setIsPackage(boolean aPackage) {
            isPackage = aPackage;
        }

        public void setLayoutType(int layoutType) {
            this.layoutType = layoutType;
        }

        public void setLiked(boolean liked) {
            this.liked = liked;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setNoSale(boolean noSale) {
            this.noSale = noSale;
        }

        public void setNoSaleText(String noSaleText) {
            this.noSaleText = noSaleText;
        }

        public void setNotifyText(String notifyText) {
            this.notifyText = notifyText;
        }

        public void setPriceList(List<PriceListBean> priceList) {
            this.priceList = priceList;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        /**
         * Accepts a list of any element type because of the wildcard. Nothing checks what the
         * elements are, so a mismatch only surfaces where a consumer casts them.
         */
        public void setProductList(List<?> productList) {
            this.productList = productList;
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

        public void setShare(ShareBean share) {
            this.share = share;
        }

        public void setSpecialCount(String specialCount) {
            this.specialCount = specialCount;
        }

        public void setSpecialLogoH5Url(String specialLogoH5Url) {
            this.specialLogoH5Url = specialLogoH5Url;
        }

        public void setSpecialName(String specialName) {
            this.specialName = specialName;
        }

        public void setStageList(List<StageListBean> stageList) {
            this.stageList = stageList;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setWatchCount(int watchCount) {
            this.watchCount = watchCount;
        }

        public void setWatchCountDesc(String watchCountDesc) {
            this.watchCountDesc = watchCountDesc;
        }

        /**
         * Static nested holder for guide fields: three picture or banner strings, an intro text, a
         * show flag and a trial list. Because the class is static, it can be created on its own
         * without a DataBean.
         */
        public static class GuideBean {

            private String guideBanner;
            private String guidePicture;
            private String guidePictureSmall;
            private String intro;
            /**
             * Defaults to false, so an instance built without calling setShowGuide reads as not
             * showing. The other GuideBean fields stay readable either way; this flag does not
             * gate them in this code.
             */
            private boolean showGuide;
            private List<TrialListBean> trialList;

            public String getGuideBanner() {
                return guideBanner;
            }

            public String getGuidePicture() {
                return guidePicture;
            }

            public String getGuidePictureSmall() {
                return guidePictureSmall;
            }

            public String getIntro() {
                return intro;
            }

            public List<TrialListBean> getTrialList() {
                return trialList;
            }

            public boolean isShowGuide() {
                return showGuide;
            }

            public void setGuideBanner(String guideBanner) {
                this.guideBanner = guideBanner;
            }

            public void setGuidePicture(String guidePicture) {
                this.guidePicture = guidePicture;
            }

            public void setGuidePictureSmall(String guidePictureSmall) {
                this.guidePictureSmall = guidePictureSmall;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public void setShowGuide(boolean showGuide) {
                this.showGuide = showGuide;
            }

            public void setTrialList(List<TrialListBean> trialList) {
                this.trialList = trialList;
            }

        }

        /**
         * Static nested holder for share fields. Its productType is independent of DataBean's own
         * productType, and no code here copies one into the other, so the two can disagree.
         */
        public static class ShareBean {

            /**
             * errMsg is just another stored string. No getter or setter here checks it or clears
             * the other share fields when it is set.
             */
            private String errMsg;
            private String linkUrlPoster;
            private int productType;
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
         * Static nested holder for renewal data: ids, a price range with text forms, a flag, a
         * text, and a list of renewable products. As elsewhere, every field is independent of the
         * others.
         */
        public static class RenewBean {

            private String expTime;
            private int goodsId;
            /**
             * maxPrice and minPrice are separate ints with no ordering check. An instance can hold
             * minPrice 300 and maxPrice 100, and the Desc strings are not recomputed when either
             * number changes.
             */
            private int maxPrice;
            private String maxPriceDesc;
            private int minPrice;
            private String minPriceDesc;
            private String priceDesc;
            /**
             * productId and goodsId duplicate the names of DataBean fields, but they are stored
             * separately. Setting one never updates its counterpart in the enclosing data.
             */
            private int productId;
            /**
             * The boolean renew flag, read with isRenew. It is false by default, so a RenewBean
             * built without setRenew reports false.
             */
            private boolean renew;
            private String renewText;
            private int stageId;
            private int userId;
            /**
             * Each element carries its own nested priceList of the inner PriceListBean type, so
             * prices sit two levels deep: renew, then product, then price.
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

            public List<RenewProductsListBean> getRenewProductsList() {
                return renewProductsList;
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

            public boolean isRenew() {
                return renew;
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

            public void setRenewProductsList(List<RenewProductsListBean> renewProductsList) {
                this.renewProductsList = renewProductsList;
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

            /**
             * Static nested holder for one renewable product: counts, a level, a flag, a mark,
             * names, ids and its own price list.
             */
            public static class RenewProductsListBean {

                private int courseCount;
                /**
                 * end is read with isEnd and defaults to false. No rule here ties it to level or
                 * to the position of the product in renewProductsList.
                 */
                private boolean end;
                private int goodsId;
                private int level;
                private String mark;
                private int productId;
                private String productName;
                private String productNameDesc;
                private int stageId;
                /**
                 * Inside this class the simple name PriceListBean resolves to the member class
                 * declared below, not to DataBean.PriceListBean, because a nearer member type
                 * shadows the outer one. Moving this field elsewhere would silently switch its
                 * element type.
                 */
                private List<PriceListBean> priceList;

                public int getCourseCount() {
                    return courseCount;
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

                public List<PriceListBean> getPriceList() {
                    return priceList;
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

                public boolean isEnd() {
                    return end;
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

                public void setPriceList(List<PriceListBean> priceList) {
                    this.priceList = priceList;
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

                /**
                 * Shares its simple name with DataBean.PriceListBean, but the two classes have
                 * different fields. Code outside must qualify them, for example
                 * DataBean.RenewBean.RenewProductsListBean.PriceListBean against
                 * DataBean.PriceListBean, because importing both simple names into one file would
                 * clash.
                 */
                public static class PriceListBean {

                    /**
                     * defaultSelected is an int, not a boolean. Nothing here restricts it to 0 or
                     * 1, or ensures that only one entry in a priceList has it set.
                     */
                    private int defaultSelected;
                    /**
                     * effTime is an int, while effTimeDesc is its separate text form. Changing one
                     * does not update the other.
                     */
                    private int effTime;
                    private String effTimeDesc;
                    private int priceId;
                    /**
                     * priceValue and priceValueDesc are stored independently. Setting priceValue
                     * to 990 leaves priceValueDesc at whatever was last set, or null.
                     */
                    private int priceValue;
                    private String priceValueDesc;

                    public int getDefaultSelected() {
                        return defaultSelected;
                    }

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

                    public void setDefaultSelected(int defaultSelected) {
                        this.defaultSelected = defaultSelected;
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
         * Price entry for the DataBean-level priceList. Its fields differ from the renewal
         * PriceListBean: expireTime instead of effTime, and price and sourcePrice instead of
         * priceValue.
         */
        public static class PriceListBean {

            private int expireTime;
            private String numDesc;
            /**
             * price and sourcePrice are separate ints with no relation enforced. A caller working
             * out a discount does it by subtraction, for example 2990 minus 1990 gives 1000, and a
             * negative result is not rejected here.
             */
            private int price;
            private int priceId;
            private int sourcePrice;

            public int getExpireTime() {
                return expireTime;
            }

            public String getNumDesc() {
                return numDesc;
            }

            public int getPrice() {
                return price;
            }

            public int getPriceId() {
                return priceId;
            }

            public int getSourcePrice() {
                return sourcePrice;
            }

            public void setExpireTime(int expireTime) {
                this.expireTime = expireTime;
            }

            public void setNumDesc(String numDesc) {
                this.numDesc = numDesc;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setPriceId(int priceId) {
                this.priceId = priceId;
            }

            public void setSourcePrice(int sourcePrice) {
                this.sourcePrice = sourcePrice;
            }
        }

        /**
         * Holder pairing a logo string with a stage index and name. Nothing here links it to a
         * StageListBean, and matching the two lists by stageIndex is left to callers.
         */
        public static class DefaultLogoListBean {

            private String defaultLogo;
            /**
             * stageIndex is an int defaulting to 0, so an entry whose index was never set cannot
             * be told apart from one at index 0.
             */
            private int stageIndex;
            private String stageName;

            public String getDefaultLogo() {
                return defaultLogo;
            }

            public int getStageIndex() {
                return stageIndex;
            }

            public String getStageName() {
                return stageName;
            }

            public void setDefaultLogo(String defaultLogo) {
                this.defaultLogo = defaultLogo;
            }

            public void setStageIndex(int stageIndex) {
                this.stageIndex = stageIndex;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
            }
        }

        /**
         * Holder for one banner entry: ids, link fields, picture and text fields, timing strings,
         * status and audit counters.
         */
        public static class BannerListBean {

            private int clickCount;
            private String createTime;
            private int createUser;
            private String endTime;
            /**
             * id, linkId and typeId are ints, while singleGoodId and systemGoodId are Strings.
             * Comparing them across types needs an explicit conversion by the caller.
             */
            private int id;
            private String info;
            /**
             * isDeleted is an int, not a boolean, so any integer value can be stored. Its
             * accessors are getIsDeleted and setIsDeleted, which map to the property isDeleted.
             */
            private int isDeleted;
            private int linkId;
            private int linkType;
            private String linkUrl;
            private String name;
            private String pictureUrl;
            private String singleGoodId;
            /**
             * sort is stored only. bannerList is not reordered by it anywhere in this class, so
             * list order is whatever the setter received.
             */
            private int sort;
            /**
             * startTime and endTime are Strings, so no ordering is checked. An endTime earlier
             * than startTime is stored as is.
             */
            private String startTime;
            private int status;
            private String systemGoodId;
            private String type;
            private int typeId;
            private String updateTime;
            private int updateUser;

            public int getClickCount() {
                return clickCount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getCreateUser() {
                return createUser;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getId() {
                return id;
            }

            public String getInfo() {
                return info;
            }

            public int getIsDeleted() {
                return isDeleted;
            }

            public int getLinkId() {
                return linkId;
            }

            public int getLinkType() {
                return linkType;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getName() {
                return name;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public String getSingleGoodId() {
                return singleGoodId;
            }

            public int getSort() {
                return sort;
            }

            public String getStartTime() {
                return startTime;
            }

            public int getStatus() {
                return status;
            }

            public String getSystemGoodId() {
                return systemGoodId;
            }

            public String getType() {
                return type;
            }

            public int getTypeId() {
                return typeId;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public int getUpdateUser() {
                return updateUser;
            }

            public void setClickCount(int clickCount) {
                this.clickCount = clickCount;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreateUser(int createUser) {
                this.createUser = createUser;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

            public void setLinkId(int linkId) {
                this.linkId = linkId;
            }

            public void setLinkType(int linkType) {
                this.linkType = linkType;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            public void setSingleGoodId(String singleGoodId) {
                this.singleGoodId = singleGoodId;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSystemGoodId(String systemGoodId) {
                this.systemGoodId = systemGoodId;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdateUser(int updateUser) {
                this.updateUser = updateUser;
            }
        }

        /**
         * Holder for one stage: description, ids, an index, a name, an update time, a typed
         * category list and an untyped goods list.
         */
        public static class StageListBean {

            private String stageDesc;
            private int stageId;
            private int stageIndex;
            private String stageName;
            private String updateTime;
            private List<CategoryListBean> categoryList;
            /**
             * Declared List<?>, like productList, so elements come back as Object. Through this
             * reference, only null can be added.
             */
            private List<?> goodsList;

            public List<CategoryListBean> getCategoryList() {
                return categoryList;
            }

            public List<?> getGoodsList() {
                return goodsList;
            }

            public String getStageDesc() {
                return stageDesc;
            }

            public int getStageId() {
                return stageId;
            }

            public int getStageIndex() {
                return stageIndex;
            }

            public String getStageName() {
                return stageName;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setCategoryList(List<CategoryListBean> categoryList) {
                this.categoryList = categoryList;
            }

            public void setGoodsList(List<?> goodsList) {
                this.goodsList = goodsList;
            }

            public void setStageDesc(String stageDesc) {
                this.stageDesc = stageDesc;
            }

            public void setStageId(int stageId) {
                this.stageId = stageId;
            }

            public void setStageIndex(int stageIndex) {
                this.stageIndex = stageIndex;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * CategoryListBean implements Serializable, while DataBean and StageListBean do not,
             * so it can be serialized on its own. Java serialization of an instance also needs its
             * filterList object and every element to be serializable. No serialVersionUID is
             * declared, so the computed default changes when fields or members change, and older
             * streams then fail to read.
             */
            public static class CategoryListBean implements Serializable {

                private String categoryDesc;
                private int categoryId;
                private String categoryName;
                private String defaultLogo;
                /**
                 * The field is named isSelected, but its accessors are isSelected and setSelected,
                 * which introspection maps to a property called selected. Binding by field name
                 * and binding by accessor name therefore use different keys for this one value.
                 */
                private boolean isSelected;
                /**
                 * sortCode is stored only. categoryList is never sorted by it here.
                 */
                private int sortCode;
                private List<FilterListBean> filterList;

                public String getCategoryDesc() {
                    return categoryDesc;
                }

                public int getCategoryId() {
                    return categoryId;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public String getDefaultLogo() {
                    return defaultLogo;
                }

                public List<FilterListBean> getFilterList() {
                    return filterList;
                }

                public int getSortCode() {
                    return sortCode;
                }

                /**
                 * Returns the isSelected field. As a bean accessor it names the property selected,
                 * not isSelected.
                 */
                public boolean isSelected() {
                    return isSelected;
                }

                public void setCategoryDesc(String categoryDesc) {
                    this.categoryDesc = categoryDesc;
                }

                public void setCategoryId(int categoryId) {
                    this.categoryId = categoryId;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public void setDefaultLogo(String defaultLogo) {
                    this.defaultLogo = defaultLogo;
                }

                public void setFilterList(List<FilterListBean> filterList) {
                    this.filterList = filterList;
                }

                /**
                 * The parameter is named selected, so the unqualified assignment reaches the
                 * isSelected field without this. Keep that name different from the field's, or the
                 * assignment would target the parameter.
                 */
                public void setSelected(boolean selected) {
                    isSelected = selected;
                }

                public void setSortCode(int sortCode) {
                    this.sortCode = sortCode;
                }

                /**
                 * FilterListBean also implements Serializable, which lets a CategoryListBean
                 * holding filters be serialized as a whole. It has no declared serialVersionUID
                 * either, so changing its fields changes the computed one.
                 */
                public static class FilterListBean implements Serializable{

                    private int filterId;
                    private String filterName;
                    /**
                     * free is read with isFree and defaults to false. An unset filter therefore
                     * reads as not free.
                     */
                    private boolean free;

                    public int getFilterId() {
                        return filterId;
                    }

                    public String getFilterName() {
                        return filterName;
                    }

                    public boolean isFree() {
                        return free;
                    }

                    public void setFilterId(int filterId) {
                        this.filterId = filterId;
                    }

                    public void setFilterName(String filterName) {
                        this.filterName = filterName;
                    }

                    public void setFree(boolean free) {
                        this.free = free;
                    }
                }
            }
        }
    }
}
