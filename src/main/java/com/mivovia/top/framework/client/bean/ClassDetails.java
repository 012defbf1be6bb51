/*
 * Holds one decoded response as a tree of mutable beans. The outer envelope carries a status code,
 * a message, a success flag and a timestamp, and its data field holds a DataBean with every
 * section of the payload. Each nested static class mirrors one JSON object, and lists of nested
 * beans stand in for JSON arrays; the sample key listings in the comments show the expected shape.
 * Apart from the two objectFromData helpers, each method only returns or replaces one field, so
 * values stay exactly as the parser or a caller left them. AlertList and RecordInfo can also be
 * built straight from a JSON string, each through a fresh Gson instance that binds keys to field
 * names.
 */
package com.mivovia.top.framework.client.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * Outer envelope of the response. If a key is absent from the input, its field keeps the Java
 * default: 0 for code and timeStamp, false for success, null for msg and data. Those defaults
 * cannot be told apart from the same values actually sent, so code that reads getData() results
 * needs a null check first.
 */
public class ClassDetails implements Serializable {


    /**
     * code : 0
     * msg : 成功
     * success : true
     * timeStamp : 1601971033353
     */

    private int code;
    private String msg;
    /**
     * success and code are separate fields and nothing here links them. The sample pairs code 0
     * with success true, but reading one tells a caller nothing certain about the other, so any
     * check that depends on both must read both.
     */
    private boolean success;
    /**
     * Kept as long because the 13-digit sample value 1601971033353 is far above Integer.MAX_VALUE
     * (2147483647); an int field could not hold it, and a binder reading it into an int would
     * reject it.
     */
    private long timeStamp;
    /**
     * Every nested class in this file is declared inside DataBean and is reached through this one
     * reference, except where AlertList or RecordInfo is built directly by its objectFromData
     * helper.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public DataBean getData() {
        return data;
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
     * The accessor uses the is prefix on a boolean field named success, so bean-style tools see a
     * property called success that matches both the field and the sample key.
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * Payload of the response. It mixes scalar product fields with nested section beans. Each
     * section class is static and holds no reference back to DataBean, so a section object can be
     * passed around or stored on its own without keeping the rest of the payload alive.
     */
    public static class DataBean {
        /**
         * The auditNode accessors sit above the field declarations. Their position has no effect,
         * because Java resolves a field declared anywhere in the class body.
         */
        public AuditNode getAuditNode(){
            return auditNode;
        }
        public void setAuditNode(AuditNode auditNode){
            this.auditNode = auditNode;
        }
        /**
         * Each element is an AlertList, which can also be parsed on its own through
         * AlertList.objectFromData. A null list and an empty list are different states: null means
         * the key was missing or null in the input, while an empty list means it was present as an
         * empty array.
         */
        private List<AlertList> alertList;
        /**
         * auditNode stays null when the input has no such object, so auditStatus and pdfStatus are
         * only readable after a null check on getAuditNode().
         */
        private AuditNode auditNode;


        /**
         * author, avatar and authorIntro here belong to the payload itself; GuessListBean carries
         * its own author and avatar for each of its entries, and the two sets are independent
         * copies.
         */
        private String author;
        private String avatar;
        private String authorIntro;
        private String blueLogoUrl;
        private String chapterListTitle;
        /**
         * Unlike the other section types, BottomInfoDTO is not nested in this file; with no import
         * for it, Java resolves it from this same package.
         */
        private BottomInfoDTO bottomInfo;
        private int categoryId;
        private int categorySortCode;
        /**
         * Chapters in the order the input lists them. Each ChapterListBean also has its own
         * sortCode, and this class does not sort the list by it, so list order and sortCode order
         * can differ.
         */
        private List<ChapterListBean> chapterList;
        /**
         * Date-like values such as expireDate and updateTime are kept as raw strings. Nothing here
         * parses or checks their format, so whatever text the input holds passes through
         * unchanged, and comparing two of them as times needs parsing first.
         */
        private String expireDate;
        private DownloadConfig downloadConfig;
        private ExampleInfo exampleInfo;
        private String gather;
        /**
         * goodsId and productId are two independent int identifiers. The samples pair goodsId 562
         * with productId 279, goodsId 288 with productId 164, and goodsId 482 with productId 283,
         * so neither can be worked out from the other.
         */
        private int goodsId;
        private String goodsIntro;
        private String goodsLogoUrl;
        private String guessListIntro;
        /**
         * guessListType is a plain int with no named constants in this class; its meaning is left
         * to the code that reads it.
         */
        private int guessListType;
        /**
         * Uses the same element type as goodsList, while guessList uses GuessListBean. The
         * guess-related lists therefore expose different fields, and a renderer written for one
         * element type does not accept the other.
         */
        private List<newGuessListBean> guessBlueList;
        private int unitAmount;
        /**
         * Stored as float, so a fractional input such as 1.5 is held exactly, while a value such
         * as 1.1 is held only to float precision.
         */
        private float vedioSpeed;
        private String guessListTitle;
        /**
         * hasPremiumVideoList is a separate flag from invitePremiumVideos; nothing here ties them
         * together, so the flag can be true while the section is null, or the reverse.
         */
        private boolean hasPremiumVideoList;
        private boolean hasRights;
        private InvitePremiumVideosBean invitePremiumVideos;
        /**
         * The field keeps its is prefix, so a binder that maps by field name, as Gson does,
         * expects the key isFromOffLine. The accessor pair isFromOffLine and setFromOffLine
         * presents a bean property named fromOffLine instead.
         */
        private boolean isFromOffLine;
        /**
         * As with isFromOffLine, a field-name binder expects the key isPackageGoods, while the
         * accessors are isIsPackageGoods and setIsPackageGoods.
         */
        private boolean isPackageGoods;
        private String mindLogoUrl;
        private String mindLogoUrlPoster;
        /**
         * noSale and noSaleText also appear inside RecordInfo. The two copies are independent
         * fields that are filled separately, so code has to choose which one it reads.
         */
        private boolean noSale;
        private int packageProductId;
        private String packageProductIntro;
        private int pdfType;
        /**
         * playCount holds the number and playCountDesc holds text. Neither is derived from the
         * other here, so setting one leaves the other as it was.
         */
        private int playCount;
        private String playCountDesc;
        private int productId;
        private String productIntro;
        private String productName;
        private int productType;
        private RecordInfo recordInfo;
        /**
         * requirePlayInfo and reviewFree are ints rather than booleans; any value other than 0 is
         * stored as given, with no range check.
         */
        private int requirePlayInfo;
        private int reviewFree;
        private int reviewsCount;
        private String runningTimeDesc;
        private String suitablePeople;
        /**
         * stageId also exists in RenewBean and RenewProductsListBean. The three are filled
         * independently and are not kept equal by this code.
         */
        private int stageId;
        private String tabName;
        /**
         * An int index with no bounds check. It is not clamped to the size of chapterList or of
         * any itemList, so a caller that indexes with it must check the range itself. 0 is both
         * the default when the key is missing and a valid first index.
         */
        private int currentPlayItemIndex;
        private String updateTime;
        /**
         * Update information. It is null when the input has no such object, which is distinct from
         * an object whose hasUpdate is 0.
         */
        private VersionBean version;
        private List<newGuessListBean> goodsList;
        /**
         * Elements are GuessListBean, which has many more fields than the newGuessListBean used by
         * guessBlueList and goodsList.
         */
        private List<GuessListBean> guessList;
        /**
         * Elements are DataBean.PriceListBean (expireTime, numDesc, price, priceId, sourcePrice).
         * This is not the same-named class nested in RenewProductsListBean, which has a different
         * set of fields.
         */
        private List<PriceListBean> priceList;
        /**
         * proverbList holds plain strings in input order; null and empty are distinct, as with the
         * other lists.
         */
        private List<String> proverbList;
        /**
         * Renewal section. Its own goodsId, productId and stageId are separate from the ones on
         * DataBean.
         */
        private RenewBean renew;
        private String systemReviews;
        /**
         * Scrolling message section. Its fields stay populated whatever scrollStatus says, so
         * readers must test that flag themselves.
         */
        private ScrollMsgBean scrollMsg;
        private String noSaleText;
        private String packageProductMark;
        private String packageRouteUrl;
        /**
         * The field and its type share the name processDTO. Java keeps type names and variable
         * names apart, so this declaration compiles, and the getter's return type still names the
         * nested class.
         */
        private processDTO processDTO;
        /**
         * Share data. It holds its own errMsg, separate from the envelope's msg.
         */
        private ShareBean share;
        private int sortCode;
        /**
         * liked is a plain boolean, so false cannot be told apart from a missing key.
         */
        private boolean liked;
        /**
         * goodsName is declared last but bound by name like the others, so its place in the list
         * has no effect.
         */
        private String goodsName;




        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public float getVedioSpeed() {
            return vedioSpeed;
        }

