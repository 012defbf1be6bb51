/*
 * Holds one home-page response as a tree of plain mutable objects. The outer object carries a
 * status code, a message, a success flag, a time stamp and one DataBean. DataBean carries counts,
 * strings, one LiveSpaceInfoBean and lists of nested item types, each list typed with its own
 * static nested class. No method does more than store or return a field, so there is no required
 * call order, and any part can be read before it is set. Getters return the stored reference and
 * setters keep the reference they are given, so a list is shared between this bean and whoever
 * passed it in or read it out.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

/**
 * 主页新接口 Bean
 */
public class newHomeBean {

    /**
     * Starts at 0 until setCode runs, so a bean that was never filled cannot be told apart from
     * one whose code really was 0. Nothing here ties the code to the success flag.
     */
    private int code;
    /**
     * A plain String that reads as null until set. No method builds it from code or success.
     */
    private String msg;
    /**
     * Kept separately from code and msg, and no method derives one from the others. A caller that
     * wants to check both the flag and the code has to read each one.
     */
    private boolean success;
    /**
     * A long that is separate from the DataBean field with the same name. Neither value is ever
     * copied into the other, so the two can differ freely.
     */
    private long timeStamp;
    /**
     * Null until setData runs. Calling getData().getX() on an unfilled bean therefore throws
     * NullPointerException, so callers test the result of getData first.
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

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }


    /**
     * Plain assignment with no range check. Any int, negatives included, is stored exactly as
     * given.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Keeps the given reference rather than a copy, so later changes made through that DataBean
     * show up here. Passing null clears the payload.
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
     * Payload of the response. Every section is an independent field, and no method reads one
     * field to fill another, so counts, lists and flags may disagree with each other. Three lists
     * (msb, noteList, newer) use a wildcard element type, so their contents are not described by
     * any class here.
     */
    public static class DataBean {

        /**
         * Kept as text. Nothing here parses or checks it as a URL, so any string, including an
         * empty one, is accepted.
         */
        private String agreementUrl;
        /**
         * Stored on its own and never compared with liveProductList.size(). A count of 5 next to a
         * list holding 3 items is kept unchanged.
         */
        private int liveCount;
        private long timeStamp;
        private String specialHotPic;
        /**
         * Like liveCount, it is held apart from its list. setXtCount and setXtProductList never
         * touch each other's field.
         */
        private int xtCount;
        /**
         * Independent of jpProductList. Updating the list through its setter leaves this number as
         * it was.
         */
        private int jpCount;
        private String reviewNotice;
        /**
         * A plain int with no lower bound. A negative value passed to setUnReadMessageCount is
         * kept as is.
         */
        private int unReadMessageCount;
        /**
         * Stored apart from dkProductList. Each element of that list carries a left and a right
         * item, so how this number relates to the list size is left to the caller and is not
         * enforced here.
         */
        private int dkCount;
        private int specialCount;
        /**
         * ActivityBean, BannerBean and MenuBean have identical fields but are separate types. A
         * List<BannerBean> cannot be assigned where a List<ActivityBean> is expected, and an edit
         * to one class does not carry over to the others.
         */
        private List<ActivityBean> activity;
        private List<BannerBean> banner;
        private List<LiveProductListBean> liveProductList;
        private List<XtProductListBean> xtProductList;
        /**
         * A wildcard list, so elements come back as Object and a caller has to test and cast each
         * one. No element class for it is declared in this file.
         */
        private List<?> msb;
        private List<MenuBean> menu;
        /**
         * Uses the same wildcard typing as msb, so nothing in this bean says what an entry of
         * noteList holds.
         */
        private List<?> noteList;
        private List<JpProductListBean> jpProductList;
        /**
         * Also a wildcard list. Its contents are opaque to this class, just like msb and noteList.
         */
        private List<?> newer;
        private List<SpecialListBean> specialList;
        /**
         * Each element packs two items into one object through its Left and Right fields. This
         * differs from the other product lists, which hold one item per element.
         */
        private List<DkProductListBean> dkProductList;