        /**
         * Returns the stored list itself, not a copy. Adding or removing elements through the
         * returned reference changes this bean.
         */
        public List<newGuessListBean> getGuessBlueList(){
            return guessBlueList;
        }
        /**
         * Stores the caller's list reference directly. Later changes the caller makes to that list
         * show up through getGuessBlueList().
         */
        public void setGuessBlueList(List<newGuessListBean> guessBlueList){
            this. guessBlueList=guessBlueList;
        }
        public void setVedioSpeed(float vedioSpeed) {
            this.vedioSpeed = vedioSpeed;
        }

        public VersionBean getVersion() {
            return version;
        }

        public void setVersion(VersionBean version) {
            this.version = version;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Returns the index exactly as stored; see the field for the missing range check.
         */
        public int getCurrentPlayItemIndex() {
            return currentPlayItemIndex;
        }

        public void setCurrentPlayItemIndex(int currentPlayItemIndex) {
            this.currentPlayItemIndex = currentPlayItemIndex;
        }
        public String getTabName() {
            return tabName;
        }
        public void setTabName(String tabName) {
            this.tabName = tabName;
        }

        public int getUnitAmount() {
            return unitAmount;
        }
        public void setUnitAmount(int unitAmount) {
            this.unitAmount = unitAmount;
        }

        public int getStageId() {
            return stageId;
        }

        public void setStageId(int stageId) {
            this.stageId = stageId;
        }

        public String getSuitablePeople() {
            return suitablePeople;
        }

        public void setSuitablePeople(String suitablePeople) {
            this.suitablePeople = suitablePeople;
        }

        public boolean isLiked() {
            return liked;
        }

        public void setLiked(boolean liked) {
            this.liked = liked;
        }

        public int getRequirePlayInfo() {
            return requirePlayInfo;
        }

        public void setRequirePlayInfo(int requirePlayInfo) {
            this.requirePlayInfo = requirePlayInfo;
        }


        public int getSortCode() {
            return sortCode;
        }

        public void setSortCode(int sortCode) {
            this.sortCode = sortCode;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getAuthorIntro() {
            return authorIntro;
        }

        public void setAuthorIntro(String authorIntro) {
            this.authorIntro = authorIntro;
        }

        public BottomInfoDTO getBottomInfo() {
            return bottomInfo;
        }

        public void setBottomInfo(BottomInfoDTO bottomInfo) {
            this.bottomInfo = bottomInfo;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public int getCategorySortCode() {
            return categorySortCode;
        }

        public void setCategorySortCode(int categorySortCode) {
            this.categorySortCode = categorySortCode;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public String getChapterListTitle() {
            return chapterListTitle;
        }

        public void setChapterListTitle(String chapterListTitle) {
            this.chapterListTitle = chapterListTitle;
        }

        public String getBlueLogoUrl() {
            return blueLogoUrl;
        }

        public void setBlueLogoUrl(String blueLogoUrl) {
            this.blueLogoUrl = blueLogoUrl;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public DownloadConfig getDownloadConfig() {
            return downloadConfig;
        }

        public void setDownloadConfig(DownloadConfig downloadConfig) {
            this.downloadConfig = downloadConfig;
        }

        public String getGather() {
            return gather;
        }

        public void setGather(String gather) {
            this.gather = gather;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsIntro() {
            return goodsIntro;
        }

        public void setGoodsIntro(String goodsIntro) {
            this.goodsIntro = goodsIntro;
        }

        public String getGoodsLogoUrl() {
            return goodsLogoUrl;
        }

        public void setGoodsLogoUrl(String goodsLogoUrl) {
            this.goodsLogoUrl = goodsLogoUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGuessListIntro() {
            return guessListIntro;
        }

        public void setGuessListIntro(String guessListIntro) {
            this.guessListIntro = guessListIntro;
        }

        public int getGuessListType() {
            return guessListType;
        }

        public void setGuessListType(int guessListType) {
            this.guessListType = guessListType;
        }

        public String getGuessListTitle() {
            return guessListTitle;
        }

        public void setGuessListTitle(String guessListTitle) {
            this.guessListTitle = guessListTitle;
        }

        public boolean isHasPremiumVideoList() {
            return hasPremiumVideoList;
        }

        public void setHasPremiumVideoList(boolean hasPremiumVideoList) {
            this.hasPremiumVideoList = hasPremiumVideoList;
        }

        public boolean isHasRights() {
            return hasRights;
        }

        public void setHasRights(boolean hasRights) {
            this.hasRights = hasRights;
        }

        /**
         * Reads the isFromOffLine field. Paired with setFromOffLine, so the setter and getter
         * names do not share one stem.
         */
        public boolean isFromOffLine() {
            return isFromOffLine;
        }

        public void setFromOffLine(boolean fromOffLine) {
            isFromOffLine = fromOffLine;
        }

        /**
         * The doubled Is comes from the field name isPackageGoods; callers must use this name, not
         * isPackageGoods().
         */
        public boolean isIsPackageGoods() {
            return isPackageGoods;
        }

        /**
         * Writes the isPackageGoods field; the parameter name packageGoods differs from the field,
         * so the assignment needs no this prefix.
         */
        public void setIsPackageGoods(boolean packageGoods) {
            isPackageGoods = packageGoods;
        }

        public String getMindLogoUrl() {
            return mindLogoUrl;
        }

        public void setMindLogoUrl(String mindLogoUrl) {
            this.mindLogoUrl = mindLogoUrl;
        }

        public String getMindLogoUrlPoster() {
            return mindLogoUrlPoster;
        }

        public void setMindLogoUrlPoster(String mindLogoUrlPoster) {
            this.mindLogoUrlPoster = mindLogoUrlPoster;
        }

        public boolean isNoSale() {
            return noSale;
        }

        public void setNoSale(boolean noSale) {
            this.noSale = noSale;
        }

        public int getPackageProductId() {
            return packageProductId;
        }

        public void setPackageProductId(int packageProductId) {
            this.packageProductId = packageProductId;
        }


        public String getPackageProductIntro() {
            return packageProductIntro;
        }

        public void setPackageProductIntro(String packageProductIntro) {
            this.packageProductIntro = packageProductIntro;
        }

        public int getPdfType() {
            return pdfType;
        }

        public void setPdfType(int pdfType) {
            this.pdfType = pdfType;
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

        public String getProductIntro() {
            return productIntro;
        }

        public void setProductIntro(String productIntro) {
            this.productIntro = productIntro;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getProductType() {
            return productType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public RecordInfo getRecordInfo() {
            return recordInfo;
        }

        public void setRecordInfo(RecordInfo recordInfo) {
            this.recordInfo = recordInfo;
        }

        public int getReviewFree() {
            return reviewFree;
        }

        public void setReviewFree(int reviewFree) {
            this.reviewFree = reviewFree;
        }

        public int getReviewsCount() {
            return reviewsCount;
        }

        public void setReviewsCount(int reviewsCount) {
            this.reviewsCount = reviewsCount;
        }

        public String getRunningTimeDesc() {
            return runningTimeDesc;
        }

        public void setRunningTimeDesc(String runningTimeDesc) {
            this.runningTimeDesc = runningTimeDesc;
        }

        public String getSystemReviews() {
            return systemReviews;
        }

        public void setSystemReviews(String systemReviews) {
            this.systemReviews = systemReviews;
        }

        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        public RenewBean getRenew() {
            return renew;
        }

        public void setRenew(RenewBean renew) {
            this.renew = renew;
        }

        public ScrollMsgBean getScrollMsg() {
            return scrollMsg;
        }

        public void setScrollMsg(ScrollMsgBean scrollMsg) {
            this.scrollMsg = scrollMsg;
        }

        public String getNoSaleText() {
            return noSaleText;
        }

        public void setNoSaleText(String noSaleText) {
            this.noSaleText = noSaleText;
        }

        public String getPackageProductMark() {
            return packageProductMark;
        }


        public void setPackageProductMark(String packageProductMark) {
            this.packageProductMark = packageProductMark;
        }

        public String getPackageRouteUrl() {
            return packageRouteUrl;
        }

        public void setPackageRouteUrl(String packageRouteUrl) {
            this.packageRouteUrl = packageRouteUrl;
        }

        /**
         * Returns the processDTO section, or null when the input had none.
         */
        public processDTO getProcessDTO() {
            return processDTO;
        }

        public void setProcessDTO(processDTO processDTO) {
            this.processDTO = processDTO;
        }

        public ExampleInfo getExampleInfo() {
            return exampleInfo;
        }

        public void setExampleInfo(ExampleInfo exampleInfo) {
            this.exampleInfo = exampleInfo;
        }

        public List<String> getProverbList() {
            return proverbList;
        }

        public void setProverbList(List<String> proverbList) {
            this.proverbList = proverbList;
        }

        /**
         * Returns the live alert list; null if the key was absent.
         */
        public List<AlertList> getAlertList() {
            return alertList;
        }

        public void setAlertList(List<AlertList> alertList) {
            this.alertList = alertList;
        }

        public InvitePremiumVideosBean getInvitePremiumVideos() {
            return invitePremiumVideos;
        }

        public void setInvitePremiumVideos(InvitePremiumVideosBean invitePremiumVideos) {
            this.invitePremiumVideos = invitePremiumVideos;
        }

        /**
         * Returns the live chapter list; each chapter's items are reached through
         * ChapterListBean.getItemList().
         */
        public List<ChapterListBean> getChapterList() {
            return chapterList;
        }

        public void setChapterList(List<ChapterListBean> chapterList) {
            this.chapterList = chapterList;
        }

        public List<newGuessListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<newGuessListBean> goodsList) {
            this.goodsList = goodsList;
        }

        public List<GuessListBean> getGuessList() {
            return guessList;
        }

        public void setGuessList(List<GuessListBean> guessList) {
            this.guessList = guessList;
        }

        /**
         * Returns DataBean.PriceListBean entries; renewal prices are in RenewBean's products, not
         * here.
         */
        public List<PriceListBean> getPriceList() {
            return priceList;
        }

        public void setPriceList(List<PriceListBean> priceList) {
            this.priceList = priceList;
        }

        /**
         * Update information. hasUpdate and optional are ints rather than booleans, matching the 0
         * values in the sample; any nonzero meaning is not spelled out in this class.
         */
        public static class VersionBean {
            /**
             * hasUpdate : 0
             * optional : 0
             * version : 1.7.3
             * versionDesc : 修复已知bug
             */

            private String downloadUrl;
            /**
             * hasUpdate and optional are stored separately; this class does not make optional
             * meaningful only when hasUpdate is set.
             */
            private int hasUpdate;
            private int optional;
            /**
             * The version is a string such as the sample 1.7.3. Comparing two versions needs a
             * component-by-component numeric parse, because plain string comparison puts 1.10.0
             * before 1.7.3 ('1' sorts before '7').
             */
            private String version;
            private String versionDesc;

            /**
             * downloadUrl is not in the sample keys, so input shaped like the sample leaves it
             * null.
             */
            public String getDownloadUrl() {
                return downloadUrl;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }

            public int getHasUpdate() {
                return hasUpdate;
            }

            public int getOptional() {
                return optional;
            }

            public void setOptional(int optional) {
                this.optional = optional;
            }

            public void setHasUpdate(int hasUpdate) {
                this.hasUpdate = hasUpdate;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getVersionDesc() {
                return versionDesc;
            }

            public void setVersionDesc(String versionDesc) {
                this.versionDesc = versionDesc;
            }
        }

        public static class DownloadConfig {
            /**
             * allowDownload : true
             * copyrightInfo : 版权归该产品所有者所有，您不可以进行分享
             * copyrightTitle : 付费版权说明
             * downloadType : 1
             * emailDownload : false
             * emailDownloadDesc :
             * wxDownload : false
             * wxDownloadDesc :
             * wxDownloadUrl :
             */

            private boolean allowDownload;
            private String copyrightInfo;
            private String copyrightTitle;
            /**
             * downloadType is an int with no named constants here; the sample shows 1.
             */
            private int downloadType;
            /**
             * Each delivery flag has its own description string, and the sample shows those
             * strings empty when the flag is false.
             */
            private boolean emailDownload;
            private String emailDownloadDesc;
            /**
             * wxDownload has both a description and a URL; both are plain strings and may be
             * empty, as in the sample.
             */
            private boolean wxDownload;
            private String wxDownloadDesc;
            /**
             * Stored unparsed; an empty string, as in the sample, is kept as empty, not turned
             * into null.
             */
            private String wxDownloadUrl;

            public boolean isAllowDownload() {
                return allowDownload;
            }

            public void setAllowDownload(boolean allowDownload) {
                this.allowDownload = allowDownload;
            }

            public String getCopyrightInfo() {
                return copyrightInfo;
            }

            public void setCopyrightInfo(String copyrightInfo) {
                this.copyrightInfo = copyrightInfo;
            }

            public String getCopyrightTitle() {
                return copyrightTitle;
            }

            public void setCopyrightTitle(String copyrightTitle) {
                this.copyrightTitle = copyrightTitle;
            }

            public int getDownloadType() {
                return downloadType;
            }

            public void setDownloadType(int downloadType) {
                this.downloadType = downloadType;
            }

            public boolean isEmailDownload() {
                return emailDownload;
            }

            public void setEmailDownload(boolean emailDownload) {
                this.emailDownload = emailDownload;
            }

            public String getEmailDownloadDesc() {
                return emailDownloadDesc;
            }

            public void setEmailDownloadDesc(String emailDownloadDesc) {
                this.emailDownloadDesc = emailDownloadDesc;
            }

            public boolean isWxDownload() {
                return wxDownload;
            }

            public void setWxDownload(boolean wxDownload) {
                this.wxDownload = wxDownload;
            }

            public String getWxDownloadDesc() {
                return wxDownloadDesc;
            }

            public void setWxDownloadDesc(String wxDownloadDesc) {
                this.wxDownloadDesc = wxDownloadDesc;
            }

            public String getWxDownloadUrl() {
                return wxDownloadUrl;
            }

            public void setWxDownloadUrl(String wxDownloadUrl) {
                this.wxDownloadUrl = wxDownloadUrl;
            }
        }


        /**
         * exampleName : 70种课程示例
         * intro : 线上线下、最新课程一一排列，随心挑
         * type : 1
         */

        public static class ExampleInfo {
            /**
             * exampleName, intro and type match the sample keys above; the list and exampleMore
             * fields are absent there and stay null or false after binding such input.
             */
            private String exampleName;
            private String intro;
            private int type;
            /**
             * Example goods entries. Each carries an int category that ties it to an entry in
             * categoryFilterList.
             */
            private List<ExampleGoodsList> exampleGoodsList;
            private boolean exampleMore;
            /**
             * Each CategoryFilterList entry pairs an int category with a label. That shared int is
             * the only link between a filter entry and an ExampleGoodsList entry.
             */
            private List<CategoryFilterList> categoryFilterList;

            public String getExampleName() {
                return exampleName;
            }

            public void setExampleName(String exampleName) {
                this.exampleName = exampleName;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public List<ExampleGoodsList> getExampleGoodsList() {
                return exampleGoodsList;
            }

            public void setExampleGoodsList(List<ExampleGoodsList> exampleGoodsList) {
                this.exampleGoodsList = exampleGoodsList;
            }

            public boolean isExampleMore() {
                return exampleMore;
            }

            public void setExampleMore(boolean exampleMore) {
                this.exampleMore = exampleMore;
            }

            public List<CategoryFilterList> getCategoryFilterList() {
                return categoryFilterList;
            }

            public void setCategoryFilterList(List<CategoryFilterList> categoryFilterList) {
                this.categoryFilterList = categoryFilterList;
            }

            /**
             * Filter entry of an int category and its display name. The name is not looked up from
             * the number or the other way round.
             */
            public static class CategoryFilterList {
                private int category;
                private String categoryName;

                public int getCategory() {
                    return category;
                }

                public void setCategory(int category) {
                    this.category = category;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }
            }

            /**
             * Example goods entry. Its fields match newGuessListBean minus the two colour fields,
             * plus an int category. It is still a separate type, so a list of one cannot be
             * assigned to a list of the other.
             */
            public static class ExampleGoodsList {
                /**
                 * category : 1
                 * goodsId : 482
                 * intro : 钕白话解读钕白评论
                 * mark :
                 * productId : 283
                 * productName : 钕网评论
                 * productType : 3
                 */

                private int category;
                /**
                 * footerUrl and logoUrl are stored as given; an empty string, as the sample mark
                 * shows, stays empty.
                 */
                private String footerUrl;
                private int goodsId;
                private String intro;
                private String logoUrl;
                private String mark;
                private int productId;
                private String productName;
                private int productType;
                private String routeUrl;
                /**
                 * Nested tabs of this entry. The TabList type here is ExampleGoodsList.TabList,
                 * not newGuessListBean.TabList.
                 */
                private List<TabList> tabList;

                public int getCategory() {
                    return category;
                }

                public void setCategory(int category) {
                    this.category = category;
                }

                public String getFooterUrl() {
                    return footerUrl;
                }

                public void setFooterUrl(String footerUrl) {
                    this.footerUrl = footerUrl;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public String getIntro() {
                    return intro;
                }

                public void setIntro(String intro) {
                    this.intro = intro;
                }

                public String getLogoUrl() {
                    return logoUrl;
                }

                public void setLogoUrl(String logoUrl) {
                    this.logoUrl = logoUrl;
                }

                public String getMark() {
                    return mark;
                }

                public void setMark(String mark) {
                    this.mark = mark;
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

                public List<TabList> getTabList() {
                    return tabList;
                }

                public void setTabList(List<TabList> tabList) {
                    this.tabList = tabList;
                }

                /**
                 * Same two fields as newGuessListBean.TabList, but a distinct class, so a value of
                 * one cannot be used where the other is declared.
                 */
                public static class TabList {
                    private String tabName;
                    private String routeUrl;

                    public String getTabName() {
                        return tabName;
                    }

                    public void setTabName(String tabName) {
                        this.tabName = tabName;
                    }

                    public String getRouteUrl() {
                        return routeUrl;
                    }

                    public void setRouteUrl(String routeUrl) {
                        this.routeUrl = routeUrl;
                    }
                }
            }

        }

        /**
         * fontColor : #333333
         * footerUrl :
         * goodsId : 562
         * intro : 1
         * mark :
         * productId : 279
         * productType : 3
         * routeUrl : ft://pdf/pdf.html?url=&title=&productIds=&url=&needLogin=true&goodsId=562
         */

        public static class newGuessListBean {
            /**
             * Colour strings are kept as given, such as the sample #333333 for fontColor. Nothing
             * parses them here, so an empty or malformed value passes through unchanged.
             */
            private String backgroundColor;
            private String fontColor;
            private String footerUrl;
            private int goodsId;
            private String intro;
            private String logoUrl;
            private String mark;
            private int productId;
            private String productName;
            private int productType;
            /**
             * Route strings carry their own query parameters, as the sample shows. The bean stores
             * the whole string and does not split or check it.
             */
            private String routeUrl;
            /**
             * Tabs for this entry; null when the input lists none.
             */
            private List<TabList> tabList;

            public String getBackgroundColor() {
                return backgroundColor;
            }

            public void setBackgroundColor(String backgroundColor) {
                this.backgroundColor = backgroundColor;
            }

            public String getFontColor() {
                return fontColor;
            }

            public void setFontColor(String fontColor) {
                this.fontColor = fontColor;
            }


            public String getFooterUrl() {
                return footerUrl;
            }

            public void setFooterUrl(String footerUrl) {
                this.footerUrl = footerUrl;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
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

            public List<TabList> getTabList() {
                return tabList;
            }

            public void setTabList(List<TabList> tabList) {
                this.tabList = tabList;
            }

            /**
             * Tab entry for newGuessListBean; independent of the identically shaped
             * ExampleGoodsList.TabList.
             */
            public static class TabList {
                private String tabName;
                private String routeUrl;

                public String getTabName() {
                    return tabName;
                }

                public void setTabName(String tabName) {
                    this.tabName = tabName;
                }

                public String getRouteUrl() {
                    return routeUrl;
                }

                public void setRouteUrl(String routeUrl) {
                    this.routeUrl = routeUrl;
                }
            }
        }

        /**
         * Renewal offer. expTime is display text in the sample, not a number, so it cannot be
         * compared as a time without parsing. minPrice and maxPrice are independent ints, and
         * nothing here keeps minPrice at or below maxPrice.
         */
        public static class RenewBean {
            /**
             * expTime : 2021年07月11日
             * goodsId : 0
             * maxPrice : 0
             * maxPriceDesc :
             * minPrice : 0
             * minPriceDesc :
             * priceDesc :
             * productId : 0
             * renew : false
             * renewProductsList : [{"courseCount":9,"end":false,"goodsId":288,"level":0,"mark":"","priceList":[{"defaultSelected":1,"effTime":12,"effTimeDesc":"","priceId":389,"priceValue":3800,"priceValueDesc":""}],"productId":164,"productName":"产业升级与中国经济周期","productNameDesc":""}]
             * renewText : 续费复购
             * stageId : 16
             */

            private String expTime;
            private int goodsId;
            /**
             * The sample gives maxPrice and minPrice both as 0 with empty description strings, so
             * a price of 0 and a missing price look the same.
             */
            private int maxPrice;
            private String maxPriceDesc;
            private int minPrice;
            private String minPriceDesc;
            private String priceDesc;
            private int productId;
            /**
             * renew is a separate boolean from renewText; the text is kept even when the flag is
             * false.
             */
            private boolean renew;
            private String renewText;
            private int stageId;
            /**
             * userId is not in the sample keys, so input shaped like the sample leaves it at 0.
             */
            private int userId;
            /**
             * Each entry carries its own priceList of RenewProductsListBean.PriceListBean. The
             * sample shows one product with one price.
             */
            private List<RenewProductsListBean> renewProductsList;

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

            public int getMaxPrice() {
                return maxPrice;
            }

            public void setMaxPrice(int maxPrice) {
                this.maxPrice = maxPrice;
            }

            public String getMaxPriceDesc() {
                return maxPriceDesc;
            }

            public void setMaxPriceDesc(String maxPriceDesc) {
                this.maxPriceDesc = maxPriceDesc;
            }

            public int getMinPrice() {
                return minPrice;
            }

            public void setMinPrice(int minPrice) {
                this.minPrice = minPrice;
            }

            public String getMinPriceDesc() {
                return minPriceDesc;
            }

            public void setMinPriceDesc(String minPriceDesc) {
                this.minPriceDesc = minPriceDesc;
            }

            public String getPriceDesc() {
                return priceDesc;
            }

            public void setPriceDesc(String priceDesc) {
                this.priceDesc = priceDesc;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public boolean isRenew() {
                return renew;
            }

            public void setRenew(boolean renew) {
                this.renew = renew;
            }

            public String getRenewText() {
                return renewText;
            }

            public void setRenewText(String renewText) {
                this.renewText = renewText;
            }

            public int getStageId() {
                return stageId;
            }

            public void setStageId(int stageId) {
                this.stageId = stageId;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public List<RenewProductsListBean> getRenewProductsList() {
                return renewProductsList;
            }

            public void setRenewProductsList(List<RenewProductsListBean> renewProductsList) {
                this.renewProductsList = renewProductsList;
            }

            /**
             * Product offered for renewal. stageId is declared here although the sample omits it,
             * so it stays 0 after binding that sample.
             */
            public static class RenewProductsListBean {
                /**
                 * courseCount : 9
                 * end : false
                 * goodsId : 288
                 * level : 0
                 * mark :
                 * priceList : [{"defaultSelected":1,"effTime":12,"effTimeDesc":"","priceId":389,"priceValue":3800,"priceValueDesc":""}]
                 * productId : 164
                 * productName : 产业升级与中国经济周期
                 * productNameDesc :
                 */

                private int courseCount;
                /**
                 * end is a plain boolean; the sample shows false.
                 */
                private boolean end;
                private int goodsId;
                private int level;
                private String mark;
                private int productId;
                private String productName;
                private String productNameDesc;
                /**
                 * stageId on the product is independent of RenewBean.stageId (16 in the sample).
                 */
                private int stageId;
                /**
                 * Resolves to the PriceListBean nested just below, because the innermost class in
                 * scope hides DataBean.PriceListBean. The element fields are therefore
                 * defaultSelected, effTime, effTimeDesc, priceId, priceValue and priceValueDesc.
                 */
                private List<PriceListBean> priceList;

                public int getCourseCount() {
                    return courseCount;
                }

                public void setCourseCount(int courseCount) {
                    this.courseCount = courseCount;
                }

                public boolean isEnd() {
                    return end;
                }

                public void setEnd(boolean end) {
                    this.end = end;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public String getMark() {
                    return mark;
                }

                public void setMark(String mark) {
                    this.mark = mark;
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

                public String getProductNameDesc() {
                    return productNameDesc;
                }

                public void setProductNameDesc(String productNameDesc) {
                    this.productNameDesc = productNameDesc;
                }

                public int getStageId() {
                    return stageId;
                }

                public void setStageId(int stageId) {
                    this.stageId = stageId;
                }

                public List<PriceListBean> getPriceList() {
                    return priceList;
                }

                public void setPriceList(List<PriceListBean> priceList) {
                    this.priceList = priceList;
                }

                /**
                 * defaultSelected is an int flag rather than a boolean; the sample marks its only
                 * price with 1. Nothing here keeps exactly one price selected, so a list with none
                 * or several marked is stored as it arrives.
                 */
                public static class PriceListBean {
                    /**
                     * defaultSelected : 1
                     * effTime : 12
                     * effTimeDesc :
                     * priceId : 389
                     * priceValue : 3800
                     * priceValueDesc :
                     */

                    private int defaultSelected;
                    /**
                     * effTime is an int (12 in the sample) stored beside effTimeDesc text; the two
                     * are not derived from each other.
                     */
                    private int effTime;
                    private String effTimeDesc;
                    private int priceId;
                    /**
                     * priceValue (3800 in the sample) is this class's price field;
                     * DataBean.PriceListBean names its price field price instead.
                     */
                    private int priceValue;
                    private String priceValueDesc;

                    public int getDefaultSelected() {
                        return defaultSelected;
                    }

                    public void setDefaultSelected(int defaultSelected) {
                        this.defaultSelected = defaultSelected;
                    }

                    public int getEffTime() {
                        return effTime;
                    }

                    public void setEffTime(int effTime) {
                        this.effTime = effTime;
                    }

                    public String getEffTimeDesc() {
                        return effTimeDesc;
                    }

                    public void setEffTimeDesc(String effTimeDesc) {
                        this.effTimeDesc = effTimeDesc;
                    }

                    public int getPriceId() {
                        return priceId;
                    }

                    public void setPriceId(int priceId) {
                        this.priceId = priceId;
                    }

                    public int getPriceValue() {
                        return priceValue;
                    }

                    public void setPriceValue(int priceValue) {
                        this.priceValue = priceValue;
                    }

                    public String getPriceValueDesc() {
                        return priceValueDesc;
                    }

                    public void setPriceValueDesc(String priceValueDesc) {
                        this.priceValueDesc = priceValueDesc;
                    }
                }
            }
        }

        /**
         * Scrolling message settings. Every value in the sample is empty or zero and scrollStatus
         * is false; nothing clears the other fields when the flag is false.
         */
        public static class ScrollMsgBean {
            /**
             * backgroundColor :
             * content :
             * duration : 0
             * position :
             * routeUrl :
             * scrollId : 0
             * scrollRoundTime : 0
             * scrollSpeed : 0
             * scrollStatus : false
             * textColor :
             */

            private String backgroundColor;
            private String content;
            private int duration;
            private String position;
            private String routeUrl;
            /**
             * scrollId is a long, unlike the int ids elsewhere in this file, so an id above
             * 2147483647 still fits.
             */
            private long scrollId;
            /**
             * scrollRoundTime, scrollSpeed and duration are plain ints with no units stated or
             * checked here; 0 in the sample.
             */
            private int scrollRoundTime;
            private int scrollSpeed;
            /**
             * scrollStatus defaults to false when the key is missing, the same as the sample
             * value.
             */
            private boolean scrollStatus;
            private String textColor;

            public String getBackgroundColor() {
                return backgroundColor;
            }

            public void setBackgroundColor(String backgroundColor) {
                this.backgroundColor = backgroundColor;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public void setRouteUrl(String routeUrl) {
                this.routeUrl = routeUrl;
            }

            public long getScrollId() {
                return scrollId;
            }

            public void setScrollId(long scrollId) {
                this.scrollId = scrollId;
            }

            public int getScrollRoundTime() {
                return scrollRoundTime;
            }

            public void setScrollRoundTime(int scrollRoundTime) {
                this.scrollRoundTime = scrollRoundTime;
            }

            public int getScrollSpeed() {
                return scrollSpeed;
            }

            public void setScrollSpeed(int scrollSpeed) {
                this.scrollSpeed = scrollSpeed;
            }

            public boolean isScrollStatus() {
                return scrollStatus;
            }

            public void setScrollStatus(boolean scrollStatus) {
                this.scrollStatus = scrollStatus;
            }

            public String getTextColor() {
                return textColor;
            }

            public void setTextColor(String textColor) {
                this.textColor = textColor;
            }
        }

        /**
         * Share content. The V3 suffix is part of each field name and so of the key a field-name
         * binder expects; renaming a field would stop it from binding.
         */
        public static class ShareBean {
            /**
             * errMsg :
             * linkUrlPoster :
             * productType : 0
             * shareContentV3 :
             * shareLinkV3 :
             * shareLogoV3 :
             * shareTitleV3 :
             */

            private String errMsg;
            private String linkUrlPoster;
            private int productType;
            /**
             * shareContentV3, shareLinkV3, shareLogoV3 and shareTitleV3 are filled independently;
             * an empty link can sit beside a non-empty title.
             */
            private String shareContentV3;
            private String shareLinkV3;
            private String shareLogoV3;
            private String shareTitleV3;

            /**
             * errMsg belongs to the share section and is separate from the envelope's msg.
             */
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
         * Three values with no relation enforced between them: process and round are plain ints
         * and processDesc is free text.
         */
        public static class processDTO {
            private int process;
            private String processDesc;
            private int round;

            public int getProcess() {
                return process;
            }

            public void setProcess(int process) {
                this.process = process;
            }

            public String getProcessDesc() {
                return processDesc;
            }

            public void setProcessDesc(String processDesc) {
                this.processDesc = processDesc;
            }

            public int getRound() {
                return round;
            }

            public void setRound(int round) {
                this.round = round;
            }
        }

        /**
         * Audit section. auditStatus and pdfStatus are bare ints with no named constants here, and
         * auditLogo is an unparsed string.
         */
        public static class AuditNode {
            private String auditLogo;
            /**
             * auditStatus and pdfStatus are separate ints; one does not follow from the other.
             */
            private int auditStatus;
            private int pdfStatus;

            public String getAuditLogo() {
                return auditLogo;
            }

            public void setAuditLogo(String auditLogo) {
                this.auditLogo = auditLogo;
            }

            public int getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(int auditStatus) {
                this.auditStatus = auditStatus;
            }

            public int getPdfStatus() {
                return pdfStatus;
            }

            public void setPdfStatus(int pdfStatus) {
                this.pdfStatus = pdfStatus;
            }
        }

        /**
         * Entry type for guessList. It repeats many DataBean fields (author, avatar, goodsId,
         * productId, playCount, sortCode) as its own copies, filled per entry.
         */
        public static class GuessListBean {


            /**
             * allStageCount : 0
             * author :
             * avatar :
             * classId : 1377
             * className : 高潜质
             * currentStageCount : 0
             * effTime :
             * expTime :
             * goodsId : 562
             * goodsName : 1
             * isPackage : false
             * liveStatus : 0
             * mark :
             * packageProductId : 0
             * packageProductName :
             * playCount : 0
             * price : 600
             * productId : 279
             * productIntro :
             * productType : 3
             * sortCode : 1
             * stageCountDesc : 0月
             * stageDesc :
             * stageName :
             * status : 2
             * statusName :
             * tagId : 89
             */

            private int allStageCount;
            private String author;
            private String avatar;
            private int classId;
            private String className;
            /**
             * allStageCount and currentStageCount are separate ints, and stageCountDesc carries
             * matching text. The sample gives both counts as 0 with a short text value, and none
             * of the three is computed from the others.
             */
            private int currentStageCount;
            private String effTime;
            private String expTime;
            private int goodsId;
            private String goodsName;
            /**
             * The field is named isPackage, so binding by field name uses the key isPackage, which
             * matches the sample. The accessors are isIsPackage and setIsPackage.
             */
            private boolean isPackage;
            private int liveStatus;
            private String logoUrl;
            private String mark;
            private int packageProductId;
            private String packageProductName;
            private int playCount;
            /**
             * price is an int (600 in the sample) with no unit stated here.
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
             * status is an int code (2 in the sample) stored beside statusName text, which is
             * empty in the sample; neither is derived from the other.
             */
            private int status;
            private String statusName;
            private int tagId;

            public int getAllStageCount() {
                return allStageCount;
            }

            public void setAllStageCount(int allStageCount) {
                this.allStageCount = allStageCount;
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

            public int getClassId() {
                return classId;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public int getCurrentStageCount() {
                return currentStageCount;
            }

            public void setCurrentStageCount(int currentStageCount) {
                this.currentStageCount = currentStageCount;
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

            /**
             * The doubled Is follows from the field name isPackage.
             */
            public boolean isIsPackage() {
                return isPackage;
            }

            public void setIsPackage(boolean aPackage) {
                isPackage = aPackage;
            }

            public int getLiveStatus() {
                return liveStatus;
            }

            public void setLiveStatus(int liveStatus) {
                this.liveStatus = liveStatus;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public int getPackageProductId() {
                return packageProductId;
            }

            public void setPackageProductId(int packageProductId) {
                this.packageProductId = packageProductId;
            }

            public String getPackageProductName() {
                return packageProductName;
            }

            public void setPackageProductName(String packageProductName) {
                this.packageProductName = packageProductName;
            }

            public int getPlayCount() {
                return playCount;
            }

            public void setPlayCount(int playCount) {
                this.playCount = playCount;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getProductIntro() {
                return productIntro;
            }

            public void setProductIntro(String productIntro) {
                this.productIntro = productIntro;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public int getProductType() {
                return productType;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public int getSortCode() {
                return sortCode;
            }

            public void setSortCode(int sortCode) {
                this.sortCode = sortCode;
            }

            public String getStageCountDesc() {
                return stageCountDesc;
            }

            public void setStageCountDesc(String stageCountDesc) {
                this.stageCountDesc = stageCountDesc;
            }

            public String getStageDesc() {
                return stageDesc;
            }

            public void setStageDesc(String stageDesc) {
                this.stageDesc = stageDesc;
            }

            public String getStageName() {
                return stageName;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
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

            public int getTagId() {
                return tagId;
            }

            public void setTagId(int tagId) {
                this.tagId = tagId;
            }
        }

        /**
         * Price option for DataBean.priceList. price and sourcePrice are separate ints, both 16800
         * in the sample, so their difference there is 0; this bean stores no difference of its
         * own.
         */
        public static class PriceListBean {
            /**
             * expireTime : 0
             * numDesc : 付费学习
             * price : 16800
             * priceId : 371
             * sourcePrice : 16800
             */

            private int expireTime;
            private String numDesc;
            /**
             * price and sourcePrice are not kept in any order here.
             */
            private int price;
            /**
             * priceId identifies this price entry. RenewProductsListBean.PriceListBean has its own
             * priceId in a different class.
             */
            private int priceId;
            private int sourcePrice;

            public int getExpireTime() {
                return expireTime;
            }

            public void setExpireTime(int expireTime) {
                this.expireTime = expireTime;
            }

            public String getNumDesc() {
                return numDesc;
            }

            public void setNumDesc(String numDesc) {
                this.numDesc = numDesc;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getPriceId() {
                return priceId;
            }

            public void setPriceId(int priceId) {
                this.priceId = priceId;
            }

            public int getSourcePrice() {
                return sourcePrice;
            }

            public void setSourcePrice(int sourcePrice) {
                this.sourcePrice = sourcePrice;
            }
        }

        /**
         * chapterDesc : 共8小时4分钟
         * goodsId : 285
         * itemCount : 10
         * sortCode : 4
         */

        public static class ChapterListBean {
            /**
             * chapterDesc is display text; the sample sums up the chapter's length as text, and no
             * number backs it here.
             */
            private String chapterDesc;
            private int goodsId;
            /**
             * itemCount is stored apart from itemList. The sample says 10, but nothing here keeps
             * it equal to itemList.size(), and itemList may be null while itemCount is nonzero.
             */
            private int itemCount;
            private int sortCode;
            private List<ItemListBean> itemList;
            private String chapterName;
            private String chapterIntro;
            /**
             * Not in the sample keys. ItemListBean also carries a chapterId, which is the only
             * link from an item back to its chapter, because items hold no reference to
             * ChapterListBean.
             */
            private int chapterId;

            public String getChapterName() {
                return chapterName;
            }

            public void setChapterName(String chapterName) {
                this.chapterName = chapterName;
            }

            public String getChapterIntro() {
                return chapterIntro;
            }

            public void setChapterIntro(String chapterIntro) {
                this.chapterIntro = chapterIntro;
            }

            public int getChapterId() {
                return chapterId;
            }

            public void setChapterId(int chapterId) {
                this.chapterId = chapterId;
            }

            public String getChapterDesc() {
                return chapterDesc;
            }

            public void setChapterDesc(String chapterDesc) {
                this.chapterDesc = chapterDesc;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public int getItemCount() {
                return itemCount;
            }

            public void setItemCount(int itemCount) {
                this.itemCount = itemCount;
            }

            public int getSortCode() {
                return sortCode;
            }

            public void setSortCode(int sortCode) {
                this.sortCode = sortCode;
            }

            /**
             * Returns the live item list, or null when the chapter had none in the input.
             */
            public List<ItemListBean> getItemList() {
                return itemList;
            }

            public void setItemList(List<ItemListBean> itemList) {
                this.itemList = itemList;
            }

            /**
             * One playable entry. It holds separate audio, video and pdf fields, each with its own
             * free flag stored as an int (1 in the sample), plus trial URLs beside the full URLs.
             */
            public static class ItemListBean {
                /**
                 * audioFileSize : 30893
                 * audioFree : 1
                 * breakPoint : 10
                 * goodsId : 285
                 * hasRights : true
                 * itemId : 15413
                 * itemName : 第一集：什么是产业升级?
                 * lastPlayTime : 1970-01-01 08:00:00
                 * pdfFree : 1
                 * playStatus : 0
                 * processDesc :
                 * runningTime : 487594
                 * tryTime : 0
                 * videoFileSize : 24739025
                 * videoFree : 1
                 */

                private int audioFileSize;
                /**
                 * audioFree, pdfFree and videoFree are independent ints; one being free says
                 * nothing about the others.
                 */
                private int audioFree;
                private String audioUrl;
                private String audioUrlTrail;
                /**
                 * breakPoint is an int (10 in the sample) with no unit stated here; 0 is both the
                 * default and a possible real value.
                 */
                private int breakPoint;
                private int goodsId;
                /**
                 * Per-item hasRights, separate from DataBean.hasRights; the two can differ.
                 */
                private boolean hasRights;
                private String itemDesc;
                private int itemId;
                private String itemIntro;
                private String itemName;
                /**
                 * lastPlayTime is a string; nothing here parses it.
                 */
                private String lastPlayTime;
                private int pdfFree;
                private int playStatus;
                private String processDesc;
                /**
                 * runningTime is a long although the sample 487594 fits in an int, so larger
                 * values also fit.
                 */
                private long runningTime;
                private int tryTime;
                /**
                 * videoFileSize and audioFileSize are ints, so values up to 2147483647 fit; the
                 * sample 24739025 is well inside that range.
                 */
                private int videoFileSize;
                private int videoFree;
                private String videoUrl;
                private String videoUrlTrail;
                private int chapterId;
                private String updateTime;
                /**
                 * Not in the sample keys. The field is named isclicked, so its accessors are
                 * isIsclicked and setIsclicked, and a field-name binder looks for the key
                 * isclicked.
                 */
                private boolean isclicked;
                private String textContent;
                private int sortCode;
                /**
                 * videoDownload and audioDownload are ints, separate from
                 * DownloadConfig.allowDownload; nothing here combines them.
                 */
                private int videoDownload;
                private int audioDownload;
                private String pdfUrl;

                public int getVideoDownload() {
                    return videoDownload;
                }

                public void setVideoDownload(int videoDownload) {
                    this.videoDownload = videoDownload;
                }

                public int getAudioDownload() {
                    return audioDownload;
                }

                public void setAudioDownload(int audioDownload) {
                    this.audioDownload = audioDownload;
                }

                public String getPdfUrl() {
                    return pdfUrl;
                }

                public void setPdfUrl(String pdfUrl) {
                    this.pdfUrl = pdfUrl;
                }

                public int getSortCode() {
                    return sortCode;
                }

                public void setSortCode(int sortCode) {
                    this.sortCode = sortCode;
                }

                public String getTextContent() {
                    return textContent;
                }

                public void setTextContent(String textContent) {
                    this.textContent = textContent;
                }

                /**
                 * The doubled Is comes from the field name isclicked.
                 */
                public boolean isIsclicked() {
                    return isclicked;
                }

                public void setIsclicked(boolean isclicked) {
                    this.isclicked = isclicked;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public int getChapterId() {
                    return chapterId;
                }

                public void setChapterId(int chapterId) {
                    this.chapterId = chapterId;
                }

                public int getAudioFileSize() {
                    return audioFileSize;
                }

                public void setAudioFileSize(int audioFileSize) {
                    this.audioFileSize = audioFileSize;
                }

                public int getAudioFree() {
                    return audioFree;
                }

                public void setAudioFree(int audioFree) {
                    this.audioFree = audioFree;
                }

                public String getAudioUrl() {
                    return audioUrl;
                }

                public void setAudioUrl(String audioUrl) {
                    this.audioUrl = audioUrl;
                }

                public String getAudioUrlTrail() {
                    return audioUrlTrail;
                }

                public void setAudioUrlTrail(String audioUrlTrail) {
                    this.audioUrlTrail = audioUrlTrail;
                }

                public int getBreakPoint() {
                    return breakPoint;
                }

                public void setBreakPoint(int breakPoint) {
                    this.breakPoint = breakPoint;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public boolean isHasRights() {
                    return hasRights;
                }

                public void setHasRights(boolean hasRights) {
                    this.hasRights = hasRights;
                }

                public String getItemDesc() {
                    return itemDesc;
                }

                public void setItemDesc(String itemDesc) {
                    this.itemDesc = itemDesc;
                }

                public int getItemId() {
                    return itemId;
                }

                public void setItemId(int itemId) {
                    this.itemId = itemId;
                }

                public String getItemIntro() {
                    return itemIntro;
                }

                public void setItemIntro(String itemIntro) {
                    this.itemIntro = itemIntro;
                }

                public String getItemName() {
                    return itemName;
                }

                public void setItemName(String itemName) {
                    this.itemName = itemName;
                }

                public String getLastPlayTime() {
                    return lastPlayTime;
                }

                public void setLastPlayTime(String lastPlayTime) {
                    this.lastPlayTime = lastPlayTime;
                }

                public int getPdfFree() {
                    return pdfFree;
                }

                public void setPdfFree(int pdfFree) {
                    this.pdfFree = pdfFree;
                }

                public int getPlayStatus() {
                    return playStatus;
                }

                public void setPlayStatus(int playStatus) {
                    this.playStatus = playStatus;
                }

                public String getProcessDesc() {
                    return processDesc;
                }

                public void setProcessDesc(String processDesc) {
                    this.processDesc = processDesc;
                }

                public long getRunningTime() {
                    return runningTime;
                }

                public void setRunningTime(long runningTime) {
                    this.runningTime = runningTime;
                }

                public int getTryTime() {
                    return tryTime;
                }

                public void setTryTime(int tryTime) {
                    this.tryTime = tryTime;
                }

                public int getVideoFileSize() {
                    return videoFileSize;
                }

                public void setVideoFileSize(int videoFileSize) {
                    this.videoFileSize = videoFileSize;
                }

                public int getVideoFree() {
                    return videoFree;
                }

                public void setVideoFree(int videoFree) {
                    this.videoFree = videoFree;
                }

                public String getVideoUrl() {
                    return videoUrl;
                }

                public void setVideoUrl(String videoUrl) {
                    this.videoUrl = videoUrl;
                }

                public String getVideoUrlTrail() {
                    return videoUrlTrail;
                }

                public void setVideoUrlTrail(String videoUrlTrail) {
                    this.videoUrlTrail = videoUrlTrail;
                }
            }

        }

        /**
         * Invite section. The sample lists only showMore, subTitle and title; the other fields
         * stay null after binding input like that.
         */
        public static class InvitePremiumVideosBean {
            /**
             * showMore : true
             * subTitle :
             * title : 邀你免费听独家视频课
             */

            private String icon;
            private String mark;
            private String markRouteUrl;
            private String rightBadgeBgColor;
            private String rightBadgeColor;
            private String rightBadgeContent;
            private String routeUrl;
            /**
             * showMore is independent of premiumVideoList, so it can be true while the list is
             * null or empty.
             */
            private boolean showMore;
            private String subTitle;
            private String title;
            /**
             * Video entries in input order; null and empty are distinct.
             */
            private List<PremiumVideoListBean> premiumVideoList;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public String getMarkRouteUrl() {
                return markRouteUrl;
            }

            public void setMarkRouteUrl(String markRouteUrl) {
                this.markRouteUrl = markRouteUrl;
            }

            public String getRightBadgeBgColor() {
                return rightBadgeBgColor;
            }

            public void setRightBadgeBgColor(String rightBadgeBgColor) {
                this.rightBadgeBgColor = rightBadgeBgColor;
            }

            public String getRightBadgeColor() {
                return rightBadgeColor;
            }

            public void setRightBadgeColor(String rightBadgeColor) {
                this.rightBadgeColor = rightBadgeColor;
            }

            public String getRightBadgeContent() {
                return rightBadgeContent;
            }

            public void setRightBadgeContent(String rightBadgeContent) {
                this.rightBadgeContent = rightBadgeContent;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public void setRouteUrl(String routeUrl) {
                this.routeUrl = routeUrl;
            }

            public boolean isShowMore() {
                return showMore;
            }

            public void setShowMore(boolean showMore) {
                this.showMore = showMore;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<PremiumVideoListBean> getPremiumVideoList() {
                return premiumVideoList;
            }

            public void setPremiumVideoList(List<PremiumVideoListBean> premiumVideoList) {
                this.premiumVideoList = premiumVideoList;
            }

            /**
             * Video entry whose values are all strings, including priceColor (#FC5150 in the
             * sample) and playCountDesc, so no field here carries a numeric count or price.
             */
            public static class PremiumVideoListBean {
                /**
                 * mark :
                 * playCountDesc :
                 * priceColor : #FC5150
                 * priceDesc :
                 * stateDesc :
                 * videoUrl :
                 */

                private String logoUrl;
                private String mark;
                private String playCountDesc;
                /**
                 * priceColor is an unparsed colour string.
                 */
                private String priceColor;
                private String priceDesc;
                private String productName;
                private String routeUrl;
                private String stateDesc;
                private String videoUrl;

                public String getLogoUrl() {
                    return logoUrl;
                }

                public void setLogoUrl(String logoUrl) {
                    this.logoUrl = logoUrl;
                }

                public String getMark() {
                    return mark;
                }

                public void setMark(String mark) {
                    this.mark = mark;
                }

                public String getPlayCountDesc() {
                    return playCountDesc;
                }

                public void setPlayCountDesc(String playCountDesc) {
                    this.playCountDesc = playCountDesc;
                }

                public String getPriceColor() {
                    return priceColor;
                }

                public void setPriceColor(String priceColor) {
                    this.priceColor = priceColor;
                }

                public String getPriceDesc() {
                    return priceDesc;
                }

                public void setPriceDesc(String priceDesc) {
                    this.priceDesc = priceDesc;
                }

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public String getRouteUrl() {
                    return routeUrl;
                }

                public void setRouteUrl(String routeUrl) {
                    this.routeUrl = routeUrl;
                }

                public String getStateDesc() {
                    return stateDesc;
                }

                public void setStateDesc(String stateDesc) {
                    this.stateDesc = stateDesc;
                }

                public String getVideoUrl() {
                    return videoUrl;
                }

                public void setVideoUrl(String videoUrl) {
                    this.videoUrl = videoUrl;
                }
            }
        }

        /**
         * One alert entry, parsed either as an element of DataBean.alertList or on its own through
         * objectFromData.
         */
        public static class AlertList {
            private String content;
            private int continueTime;
            private int itemId;
            private int questionId;
            private String title;
            /**
             * breakPointEnd is declared before breakPointBegin. Declaration order does not affect
             * binding by name, and nothing here checks that the begin value is at most the end
             * value.
             */
            private int breakPointEnd;
            private int breakPointBegin;
            private int type;
            private String typeName;
            /**
             * The field keeps its is prefix, so objectFromData's Gson reads the key isHasAlert.
             * The accessors isHasAlert and setHasAlert still present the property as hasAlert.
             */
            private boolean isHasAlert;
            private List<String> answerList;
            /**
             * Builds a fresh Gson on each call and binds str to a new AlertList. Keys missing from
             * str keep Java defaults and unknown keys are skipped. A null or empty str gives null,
             * and malformed JSON makes Gson throw JsonSyntaxException.
             */
            public static AlertList objectFromData(String str) {

                return new Gson().fromJson(str, AlertList.class);
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getContinueTime() {
                return continueTime;
            }

            public void setContinueTime(int continueTime) {
                this.continueTime = continueTime;
            }

            public int getItemId() {
                return itemId;
            }

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }

            public int getQuestionId() {
                return questionId;
            }

            public void setQuestionId(int questionId) {
                this.questionId = questionId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getBreakPointEnd() {
                return breakPointEnd;
            }

            public void setBreakPointEnd(int breakPointEnd) {
                this.breakPointEnd = breakPointEnd;
            }

            public int getBreakPointBegin() {
                return breakPointBegin;
            }

            public void setBreakPointBegin(int breakPointBegin) {
                this.breakPointBegin = breakPointBegin;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            /**
             * Reads the isHasAlert field; false when the key was missing.
             */
            public boolean isHasAlert() {
                return isHasAlert;
            }

            public void setHasAlert(boolean hasAlert) {
                isHasAlert = hasAlert;
            }

            public List<String> getAnswerList() {
                return answerList;
            }

            public void setAnswerList(List<String> answerList) {
                this.answerList = answerList;
            }

        }

        /**
         * Record and purchase state for the payload, which can also be parsed on its own through
         * objectFromData. Its noSale, noSaleText, goodsId and productId duplicate DataBean fields
         * but are filled separately.
         */
        public static class RecordInfo {
            private String buyRouteUrl;
            private int global;
            private int goodsId;
            private String mark;
            private boolean noSale;
            private String noSaleText;
            private String popupTip;
            /**
             * The only boxed field in this file. It is null when the key is absent or null, so
             * unboxing getPrevent() into an int then throws NullPointerException.
             */
            private Integer prevent;
            private int productId;
            /**
             * showBuyBtn and showTVBtn are independent booleans; both default to false when their
             * keys are missing.
             */
            private boolean showBuyBtn;
            private boolean showTVBtn;

            /**
             * Same Gson binding as AlertList.objectFromData: fresh Gson per call, null for null or
             * empty input, JsonSyntaxException for malformed JSON.
             */
            public static RecordInfo objectFromData(String str) {

                return new Gson().fromJson(str, RecordInfo.class);
            }

            public String getBuyRouteUrl() {
                return buyRouteUrl;
            }

            public void setBuyRouteUrl(String buyRouteUrl) {
                this.buyRouteUrl = buyRouteUrl;
            }

            public int getGlobal() {
                return global;
            }

            public void setGlobal(int global) {
                this.global = global;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public boolean isNoSale() {
                return noSale;
            }

            public void setNoSale(boolean noSale) {
                this.noSale = noSale;
            }

            public String getNoSaleText() {
                return noSaleText;
            }

            public void setNoSaleText(String noSaleText) {
                this.noSaleText = noSaleText;
            }

            public String getPopupTip() {
                return popupTip;
            }

            public void setPopupTip(String popupTip) {
                this.popupTip = popupTip;
            }

            /**
             * Returns the boxed value unchanged, possibly null; see the field.
             */
            public Integer getPrevent() {
                return prevent;
            }

            public void setPrevent(Integer prevent) {
                this.prevent = prevent;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }


            public boolean isShowBuyBtn() {
                return showBuyBtn;
            }

            public void setShowBuyBtn(boolean showBuyBtn) {
                this.showBuyBtn = showBuyBtn;
            }

            public boolean isShowTVBtn() {
                return showTVBtn;
            }

            public void setShowTVBtn(boolean showTVBtn) {
                this.showTVBtn = showTVBtn;
            }

            /**
             * Declared after the methods, which changes nothing for binding or access. It is
             * separate from RenewBean.userId.
             */
            private int userId;

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            /**
             * username is stored as given; null when the key is absent.
             */
            private String username;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            /**
             * A raw string like RenewBean.expTime, and independent of it; nothing here parses or
             * compares the two.
             */
            private String expTime;

            public String getExpTime() {
                return expTime;
            }

            public void setExpTime(String expTime) {
                this.expTime = expTime;
            }
        }
    }


}