        /**
         * A single nested object rather than a list. It wraps its own title, flag, total and
         * entries, so a null here means the whole section is absent.
         */
        private LiveSpaceInfoBean liveSpaceInfo;

        /**
         * A list of small id/title/link records. Like every list here, it stays null until set,
         * and callers check for null before iterating.
         */
        private List<ArticleListBean> articleList;

        /**
         * Returns the stored list itself, so adding to or clearing it changes this bean's content
         * too. It returns null if the list was never set.
         */
        public List<ActivityBean> getActivity() {
            return activity;
        }

        public String getAgreementUrl() {
            return agreementUrl;
        }

        public int getLiveCount() {
            return liveCount;
        }

        public long getTimeStamp() {
            return timeStamp;
        }

        public String getSpecialHotPic() {
            return specialHotPic;
        }

        public int getXtCount() {
            return xtCount;
        }

        public List<XtProductListBean> getXtProductList() {
            return xtProductList;
        }

        /**
         * Because of the wildcard, the returned List<?> only lets a caller read Object values or
         * add null. Adding any other element will not compile.
         */
        public List<?> getMsb() {
            return msb;
        }

        public List<MenuBean> getMenu() {
            return menu;
        }

        public List<?> getNoteList() {
            return noteList;
        }

        public LiveSpaceInfoBean getLiveSpaceInfo() {
            return liveSpaceInfo;
        }

        public int getJpCount() {
            return jpCount;
        }

        public String getReviewNotice() {
            return reviewNotice;
        }

        public List<JpProductListBean> getJpProductList() {
            return jpProductList;
        }

        public List<ArticleListBean> getArticleList() {
            return articleList;
        }

        public int getUnReadMessageCount() {
            return unReadMessageCount;
        }

        public int getDkCount() {
            return dkCount;
        }

        public List<?> getNewer() {
            return newer;
        }

        public int getSpecialCount() {
            return specialCount;
        }

        public List<SpecialListBean> getSpecialList() {
            return specialList;
        }

        public List<DkProductListBean> getDkProductList() {
            return dkProductList;
        }




        /**
         * Hands out the same list instance on every call, so two callers that read it see each
         * other's changes.
         */
        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<LiveProductListBean> getLiveProductList() {
            return liveProductList;
        }

        /**
         * Keeps the caller's list by reference. Later edits the caller makes to that list show up
         * through getActivity.
         */
        public void setActivity(List<ActivityBean> activity) {
            this.activity = activity;
        }

        public void setAgreementUrl(String agreementUrl) {
            this.agreementUrl = agreementUrl;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public void setLiveCount(int liveCount) {
            this.liveCount = liveCount;
        }

        public void setLiveProductList(List<LiveProductListBean> liveProductList) {
            this.liveProductList = liveProductList;
        }

        public void setTimeStamp(long timeStamp) {
            this.timeStamp = timeStamp;
        }

        public void setMenu(List<MenuBean> menu) {
            this.menu = menu;
        }

        /**
         * Accepts any List, for example a List<String> or a List<Integer>, because of the wildcard
         * type. Reading it back gives no compile-time hint of which one it was.
         */
        public void setMsb(List<?> msb) {
            this.msb = msb;
        }

        public void setNoteList(List<?> noteList) {
            this.noteList = noteList;
        }

        public void setSpecialHotPic(String specialHotPic) {
            this.specialHotPic = specialHotPic;
        }

        public void setXtCount(int xtCount) {
            this.xtCount = xtCount;
        }

        public void setXtProductList(List<XtProductListBean> xtProductList) {
            this.xtProductList = xtProductList;
        }

        /**
         * Replaces the whole nested object at once. Passing null removes the section, and later
         * reads of liveSpaceInfo then return null.
         */
        public void setLiveSpaceInfo(LiveSpaceInfoBean liveSpaceInfo) {
            this.liveSpaceInfo = liveSpaceInfo;
        }

        public void setJpCount(int jpCount) {
            this.jpCount = jpCount;
        }

        public void setReviewNotice(String reviewNotice) {
            this.reviewNotice = reviewNotice;
        }

        public void setJpProductList(List<JpProductListBean> jpProductList) {
            this.jpProductList = jpProductList;
        }

        public void setArticleList(List<ArticleListBean> articleList) {
            this.articleList = articleList;
        }

        public void setUnReadMessageCount(int unReadMessageCount) {
            this.unReadMessageCount = unReadMessageCount;
        }

        public void setDkCount(int dkCount) {
            this.dkCount = dkCount;
        }

        public void setNewer(List<?> newer) {
            this.newer = newer;
        }

        public void setSpecialCount(int specialCount) {
            this.specialCount = specialCount;
        }

        public void setSpecialList(List<SpecialListBean> specialList) {
            this.specialList = specialList;
        }

        public void setDkProductList(List<DkProductListBean> dkProductList) {
            this.dkProductList = dkProductList;
        }

        /**
         * Groups a heading, a more-flag, a total and a list of entries. allCount is never computed
         * from liveSpaceList, so a total of 10 with 4 entries is stored as is.
         */
        public static class LiveSpaceInfoBean {
            private String title;
            /**
             * False until setShowMore runs. No code here derives it from allCount or from the size
             * of the list.
             */
            private boolean showMore;
            private int allCount;

            /**
             * Entries of the nested LiveSpaceListBean type. This list is null until set, even when
             * allCount is above 0.
             */
            private List<LiveSpaceListBean> liveSpaceList;

            public String getTitle() {
                return title;
            }

            /**
             * A boolean getter with the is- prefix, so under JavaBeans naming the property is
             * called showMore.
             */
            public boolean isShowMore() {
                return showMore;
            }

            public int getAllCount() {
                return allCount;
            }

            public List<LiveSpaceListBean> getLiveSpaceList() {
                return liveSpaceList;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setShowMore(boolean showMore) {
                this.showMore = showMore;
            }

            public void setAllCount(int allCount) {
                this.allCount = allCount;
            }

            public void setLiveSpaceList(List<LiveSpaceListBean> liveSpaceList) {
                this.liveSpaceList = liveSpaceList;
            }

            /**
             * One entry of liveSpaceList. Its name, logo, id, type and route are stored unchanged,
             * and none of them is checked against the others.
             */
            public static class LiveSpaceListBean {
                private String productName;
                private String logoUrl;
                /**
                 * An int, so no id above 2147483647 can be held. The id is not checked for
                 * uniqueness across entries.
                 */
                private int productId;
                /**
                 * A plain int with no set of allowed values declared here. Any number is stored
                 * and returned unchanged.
                 */
                private int productType;
                /**
                 * Kept as opaque text. Nothing in this class reads or splits it.
                 */
                private String routeValue;

                public String getProductName() {
                    return productName;
                }

                public String getLogoUrl() {
                    return logoUrl;
                }

                public int getProductId() {
                    return productId;
                }

                public int getProductType() {
                    return productType;
                }

                public String getRouteValue() {
                    return routeValue;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public void setLogoUrl(String logoUrl) {
                    this.logoUrl = logoUrl;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                public void setProductType(int productType) {
                    this.productType = productType;
                }

                public void setRouteValue(String routeValue) {
                    this.routeValue = routeValue;
                }
            }
        }

        /**
         * Has the same fields and accessors as JpProductListBean and LiveProductListBean, but it
         * is a distinct class. A field added to one has to be added to the others by hand if they
         * are to stay matching.
         */
        public static class XtProductListBean {

            /**
             * Nothing checks that currentStageCount lies between 0 and allStageCount. For example,
             * a current count of 7 against a total of 5 is kept.
             */
            private int allStageCount;
            private String author;
            private int authorId;
            private int currentStageCount;
            /**
             * A time held as a String, not parsed. Any ordering or parsing of it happens outside
             * this class.
             */
            private String effTime;
            private String footerUrl;
            private int goodsId;
            /**
             * Because the field name starts with "is", its accessors become isIsPackage and
             * setIsPackage. Under JavaBeans naming, those describe a property called isPackage.
             */
            private boolean isPackage;
            private String logoUrl;
            private String mark;
            private int playCount;
            private int productId;
            private String productIntro;
            private String productName;
            private int productType;
            /**
             * A text field that lives beside the two stage counts. It is not built from them here,
             * so it can say something different from what the counts say.
             */
            private String stageCountDesc;
            /**
             * status and statusName are independent fields. Setting one does not update the other,
             * so a code and its label can disagree.
             */
            private int status;
            private String statusName;

            public int getAllStageCount() {
                return allStageCount;
            }

            public String getAuthor() {
                return author;
            }

            public int getAuthorId() {
                return authorId;
            }

            public int getCurrentStageCount() {
                return currentStageCount;
            }

            public String getEffTime() {
                return effTime;
            }

            public String getFooterUrl() {
                return footerUrl;
            }

            public int getGoodsId() {
                return goodsId;
            }

            /**
             * The doubled "Is" follows from the field name. Renaming the method would change the
             * property name that bean tooling derives from it.
             */
            public boolean isIsPackage() {
                return isPackage;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getMark() {
                return mark;
            }

            public int getPlayCount() {
                return playCount;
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

            public String getStageCountDesc() {
                return stageCountDesc;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setAllStageCount(int allStageCount) {
                this.allStageCount = allStageCount;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setAuthorId(int authorId) {
                this.authorId = authorId;
            }

            public void setCurrentStageCount(int currentStageCount) {
                this.currentStageCount = currentStageCount;
            }

            public void setEffTime(String effTime) {
                this.effTime = effTime;
            }

            public void setFooterUrl(String footerUrl) {
                this.footerUrl = footerUrl;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setIsPackage(boolean isPackage) {
                this.isPackage = isPackage;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setPlayCount(int playCount) {
                this.playCount = playCount;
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

            public void setStageCountDesc(String stageCountDesc) {
                this.stageCountDesc = stageCountDesc;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }
        }

        /**
         * Matches ActivityBean and BannerBean one field for one field. All time values are text,
         * and all user and link references are ints.
         */
        public static class MenuBean {

            /**
             * Only stored. The bean never reorders any list by this value, so a caller that wants
             * menu items in sort order has to sort the list itself.
             */
            private int sort;
            private int typeId;
            private int id;
            private String updateTime;
            /**
             * The two good ids are Strings, unlike the int ids elsewhere. They are therefore kept
             * exactly as text, so "007" stays "007" rather than becoming 7.
             */
            private String singleGoodId;
            private String systemGoodId;
            /**
             * An int rather than a boolean, so values other than 0 and 1 can be stored. Nothing
             * here turns it into a flag or filters deleted entries out of the menu list.
             */
            private int isDeleted;
            private int clickCount;
            private int createUser;
            /**
             * Both startTime and endTime are Strings. Nothing checks that the start comes before
             * the end, or that either one is a valid time.
             */
            private String endTime;
            private String linkUrl;
            private String info;
            private String type;
            private int status;
            private int updateUser;
            /**
             * linkId, linkType and linkUrl are independent fields. No code here chooses among them
             * based on linkType.
             */
            private int linkId;
            private String pictureUrl;
            private String startTime;
            private String name;
            private int linkType;
            private String createTime;

            public int getSort() {
                return sort;
            }

            public int getTypeId() {
                return typeId;
            }

            public int getId() {
                return id;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getSingleGoodId() {
                return singleGoodId;
            }

            public String getSystemGoodId() {
                return systemGoodId;
            }

            public int getIsDeleted() {
                return isDeleted;
            }

            public int getClickCount() {
                return clickCount;
            }

            public int getCreateUser() {
                return createUser;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getInfo() {
                return info;
            }

            public String getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            public int getUpdateUser() {
                return updateUser;
            }

            public int getLinkId() {
                return linkId;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getName() {
                return name;
            }

            public int getLinkType() {
                return linkType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setSingleGoodId(String singleGoodId) {
                this.singleGoodId = singleGoodId;
            }

            public void setSystemGoodId(String systemGoodId) {
                this.systemGoodId = systemGoodId;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

            public void setClickCount(int clickCount) {
                this.clickCount = clickCount;
            }

            public void setCreateUser(int createUser) {
                this.createUser = createUser;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUpdateUser(int updateUser) {
                this.updateUser = updateUser;
            }

            public void setLinkId(int linkId) {
                this.linkId = linkId;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLinkType(int linkType) {
                this.linkType = linkType;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }

        /**
         * Has the same shape as XtProductListBean. It differs only in its setIsPackage, whose
         * parameter is named aPackage.
         */
        public static class JpProductListBean {

            private int allStageCount;
            private String author;
            private int authorId;
            private int currentStageCount;
            private String effTime;
            private String footerUrl;
            private int goodsId;
            private boolean isPackage;
            private String logoUrl;
            private String mark;
            private int playCount;
            private int productId;
            private String productIntro;
            private String productName;
            private int productType;
            private String stageCountDesc;
            private int status;
            private String statusName;

            public int getAllStageCount() {
                return allStageCount;
            }

            public String getAuthor() {
                return author;
            }

            public int getAuthorId() {
                return authorId;
            }

            public int getCurrentStageCount() {
                return currentStageCount;
            }

            public String getEffTime() {
                return effTime;
            }

            public String getFooterUrl() {
                return footerUrl;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public boolean isIsPackage() {
                return isPackage;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getMark() {
                return mark;
            }

            public int getPlayCount() {
                return playCount;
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

            public String getStageCountDesc() {
                return stageCountDesc;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setAllStageCount(int allStageCount) {
                this.allStageCount = allStageCount;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setAuthorId(int authorId) {
                this.authorId = authorId;
            }

            public void setCurrentStageCount(int currentStageCount) {
                this.currentStageCount = currentStageCount;
            }

            public void setEffTime(String effTime) {
                this.effTime = effTime;
            }

            public void setFooterUrl(String footerUrl) {
                this.footerUrl = footerUrl;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            /**
             * The parameter is named aPackage, so a bare isPackage already refers to the field and
             * needs no this. prefix. Renaming the parameter to isPackage would make this line
             * assign the parameter to itself and leave the field false.
             */
            public void setIsPackage(boolean aPackage) {
                isPackage = aPackage;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setPlayCount(int playCount) {
                this.playCount = playCount;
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

            public void setStageCountDesc(String stageCountDesc) {
                this.stageCountDesc = stageCountDesc;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }
        }

        /**
         * articleId is a String, unlike the int ids in the product types. Two ids therefore
         * compare as text, and "01" and "1" are different.
         */
        public static class ArticleListBean {
            private String articleId;
            private String articleTitle;
            private String linkUrl;

            public String getArticleId() {
                return articleId;
            }

            public String getArticleTitle() {
                return articleTitle;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setArticleId(String articleId) {
                this.articleId = articleId;
            }

            public void setArticleTitle(String articleTitle) {
                this.articleTitle = articleTitle;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }
        }

        /**
         * Lacks the stage, status, mark and time fields of the other product types. Instead it
         * adds a small-picture string and a nested list of course records.
         */
        public static class SpecialListBean {
            private String author;
            private int authorId;
            private int goodsId;
            private boolean isPackage;
            private String logoUrl;
            private int playCount;
            private int productId;
            private String productIntro;
            private String productName;
            private int productType;
            private String specialSmallPic;
            /**
             * Nothing here limits the size of this list. A list of 3 courses, or an empty one, is
             * stored as given despite the field's name.
             */
            private List<SpecialTopTwoCourseBean> specialTopTwoCourse;

            public String getAuthor() {
                return author;
            }

            public int getAuthorId() {
                return authorId;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public boolean isIsPackage() {
                return isPackage;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public int getPlayCount() {
                return playCount;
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

            public String getSpecialSmallPic() {
                return specialSmallPic;
            }

            public List<SpecialTopTwoCourseBean> getSpecialTopTwoCourse() {
                return specialTopTwoCourse;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setAuthorId(int authorId) {
                this.authorId = authorId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            /**
             * Uses the same unqualified assignment as JpProductListBean's setter, which works
             * because the parameter name differs from the field name.
             */
            public void setIsPackage(boolean aPackage) {
                isPackage = aPackage;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public void setPlayCount(int playCount) {
                this.playCount = playCount;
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

            public void setSpecialSmallPic(String specialSmallPic) {
                this.specialSmallPic = specialSmallPic;
            }

            /**
             * Stores the reference unchanged, so the caller and this bean share one list of
             * SpecialTopTwoCourseBean entries.
             */
            public void setSpecialTopTwoCourse(List<SpecialTopTwoCourseBean> specialTopTwoCourse) {
                this.specialTopTwoCourse = specialTopTwoCourse;
            }

            /**
             * A course record with only an int goodsId and a free-text name. Neither field is
             * checked against the parent's goodsId.
             */
            public static class SpecialTopTwoCourseBean {
                private int goodsId;
                private String goodsName;

                public int getGoodsId() {
                    return goodsId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }
            }
        }

        /**
         * 左右两列并排展示的商品
         */
        public static class DkProductListBean {
            /**
             * Every Left field has a Right twin, with no shared values between them. Filling only
             * the Left half leaves the Right strings null and the Right numbers 0, which a reader
             * could mistake for a real item with id 0.
             */
            private String authorNameLeft;
            private String authorNameRight;
            private String footerUrlLeft;
            private String footerUrlRight;
            private int goodsIdLeft;
            private int goodsIdRight;
            /**
             * Both flags start with "is", so their getters read isIsPackageLeft and
             * isIsPackageRight. That follows the same naming rule as the single-item types.
             */
            private boolean isPackageLeft;
            private boolean isPackageRight;
            private String logoUrlLeft;
            private String logoUrlRight;
            /**
             * Play counts are ints, so the largest count each side can hold is 2147483647.
             */
            private int playCountLeft;
            private int playCountRight;
            private int productIdLeft;
            private int productIdRight;
            private String productNameLeft;
            private String productNameRight;
            private int productTypeLeft;
            private int productTypeRight;

            public String getAuthorNameLeft() {
                return authorNameLeft;
            }

            public String getAuthorNameRight() {
                return authorNameRight;
            }

            public String getFooterUrlLeft() {
                return footerUrlLeft;
            }

            public String getFooterUrlRight() {
                return footerUrlRight;
            }

            public int getGoodsIdLeft() {
                return goodsIdLeft;
            }

            public int getGoodsIdRight() {
                return goodsIdRight;
            }

            /**
             * Returns only the left flag. Reading both halves of the pair takes separate calls,
             * and no method here returns them together.
             */
            public boolean isIsPackageLeft() {
                return isPackageLeft;
            }

            public boolean isIsPackageRight() {
                return isPackageRight;
            }

            public String getLogoUrlLeft() {
                return logoUrlLeft;
            }

            public String getLogoUrlRight() {
                return logoUrlRight;
            }

            public int getPlayCountLeft() {
                return playCountLeft;
            }

            public int getPlayCountRight() {
                return playCountRight;
            }

            public int getProductIdLeft() {
                return productIdLeft;
            }

            public int getProductIdRight() {
                return productIdRight;
            }

            public String getProductNameLeft() {
                return productNameLeft;
            }

            public String getProductNameRight() {
                return productNameRight;
            }

            public int getProductTypeLeft() {
                return productTypeLeft;
            }

            public int getProductTypeRight() {
                return productTypeRight;
            }

            public void setAuthorNameLeft(String authorNameLeft) {
                this.authorNameLeft = authorNameLeft;
            }

            public void setAuthorNameRight(String authorNameRight) {
                this.authorNameRight = authorNameRight;
            }

            public void setFooterUrlLeft(String footerUrlLeft) {
                this.footerUrlLeft = footerUrlLeft;
            }

            public void setFooterUrlRight(String footerUrlRight) {
                this.footerUrlRight = footerUrlRight;
            }

            public void setGoodsIdLeft(int goodsIdLeft) {
                this.goodsIdLeft = goodsIdLeft;
            }

            public void setGoodsIdRight(int goodsIdRight) {
                this.goodsIdRight = goodsIdRight;
            }

            public void setIsPackageLeft(boolean isPackageLeft) {
                this.isPackageLeft = isPackageLeft;
            }

            public void setIsPackageRight(boolean isPackageRight) {
                this.isPackageRight = isPackageRight;
            }

            public void setLogoUrlLeft(String logoUrlLeft) {
                this.logoUrlLeft = logoUrlLeft;
            }

            public void setLogoUrlRight(String logoUrlRight) {
                this.logoUrlRight = logoUrlRight;
            }

            public void setPlayCountLeft(int playCountLeft) {
                this.playCountLeft = playCountLeft;
            }

            public void setPlayCountRight(int playCountRight) {
                this.playCountRight = playCountRight;
            }

            public void setProductIdLeft(int productIdLeft) {
                this.productIdLeft = productIdLeft;
            }

            public void setProductIdRight(int productIdRight) {
                this.productIdRight = productIdRight;
            }

            public void setProductNameLeft(String productNameLeft) {
                this.productNameLeft = productNameLeft;
            }

            public void setProductNameRight(String productNameRight) {
                this.productNameRight = productNameRight;
            }

            public void setProductTypeLeft(int productTypeLeft) {
                this.productTypeLeft = productTypeLeft;
            }

            public void setProductTypeRight(int productTypeRight) {
                this.productTypeRight = productTypeRight;
            }
        }

        /**
         * The third copy of the product item shape. Unlike JpProductListBean, its setIsPackage
         * uses this.isPackage, because there the parameter shares the field's name.
         */
        public static class LiveProductListBean {

            private int allStageCount;
            private String author;
            private int authorId;
            private int currentStageCount;
            private String effTime;
            private String footerUrl;
            private int goodsId;
            private boolean isPackage;
            private String logoUrl;
            private String mark;
            private int playCount;
            private int productId;
            private String productIntro;
            private String productName;
            private int productType;
            private String stageCountDesc;
            private int status;
            private String statusName;

            public int getAllStageCount() {
                return allStageCount;
            }

            public String getAuthor() {
                return author;
            }

            public int getAuthorId() {
                return authorId;
            }

            public int getCurrentStageCount() {
                return currentStageCount;
            }

            public String getEffTime() {
                return effTime;
            }

            public String getFooterUrl() {
                return footerUrl;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public boolean isIsPackage() {
                return isPackage;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getMark() {
                return mark;
            }

            public int getPlayCount() {
                return playCount;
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

            public String getStageCountDesc() {
                return stageCountDesc;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setAllStageCount(int allStageCount) {
                this.allStageCount = allStageCount;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setAuthorId(int authorId) {
                this.authorId = authorId;
            }

            public void setCurrentStageCount(int currentStageCount) {
                this.currentStageCount = currentStageCount;
            }

            public void setEffTime(String effTime) {
                this.effTime = effTime;
            }

            public void setFooterUrl(String footerUrl) {
                this.footerUrl = footerUrl;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            /**
             * The parameter shadows the field here, so this. is required. Without it, the line
             * would assign the parameter to itself and the field would stay false.
             */
            public void setIsPackage(boolean isPackage) {
                this.isPackage = isPackage;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setPlayCount(int playCount) {
                this.playCount = playCount;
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

            public void setStageCountDesc(String stageCountDesc) {
                this.stageCountDesc = stageCountDesc;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }
        }

        /**
         * The same field set as MenuBean and BannerBean, held in a separate class. Code that
         * handles all three types has to be written once for each.
         */
        public static class ActivityBean {

            private int sort;
            private int typeId;
            private int id;
            /**
             * updateTime and createTime are plain text. No setter here refreshes them
             * automatically, so they change only through their own setters.
             */
            private String updateTime;
            private String singleGoodId;
            private String systemGoodId;
            /**
             * Stored as an int, the same as in MenuBean. Entries with any value stay in the
             * activity list, because nothing here filters them out.
             */
            private int isDeleted;
            private int clickCount;
            private int createUser;
            private String endTime;
            private String linkUrl;
            private String info;
            private String type;
            private int status;
            private int updateUser;
            private int linkId;
            private String pictureUrl;
            private String startTime;
            private String name;
            private int linkType;
            private String createTime;

            public int getSort() {
                return sort;
            }

            public int getTypeId() {
                return typeId;
            }

            public int getId() {
                return id;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getSingleGoodId() {
                return singleGoodId;
            }

            public String getSystemGoodId() {
                return systemGoodId;
            }

            public int getIsDeleted() {
                return isDeleted;
            }

            public int getClickCount() {
                return clickCount;
            }

            public int getCreateUser() {
                return createUser;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getInfo() {
                return info;
            }

            public String getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            public int getUpdateUser() {
                return updateUser;
            }

            public int getLinkId() {
                return linkId;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getName() {
                return name;
            }

            public int getLinkType() {
                return linkType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setSingleGoodId(String singleGoodId) {
                this.singleGoodId = singleGoodId;
            }

            public void setSystemGoodId(String systemGoodId) {
                this.systemGoodId = systemGoodId;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

            public void setClickCount(int clickCount) {
                this.clickCount = clickCount;
            }

            public void setCreateUser(int createUser) {
                this.createUser = createUser;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUpdateUser(int updateUser) {
                this.updateUser = updateUser;
            }

            public void setLinkId(int linkId) {
                this.linkId = linkId;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLinkType(int linkType) {
                this.linkType = linkType;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }

        /**
         * The element type of the banner list, with the same fields as ActivityBean. clickCount is
         * stored only and never incremented by any method here.
         */
        public static class BannerBean {

            private int sort;
            private int typeId;
            private int id;
            private String updateTime;
            private String singleGoodId;
            private String systemGoodId;
            private int isDeleted;
            private int clickCount;
            /**
             * createUser and updateUser are int user references. Unset, they read 0, the same as a
             * real reference of 0.
             */
            private int createUser;
            private String endTime;
            private String linkUrl;
            private String info;
            private String type;
            private int status;
            private int updateUser;
            private int linkId;
            private String pictureUrl;
            private String startTime;
            private String name;
            private int linkType;
            /**
             * Like the other time fields, this one is a String. An empty string and null are both
             * possible, and they are not treated differently here.
             */
            private String createTime;

            public int getSort() {
                return sort;
            }

            public int getTypeId() {
                return typeId;
            }

            public int getId() {
                return id;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getSingleGoodId() {
                return singleGoodId;
            }

            public String getSystemGoodId() {
                return systemGoodId;
            }

            public int getIsDeleted() {
                return isDeleted;
            }

            public int getClickCount() {
                return clickCount;
            }

            public int getCreateUser() {
                return createUser;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getInfo() {
                return info;
            }

            public String getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            public int getUpdateUser() {
                return updateUser;
            }

            public int getLinkId() {
                return linkId;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getName() {
                return name;
            }

            public int getLinkType() {
                return linkType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setSingleGoodId(String singleGoodId) {
                this.singleGoodId = singleGoodId;
            }

            public void setSystemGoodId(String systemGoodId) {
                this.systemGoodId = systemGoodId;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

            public void setClickCount(int clickCount) {
                this.clickCount = clickCount;
            }

            public void setCreateUser(int createUser) {
                this.createUser = createUser;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUpdateUser(int updateUser) {
                this.updateUser = updateUser;
            }

            public void setLinkId(int linkId) {
                this.linkId = linkId;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLinkType(int linkType) {
                this.linkType = linkType;
            }

            /**
             * The last setter of the file. Like every setter here, it does a single assignment
             * with no validation, notification or side effect.
             */
            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
