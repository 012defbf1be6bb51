/*
 * Holds one decoded response as a tree of plain mutable objects: a top-level status part (code,
 * msg, success, timeStamp) and a DataBean payload that groups counters, strings, nested section
 * objects and many typed lists of item classes. Every class is a field-and-accessor container with
 * the implicit no-argument constructor. Getters return the stored reference and setters replace
 * it, with no validation, copying or derived values. The only other behaviour is in TopRoom and
 * its ProductListX, whose static objectFromData methods run a fresh Gson instance over a JSON
 * string and return the object Gson builds. Until something assigns them, object fields are null,
 * numeric fields 0 and boolean fields false, so readers must null-check each list and nested
 * object.
 */
package com.mivovia.top.framework.client.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * Root of the tree: four status fields sit beside one DataBean, and nothing here links them.
 * Unlike TopRoom it has no parse method, so whatever builds it decides which fields get set. A
 * freshly constructed instance reports success false, code 0, msg null, data null and timeStamp 0,
 * and a reader cannot tell that apart from a response that carried those exact values.
 */
public class HomePageBean1 {
    /**
     * Plain int with no range check and no named constants in this class; any value, negative
     * included, is stored as given, and the meaning of particular codes is left to callers.
     */
    private int code;
    /**
     * Single payload reference that may be null, so a chain such as getData().getBanner().get(0)
     * needs a null check on data, a null check on the list and an emptiness check before indexing.
     */
    private DataBean data;
    private String msg;
    /**
     * Kept independently of code: calling setCode with 1 leaves success exactly as it was, and
     * setSuccess(true) does not touch code, so callers that check both must not assume one implies
     * the other.
     */
    private boolean success;
    /**
     * Stored as long, so values above the int limit of 2,147,483,647, for example
     * 1,700,000,000,000, fit without overflow; it is a separate field from DataBean.timeStamp and
     * the two are never copied into each other here.
     */
    private long timeStamp;

    public int getCode() {
        return code;
    }

    /**
     * Returns the held DataBean itself, not a copy, so changes made through the returned object
     * are seen by every other holder of this HomePageBean1.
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

    /**
     * Uses the is-prefix style for a boolean, so bean tools see a property named success; a
     * never-set instance returns false.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Replaces the payload reference outright; passing null clears it, and the previous DataBean
     * object is not altered.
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
     * Payload of the root object: a flat set of counters, strings, nested section objects and item
     * lists. Several item classes share identical field sets yet stay separate types
     * (ActivityBean, BannerBean, MenuBean and MsbBean; DkProductListBean and DkProductListTwoBean;
     * FreeProductListBean and LiveProductList), so an element taken from one list cannot be added
     * to another without copying it field by field.
     */
    public static class DataBean {
        /**
         * Counter held apart from dkProductList; nothing here keeps it equal to that list's size,
         * so dkCount 12 next to a list of 4 elements is stored and returned as given.
         */
        private int dkCount;
        /**
         * String paired by name with freeProductList; it is set and read independently of the list
         * and stays null until assigned.
         */
        private String freeProductTitle;
        /**
         * Like dkCount, an independent int; jpProductList may hold a different number of elements
         * and nothing reconciles the two.
         */
        private int jpCount;
        /**
         * Read-only from outside: the class declares getLiveCount but no matching setter, so
         * liveCount stays 0 unless something writes the field directly, for instance Gson's
         * reflective binding.
         */
        private int liveCount;
        /**
         * Section object with its own counter, flag, title and item list; null until assigned, so
         * getLiveInfo().getProductList() needs two null checks before use.
         */
        private LiveInfoBean liveInfo;
        /**
         * Same header shape as liveInfo (allCount, showMore, title), but its list holds
         * LiveSpaceListBean elements, so the two sections cannot share list-handling code without
         * conversion.
         */
        private LiveSpaceInfoBean liveSpaceInfo;
        /**
         * Element type ActivityBean carries the same 19 fields as BannerBean, MenuBean and
         * MsbBean; each of these lists is independent and may be null, empty or of any length.
         */
        private List<ActivityBean> activity;
        /**
         * ArticleListBean elements carry only an id, a title and a link, with the id held as a
         * String rather than a number.
         */
        private List<ArticleListBean> articleList;
        private List<BannerBean> banner;
        /**
         * Each DkProductListBean element packs two products side by side, so this list's size
         * counts pairs, not products.
         */
        private List<DkProductListBean> dkProductList;
        /**
         * Second list with the identical pair layout, typed by its own class; its elements are not
         * interchangeable with dkProductList's even though every field matches.
         */
        private List<DkProductListTwoBean> dkProductListTwo;
        private List<FreeProductListBean> freeProductList;
        private List<JpProductListBean> jpProductList;
        /**
         * Element class is named LiveProductList without the Bean suffix its siblings use; each
         * element still holds a single product despite the name.
         */
        private List<LiveProductList> liveProductList;
        private List<MenuBean> menu;
        private List<MsbBean> msb;
        /**
         * Element type is left as a wildcard, so reads yield Object and callers must check and
         * cast each element; if Gson fills it, elements arrive in Gson's untyped forms such as
         * maps, lists, strings, doubles and booleans.
         */
        private List<?> newer;
        private List<NoteListBean> noteList;
        /**
         * Free-form strings stored as given; neither is checked against the other or against any
         * list.
         */
        private String reviewNotice;
        private String reviewPageTitle;
        /**
         * Wrapper holding a single list of query entries; null until set, so reaching a query
         * needs checks on searchGuide and then on its list.
         */
        private SearchGuide searchGuide;
        /**
         * Independent of specialList's size, in the same way as the other counters in this class.
         */
        private int specialCount;
        /**
         * Single string kept apart from the per-item specialSmallPic values in specialList;
         * setting one leaves the others untouched.
         */
        private String specialHotPic;
        private List<SpecialListBean> specialList;
        /**
         * Distinct from HomePageBean1.timeStamp; both are long and are never reconciled here, so
         * they can disagree.
         */
        private long timeStamp;
        /**
         * TopLiveInfoBean and the TopRoom field below share allCount, iconUrl, showMore, subTitle,
         * title and a product list, but TopRoom adds userId and its list uses ProductListX, which
         * carries effTime, expTime and goodsPrice as well.
         */
        private TopLiveInfoBean topLiveInfo;
        /**
         * Among DataBean's section types only TopRoom can build itself from a JSON string, through
         * TopRoom.objectFromData; the other sections rely on whatever code fills them.
         */
        private TopRoom topRoom;
        /**
         * Plain int with no lower bound; a negative value would be stored and returned unchanged.
         */
        private int unReadMessageCount;
        /**
         * Counter set apart from xtProductList, whose length it is never checked against.
         */
        private int xtCount;
        /**
         * XtProductListBean elements repeat JpProductListBean's 14 fields and add layOutType.
         */
        private List<XtProductListBean> xtProductList;

        public int getDkCount() {
            return dkCount;
        }

        public String getFreeProductTitle() {
            return freeProductTitle;
        }

        public int getJpCount() {
            return jpCount;
        }

        public int getLiveCount() {
            return liveCount;
        }

        public LiveInfoBean getLiveInfo() {
            return liveInfo;
        }

        public LiveSpaceInfoBean getLiveSpaceInfo() {
            return liveSpaceInfo;
        }

        /**
         * Returns the stored list itself, so adding or removing elements through the result
         * changes this DataBean's contents; no defensive copy is made.
         */
        public List<ActivityBean> getActivity() {
            return activity;
        }

        public List<ArticleListBean> getArticleList() {
            return articleList;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<DkProductListBean> getDkProductList() {
            return dkProductList;
        }

        public List<DkProductListTwoBean> getDkProductListTwo() {
            return dkProductListTwo;
        }

        public List<FreeProductListBean> getFreeProductList() {
            return freeProductList;
        }

        public List<JpProductListBean> getJpProductList() {
            return jpProductList;
        }

        public List<LiveProductList> getLiveProductList() {
            return liveProductList;
        }

        public List<MenuBean> getMenu() {
            return menu;
        }

        public List<MsbBean> getMsb() {
            return msb;
        }

        /**
         * Through the List<?> result a caller can read elements as Object but, by Java's wildcard
         * rules, can add nothing except null; to append, the caller must hold a list of a concrete
         * element type.
         */
        public List<?> getNewer() {
            return newer;
        }

        public List<NoteListBean> getNoteList() {
            return noteList;
        }

        public String getReviewNotice() {
            return reviewNotice;
        }

        public String getReviewPageTitle() {
            return reviewPageTitle;
        }

        public SearchGuide getSearchGuide() {
            return searchGuide;
        }

        public int getSpecialCount() {
            return specialCount;
        }

        public String getSpecialHotPic() {
            return specialHotPic;
        }

        public List<SpecialListBean> getSpecialList() {
            return specialList;
        }

        public long getTimeStamp() {
            return timeStamp;
        }

        public TopLiveInfoBean getTopLiveInfo() {
            return topLiveInfo;
        }

        public TopRoom getTopRoom() {
            return topRoom;
        }

        public int getUnReadMessageCount() {
            return unReadMessageCount;
        }

        public int getXtCount() {
            return xtCount;
        }

        public List<XtProductListBean> getXtProductList() {
            return xtProductList;
        }

        /**
         * Updates only the counter; dkProductList is left as it is, so the two stay in step only
         * if the caller sets both.
         */
        public void setDkCount(int dkCount) {
            this.dkCount = dkCount;
        }

        public void setFreeProductTitle(String freeProductTitle) {
            this.freeProductTitle = freeProductTitle;
        }

        public void setJpCount(int jpCount) {
            this.jpCount = jpCount;
        }

        public void setLiveInfo(LiveInfoBean liveInfo) {
            this.liveInfo = liveInfo;
        }

        public void setLiveSpaceInfo(LiveSpaceInfoBean liveSpaceInfo) {
            this.liveSpaceInfo = liveSpaceInfo;
        }

        public void setActivity(List<ActivityBean> activity) {
            this.activity = activity;
        }

        public void setArticleList(List<ArticleListBean> articleList) {
            this.articleList = articleList;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up here too.
         */
        public void setDkProductList(List<DkProductListBean> dkProductList) {
            this.dkProductList = dkProductList;
        }

        public void setDkProductListTwo(List<DkProductListTwoBean> dkProductListTwo) {
            this.dkProductListTwo = dkProductListTwo;
        }

        public void setFreeProductList(List<FreeProductListBean> freeProductList) {
            this.freeProductList = freeProductList;
        }

        public void setJpProductList(List<JpProductListBean> jpProductList) {
            this.jpProductList = jpProductList;
        }

        public void setLiveProductList(List<LiveProductList> liveProductList) {
            this.liveProductList = liveProductList;
        }

        public void setMenu(List<MenuBean> menu) {
            this.menu = menu;
        }

        public void setMsb(List<MsbBean> msb) {
            this.msb = msb;
        }

        /**
         * Accepts a list of any element type, for example List<String> or List<Integer>, because
         * the parameter is a wildcard.
         */
        public void setNewer(List<?> newer) {
            this.newer = newer;
        }

        public void setNoteList(List<NoteListBean> noteList) {
            this.noteList = noteList;
        }

        public void setReviewNotice(String reviewNotice) {
            this.reviewNotice = reviewNotice;
        }

        public void setReviewPageTitle(String reviewPageTitle) {
            this.reviewPageTitle = reviewPageTitle;
        }

        /**
         * Replacing the wrapper discards the old query list along with it, since that list lives
         * inside SearchGuide rather than in DataBean.
         */
        public void setSearchGuide(SearchGuide searchGuide) {
            this.searchGuide = searchGuide;
        }

        public void setSpecialCount(int specialCount) {
            this.specialCount = specialCount;
        }

        public void setSpecialHotPic(String specialHotPic) {
            this.specialHotPic = specialHotPic;
        }

        public void setSpecialList(List<SpecialListBean> specialList) {
            this.specialList = specialList;
        }

        public void setTimeStamp(long timeStamp) {
            this.timeStamp = timeStamp;
        }

        public void setTopLiveInfo(TopLiveInfoBean topLiveInfo) {
            this.topLiveInfo = topLiveInfo;
        }

        public void setTopRoom(TopRoom topRoom) {
            this.topRoom = topRoom;
        }

        /**
         * No clamping: setting -1 stores -1, and nothing here recomputes the value from notes or
         * replies.
         */
        public void setUnReadMessageCount(int unReadMessageCount) {
            this.unReadMessageCount = unReadMessageCount;
        }

        public void setXtCount(int xtCount) {
            this.xtCount = xtCount;
        }

        public void setXtProductList(List<XtProductListBean> xtProductList) {
            this.xtProductList = xtProductList;
        }

        /**
         * Section of live items with a total, a flag and a title. allCount and showMore are stored
         * as given and not derived from productList: allCount 20 with 3 list entries and showMore
         * false is held unchanged.
         */
        public static class LiveInfoBean {
            private int allCount;
            private boolean showMore;
            private String title;
            /**
             * Element type is this section's own ProductListBean, a different class from
             * TopLiveInfoBean.ProductListBean despite the shared simple name; code outside must
             * qualify the name, for example DataBean.LiveInfoBean.ProductListBean.
             */
            private List<ProductListBean> productList;

            public int getAllCount() {
                return allCount;
            }

            public boolean isShowMore() {
                return showMore;
            }

            public String getTitle() {
                return title;
            }

            public List<ProductListBean> getProductList() {
                return productList;
            }

            public void setAllCount(int allCount) {
                this.allCount = allCount;
            }

            public void setShowMore(boolean showMore) {
                this.showMore = showMore;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setProductList(List<ProductListBean> productList) {
                this.productList = productList;
            }

            /**
             * Widest item class in the tree, with 30 fields mixing product, goods, package, stage,
             * class and status data. None of them is computed from another; each getter returns
             * what its setter last stored.
             */
            public static class ProductListBean {
                /**
                 * Total and current stage counts are separate ints with no check that current is
                 * at most the total, so currentStageCount 7 with allStageCount 5 is kept as is;
                 * stageCountDesc, stageDesc and stageName are separate strings never built from
                 * these numbers.
                 */
                private int allStageCount;
                private String author;
                private String avatar;
                /**
                 * classId and className are stored separately; changing one leaves the other as it
                 * was.
                 */
                private int classId;
                private String className;
                private int currentStageCount;
                /**
                 * effTime and expTime stay raw strings; nothing here parses or compares them, so
                 * any ordering or expiry check has to be written by the caller along with its own
                 * parsing.
                 */
                private String effTime;
                private String expTime;
                private String footerUrl;
                /**
                 * goodsId and productId are independent ints, as are goodsName and productName;
                 * the class does not map one id to the other.
                 */
                private int goodsId;
                private String goodsName;
                /**
                 * Exposed through isIsPackage and setIsPackage; packageProductId and
                 * packageProductName are kept even when this flag is false, so callers must read
                 * the flag before relying on them.
                 */
                private boolean isPackage;
                /**
                 * Three status fields live side by side here, liveStatus, status and statusName,
                 * and none is derived from another, so a numeric status and its text can disagree.
                 */
                private int liveStatus;
                private String logoUrl;
                private String mark;
                private int packageProductId;
                private String packageProductName;
                private int playCount;
                /**
                 * Whole-number int: a fractional amount cannot be stored, and no unit is stated in
                 * this class.
                 */
                private int price;
                private int productId;
                private String productIntro;
                private String productName;
                private int productType;
                /**
                 * Not applied by any code here; productList keeps whatever order it was set in, so
                 * sorting by sortCode is the caller's job.
                 */
                private int sortCode;
                private String stageCountDesc;
                private String stageDesc;
                private String stageName;
                private int status;
                private String statusName;
                /**
                 * Defaults to 0 when never set, which a reader cannot tell apart from an explicit
                 * 0.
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

                public void setTagId(int tagId) {
                    this.tagId = tagId;
                }
            }
        }

        /**
         * Section with the same three header fields as LiveInfoBean but its own item class; again
         * allCount and showMore are not derived from the list length.
         */
        public static class LiveSpaceInfoBean {
            private int allCount;
            private boolean showMore;
            private String title;
            private List<LiveSpaceListBean> liveSpaceList;

            public int getAllCount() {
                return allCount;
            }

            public boolean isShowMore() {
                return showMore;
            }

            public String getTitle() {
                return title;
            }

            public List<LiveSpaceListBean> getLiveSpaceList() {
                return liveSpaceList;
            }

            public void setAllCount(int allCount) {
                this.allCount = allCount;
            }

            public void setShowMore(boolean showMore) {
                this.showMore = showMore;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setLiveSpaceList(List<LiveSpaceListBean> liveSpaceList) {
                this.liveSpaceList = liveSpaceList;
            }

            /**
             * Small item class: a rights flag, a logo, a product id, name and type, plus
             * routeValue.
             */
            public static class LiveSpaceListBean {
                /**
                 * Defaults to false when never set, so an item built without this field reads as
                 * having no rights.
                 */
                private boolean hasRights;
                private String logoUrl;
                private int productId;
                private String productName;
                private int productType;
                /**
                 * Opaque string carried for the caller; the class does not parse or validate it.
                 */
                private String routeValue;

                public boolean isHasRights() {
                    return hasRights;
                }

                public String getLogoUrl() {
                    return logoUrl;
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

                public String getRouteValue() {
                    return routeValue;
                }

                public void setHasRights(boolean hasRights) {
                    this.hasRights = hasRights;
                }

                public void setLogoUrl(String logoUrl) {
                    this.logoUrl = logoUrl;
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

                public void setRouteValue(String routeValue) {
                    this.routeValue = routeValue;
                }
            }
        }

        /**
         * Item class whose 19 fields match BannerBean, MenuBean and MsbBean one for one. The four
         * types share no supertype or interface here, so a helper written against one of them
         * cannot accept the others without overloads or conversion.
         */
        public static class ActivityBean {
            private int clickCount;
            private String createTime;
            /**
             * createUser is an int while updateUser in the same class is a String, so comparing
             * who created and who updated an entry needs a conversion such as
             * String.valueOf(createUser).
             */
            private int createUser;
            private String endTime;
            /**
             * No uniqueness check: two elements with the same id can sit in one list.
             */
            private int id;
            private String info;
            /**
             * Deletion marker held as an int rather than a boolean; this class defines no values
             * for it, so callers compare against numbers known from elsewhere.
             */
            private int isDeleted;
            private int linkId;
            /**
             * linkType, linkId and linkUrl are three separate fields; the class does not choose
             * which one applies, so the caller has to branch on linkType itself.
             */
            private int linkType;
            private String linkUrl;
            private String name;
            private String pictureUrl;
            /**
             * Ordering key that nothing here applies; lists of this type stay in the order they
             * were set.
             */
            private int sort;
            /**
             * startTime and endTime are raw strings with no check that the start comes before the
             * end.
             */
            private String startTime;
            private int status;
            /**
             * type is a String while typeId is an int; they are stored independently and never
             * cross-checked.
             */
            private String type;
            private int typeId;
            private String updateTime;
            private String updateUser;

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

            public int getSort() {
                return sort;
            }

            public String getStartTime() {
                return startTime;
            }

            public int getStatus() {
                return status;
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

            public String getUpdateUser() {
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

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setStatus(int status) {
                this.status = status;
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

            public void setUpdateUser(String updateUser) {
                this.updateUser = updateUser;
            }
        }

        /**
         * Minimal link item: id, title and URL, all strings; holding articleId as a String keeps a
         * value such as "007" intact, where an int would drop the leading zeros.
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
         * Same 19-field layout as ActivityBean, with the same rules, including an int createUser
         * beside a String updateUser and isDeleted kept as an int.
         */
        public static class BannerBean {
            private int clickCount;
            private String createTime;
            private int createUser;
            private String endTime;
            private int id;
            private String info;
            private int isDeleted;
            private int linkId;
            private int linkType;
            private String linkUrl;
            private String name;
            private String pictureUrl;
            private int sort;
            private String startTime;
            private int status;
            private String type;
            private int typeId;
            private String updateTime;
            private String updateUser;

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

            public int getSort() {
                return sort;
            }

            public String getStartTime() {
                return startTime;
            }

            public int getStatus() {
                return status;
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

            public String getUpdateUser() {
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

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setStatus(int status) {
                this.status = status;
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

            public void setUpdateUser(String updateUser) {
                this.updateUser = updateUser;
            }
        }

        /**
         * Each element carries two products as paired Left and Right fields rather than two
         * objects, so a list of 3 elements holds up to 6 products. When one side is unset its
         * strings stay null, its ints 0 and its booleans false; productIdRight 0 with
         * productNameRight null is what an unfilled right side looks like.
         */
        public static class DkProductListBean {
            private String authorNameLeft;
            private String authorNameRight;
            private String footerUrlLeft;
            private String footerUrlRight;
            private int goodsIdLeft;
            private int goodsIdRight;
            /**
             * Per-side package flags, read as isIsPackageLeft and isIsPackageRight; as with every
             * pair here, setting one side never changes the other.
             */
            private boolean isPackageLeft;
            private boolean isPackageRight;
            private String logoUrlLeft;
            private String logoUrlRight;
            /**
             * playCountLeft and playCountRight are separate ints; a total across both sides must
             * be summed by the caller, for example 120 and 80 give 200.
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
         * Field-for-field the same layout as DkProductListBean but declared as its own type, so
         * code handling both lists must either duplicate logic or copy values between the two
         * classes.
         */
        public static class DkProductListTwoBean {
            private String authorNameLeft;
            private String authorNameRight;
            private String footerUrlLeft;
            private String footerUrlRight;
            private int goodsIdLeft;
            private int goodsIdRight;
            private boolean isPackageLeft;
            private boolean isPackageRight;
            private String logoUrlLeft;
            private String logoUrlRight;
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
         * Single-product item with 18 fields, the same set as LiveProductList. Stage counts,
         * status and statusName are stored apart, with no link between the numeric status and its
         * text.
         */
        public static class FreeProductListBean {
            private int allStageCount;
            private String author;
            /**
             * Numeric author id stored beside the author string; the class does not check that the
             * two belong together.
             */
            private int authorId;
            private int currentStageCount;
            private String effTime;
            private String footerUrl;
            private int goodsId;
            private boolean isPackage;
            private String logoUrl;
            /**
             * Free-form string; no values are defined for it in this class.
             */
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
         * Reduced product item: its 14 fields are FreeProductListBean's 18 without effTime, mark,
         * status and statusName.
         */
        public static class JpProductListBean {
            private int allStageCount;
            private String author;
            private int authorId;
            private int currentStageCount;
            private String footerUrl;
            private int goodsId;
            private boolean isPackage;
            private String logoUrl;
            private int playCount;
            private int productId;
            private String productIntro;
            private String productName;
            private int productType;
            /**
             * Text kept apart from allStageCount and currentStageCount; changing the counts does
             * not rewrite it.
             */
            private String stageCountDesc;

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
        }

        /**
         * One element is one product; its 18 fields match FreeProductListBean exactly, yet the two
         * types are not interchangeable.
         */
        public static class LiveProductList {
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
         * Menu entries use the same 19-field layout as ActivityBean; sort is again not applied
         * here, so element order follows list order.
         */
        public static class MenuBean {
            private int clickCount;
            private String createTime;
            private int createUser;
            private String endTime;
            private int id;
            private String info;
            private int isDeleted;
            private int linkId;
            private int linkType;
            private String linkUrl;
            private String name;
            private String pictureUrl;
            private int sort;
            private String startTime;
            private int status;
            private String type;
            private int typeId;
            private String updateTime;
            private String updateUser;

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

            public int getSort() {
                return sort;
            }

            public String getStartTime() {
                return startTime;
            }

            public int getStatus() {
                return status;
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

            public String getUpdateUser() {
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

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setStatus(int status) {
                this.status = status;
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

            public void setUpdateUser(String updateUser) {
                this.updateUser = updateUser;
            }
        }

        /**
         * Fourth class with the ActivityBean layout; only its name and the DataBean field holding
         * it, msb, tell it apart.
         */
        public static class MsbBean {
            private int clickCount;
            private String createTime;
            private int createUser;
            private String endTime;
            private int id;
            private String info;
            private int isDeleted;
            private int linkId;
            private int linkType;
            private String linkUrl;
            private String name;
            private String pictureUrl;
            private int sort;
            private String startTime;
            private int status;
            private String type;
            private int typeId;
            private String updateTime;
            private String updateUser;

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

            public int getSort() {
                return sort;
            }

            public String getStartTime() {
                return startTime;
            }

            public int getStatus() {
                return status;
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

            public String getUpdateUser() {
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

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setStatus(int status) {
                this.status = status;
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

            public void setUpdateUser(String updateUser) {
                this.updateUser = updateUser;
            }
        }

        /**
         * A note with user data (userId, realName, avatar), product details, counters, review text
         * fields and a nested list of replies. replyCount, agreeCount and shareCount are stored as
         * given, so replyCount 10 beside a replyList of 2 is kept unchanged; nothing here counts
         * the list.
         */
        public static class NoteListBean {
            private int agreeCount;
            private String avatar;
            private int goodsId;
            /**
             * hasRights, hasShared and userHasLiked are independent booleans, all false until set.
             */
            private boolean hasRights;
            private boolean hasShared;
            /**
             * Plain string with no URL validation.
             */
            private String liveLink;
            private String noteContent;
            /**
             * ReplyListBean has no noteId field, so a reply's tie to its note exists only through
             * its position inside this note's replyList.
             */
            private int noteId;
            private String noteTitle;
            private int productId;
            private String productLogo;
            private String productName;
            /**
             * Another standalone counter, not computed from replyList or any other field.
             */
            private int productReviewCount;
            private int productType;
            private String realName;
            /**
             * Sits beside status and statusName but is neither set nor cleared by them; callers
             * decide when it applies.
             */
            private String rejectReason;
            private int replyCount;
            private int shareCount;
            private int status;
            private String statusName;
            /**
             * systemReviewsAnswer and systemReviewsTitle are two free strings stored as given.
             */
            private String systemReviewsAnswer;
            private String systemReviewsTitle;
            private String tagImageUrl;
            /**
             * Preformatted text; nothing here computes it from a time value, so it does not change
             * as time passes.
             */
            private String timeBefore;
            private boolean userHasLiked;
            private int userId;
            /**
             * Replies nested inside each note; the list may be null as well as empty, so both
             * cases need handling.
             */
            private List<ReplyListBean> replyList;

            public int getAgreeCount() {
                return agreeCount;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public boolean isHasRights() {
                return hasRights;
            }

            public boolean isHasShared() {
                return hasShared;
            }

            public String getLiveLink() {
                return liveLink;
            }

            public String getNoteContent() {
                return noteContent;
            }

            public int getNoteId() {
                return noteId;
            }

            public String getNoteTitle() {
                return noteTitle;
            }

            public int getProductId() {
                return productId;
            }

            public String getProductLogo() {
                return productLogo;
            }

            public String getProductName() {
                return productName;
            }

            public int getProductReviewCount() {
                return productReviewCount;
            }

            public int getProductType() {
                return productType;
            }

            public String getRealName() {
                return realName;
            }

            public String getRejectReason() {
                return rejectReason;
            }

            public int getReplyCount() {
                return replyCount;
            }

            public int getShareCount() {
                return shareCount;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusName() {
                return statusName;
            }

            public String getSystemReviewsAnswer() {
                return systemReviewsAnswer;
            }

            public String getSystemReviewsTitle() {
                return systemReviewsTitle;
            }

            public String getTagImageUrl() {
                return tagImageUrl;
            }

            public String getTimeBefore() {
                return timeBefore;
            }

            public boolean isUserHasLiked() {
                return userHasLiked;
            }

            public int getUserId() {
                return userId;
            }

            public List<ReplyListBean> getReplyList() {
                return replyList;
            }

            public void setAgreeCount(int agreeCount) {
                this.agreeCount = agreeCount;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setHasRights(boolean hasRights) {
                this.hasRights = hasRights;
            }

            public void setHasShared(boolean hasShared) {
                this.hasShared = hasShared;
            }

            public void setLiveLink(String liveLink) {
                this.liveLink = liveLink;
            }

            public void setNoteContent(String noteContent) {
                this.noteContent = noteContent;
            }

            public void setNoteId(int noteId) {
                this.noteId = noteId;
            }

            public void setNoteTitle(String noteTitle) {
                this.noteTitle = noteTitle;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setProductLogo(String productLogo) {
                this.productLogo = productLogo;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setProductReviewCount(int productReviewCount) {
                this.productReviewCount = productReviewCount;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public void setRejectReason(String rejectReason) {
                this.rejectReason = rejectReason;
            }

            public void setReplyCount(int replyCount) {
                this.replyCount = replyCount;
            }

            public void setShareCount(int shareCount) {
                this.shareCount = shareCount;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public void setSystemReviewsAnswer(String systemReviewsAnswer) {
                this.systemReviewsAnswer = systemReviewsAnswer;
            }

            public void setSystemReviewsTitle(String systemReviewsTitle) {
                this.systemReviewsTitle = systemReviewsTitle;
            }

            public void setTagImageUrl(String tagImageUrl) {
                this.tagImageUrl = tagImageUrl;
            }

            public void setTimeBefore(String timeBefore) {
                this.timeBefore = timeBefore;
            }

            public void setUserHasLiked(boolean userHasLiked) {
                this.userHasLiked = userHasLiked;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setReplyList(List<ReplyListBean> replyList) {
                this.replyList = replyList;
            }

            /**
             * A reply carries two user id and name pairs, replyUserId with replyRealName and
             * srcUserId with srcRealName; the class does not require them to differ or to be set
             * together.
             */
            public static class ReplyListBean {

                private int agreeCount;
                private int goodsId;
                /**
                 * Plain int with no values defined in this class.
                 */
                private int liveCurrentType;
                private String liveLink;
                private String logoUrl;
                private int productId;
                private String productName;
                private int productType;
                /**
                 * Named rejectText here but rejectReason in NoteListBean, so code treating notes
                 * and replies alike must read different getters.
                 */
                private String rejectText;
                private String replyAvatar;
                private String replyContent;
                private int replyId;
                private String replyRealName;
                /**
                 * replyTime and timeBefore are both strings, and neither is derived from the
                 * other.
                 */
                private String replyTime;
                private int replyUserId;
                /**
                 * reviewId and reviewCount are separate ints; reviewCount is not checked against
                 * anything in this class.
                 */
                private int reviewCount;
                private int reviewId;
                private String srcRealName;
                private int srcUserId;
                private int status;
                private String statusName;
                private String timeBefore;
                private String tip;
                /**
                 * Per-reply flag, independent of the parent note's own userHasLiked.
                 */
                private boolean userHasLiked;

                public int getAgreeCount() {
                    return agreeCount;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public int getLiveCurrentType() {
                    return liveCurrentType;
                }

                public String getLiveLink() {
                    return liveLink;
                }

                public String getLogoUrl() {
                    return logoUrl;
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

                public String getRejectText() {
                    return rejectText;
                }

                public String getReplyAvatar() {
                    return replyAvatar;
                }

                public String getReplyContent() {
                    return replyContent;
                }

                public int getReplyId() {
                    return replyId;
                }

                public String getReplyRealName() {
                    return replyRealName;
                }

                public String getReplyTime() {
                    return replyTime;
                }

                public int getReplyUserId() {
                    return replyUserId;
                }

                public int getReviewCount() {
                    return reviewCount;
                }

                public int getReviewId() {
                    return reviewId;
                }

                public String getSrcRealName() {
                    return srcRealName;
                }

                public int getSrcUserId() {
                    return srcUserId;
                }

                public int getStatus() {
                    return status;
                }

                public String getStatusName() {
                    return statusName;
                }

                public String getTimeBefore() {
                    return timeBefore;
                }

                public String getTip() {
                    return tip;
                }

                public boolean isUserHasLiked() {
                    return userHasLiked;
                }

                public void setAgreeCount(int agreeCount) {
                    this.agreeCount = agreeCount;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public void setLiveCurrentType(int liveCurrentType) {
                    this.liveCurrentType = liveCurrentType;
                }

                public void setLiveLink(String liveLink) {
                    this.liveLink = liveLink;
                }

                public void setLogoUrl(String logoUrl) {
                    this.logoUrl = logoUrl;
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

                public void setRejectText(String rejectText) {
                    this.rejectText = rejectText;
                }

                public void setReplyAvatar(String replyAvatar) {
                    this.replyAvatar = replyAvatar;
                }

                public void setReplyContent(String replyContent) {
                    this.replyContent = replyContent;
                }

                public void setReplyId(int replyId) {
                    this.replyId = replyId;
                }

                public void setReplyRealName(String replyRealName) {
                    this.replyRealName = replyRealName;
                }

                public void setReplyTime(String replyTime) {
                    this.replyTime = replyTime;
                }

                public void setReplyUserId(int replyUserId) {
                    this.replyUserId = replyUserId;
                }

                public void setReviewCount(int reviewCount) {
                    this.reviewCount = reviewCount;
                }

                public void setReviewId(int reviewId) {
                    this.reviewId = reviewId;
                }

                public void setSrcRealName(String srcRealName) {
                    this.srcRealName = srcRealName;
                }

                public void setSrcUserId(int srcUserId) {
                    this.srcUserId = srcUserId;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setStatusName(String statusName) {
                    this.statusName = statusName;
                }

                public void setTimeBefore(String timeBefore) {
                    this.timeBefore = timeBefore;
                }

                public void setTip(String tip) {
                    this.tip = tip;
                }

                public void setUserHasLiked(boolean userHasLiked) {
                    this.userHasLiked = userHasLiked;
                }
            }
        }

        /**
         * Wrapper whose only field is the query list; a null searchGuide and a SearchGuide with a
         * null list both leave no queries to read.
         */
        public static class SearchGuide {
            private List<SearchGuideQueries> searchGuideQueries;

            public List<SearchGuideQueries> getSearchGuideQueries() {
                return searchGuideQueries;
            }

            public void setSearchGuideQueries(List<SearchGuideQueries> searchGuideQueries) {
                this.searchGuideQueries = searchGuideQueries;
            }

            /**
             * Query entry pairing a string with the int pv; the class neither sorts entries by pv
             * nor rejects negative values.
             */
            public static class SearchGuideQueries {
                private int pv;
                private String query;

                public int getPv() {
                    return pv;
                }

                public String getQuery() {
                    return query;
                }

                public void setPv(int pv) {
                    this.pv = pv;
                }

                public void setQuery(String query) {
                    this.query = query;
                }
            }
        }

        /**
         * Item with product fields, a small picture and a nested course list. Although the list
         * field is named specialTopTwoCourse, a Java List puts no cap on its size, so callers
         * wanting at most two entries must limit it themselves.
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
            /**
             * Per-item picture string, separate from DataBean.specialHotPic.
             */
            private String specialSmallPic;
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

            public void setIsPackage(boolean isPackage) {
                this.isPackage = isPackage;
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

            public void setSpecialTopTwoCourse(List<SpecialTopTwoCourseBean> specialTopTwoCourse) {
                this.specialTopTwoCourse = specialTopTwoCourse;
            }

            /**
             * Course entry whose goodsId is a String, while goodsId is an int in every other class
             * here; comparing "42" with 42 needs Integer.parseInt or String.valueOf, and parseInt
             * throws NumberFormatException on non-numeric text.
             */
            public static class SpecialTopTwoCourseBean {
                private String goodsId;
                private String goodsName;
                /**
                 * Held as an int rather than a boolean; no values are given meaning in this class.
                 */
                private int isNew;

                public String getGoodsId() {
                    return goodsId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public int getIsNew() {
                    return isNew;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public void setIsNew(int isNew) {
                    this.isNew = isNew;
                }
            }
        }

        /**
         * Section with header fields (allCount, iconUrl, showMore, subTitle, title) and its own
         * ProductListBean; as in the other sections, nothing in the header is derived from the
         * list.
         */
        public static class TopLiveInfoBean {
            private int allCount;
            private String iconUrl;
            private boolean showMore;
            private String subTitle;
            private String title;
            private List<ProductListBean> productList;

            public int getAllCount() {
                return allCount;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public boolean isShowMore() {
                return showMore;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getTitle() {
                return title;
            }

            public List<ProductListBean> getProductList() {
                return productList;
            }

            public void setAllCount(int allCount) {
                this.allCount = allCount;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setShowMore(boolean showMore) {
                this.showMore = showMore;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setProductList(List<ProductListBean> productList) {
                this.productList = productList;
            }

            /**
             * Live item with separate numeric and text forms: playCount beside playCountDesc,
             * liveSts beside liveDesc. Text is never built from the numbers, so playCount 12345
             * keeps whatever playCountDesc was set.
             */
            public static class ProductListBean {
                private String author;
                private int authorId;
                private String footerUrl;
                private int goodsId;
                private boolean isPackage;
                private String liveDesc;
                private String liveLink;
                private int liveSts;
                private String logoUrl;
                private int playCount;
                private String playCountDesc;
                private int productId;
                private String productIntro;
                private String productName;
                private int productType;
                /**
                 * Raw string; it is not parsed or compared here.
                 */
                private String showTime;

                public String getAuthor() {
                    return author;
                }

                public int getAuthorId() {
                    return authorId;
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

                public String getLiveDesc() {
                    return liveDesc;
                }

                public String getLiveLink() {
                    return liveLink;
                }

                public int getLiveSts() {
                    return liveSts;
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

                public String getProductIntro() {
                    return productIntro;
                }

                public String getProductName() {
                    return productName;
                }

                public int getProductType() {
                    return productType;
                }

                public String getShowTime() {
                    return showTime;
                }

                public void setAuthor(String author) {
                    this.author = author;
                }

                public void setAuthorId(int authorId) {
                    this.authorId = authorId;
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

                public void setLiveDesc(String liveDesc) {
                    this.liveDesc = liveDesc;
                }

                public void setLiveLink(String liveLink) {
                    this.liveLink = liveLink;
                }

                public void setLiveSts(int liveSts) {
                    this.liveSts = liveSts;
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

                public void setProductIntro(String productIntro) {
                    this.productIntro = productIntro;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public void setProductType(int productType) {
                    this.productType = productType;
                }

                public void setShowTime(String showTime) {
                    this.showTime = showTime;
                }
            }
        }

        /**
         * The one section that can parse itself: objectFromData turns a JSON object into a TopRoom
         * together with its ProductListX items. Compared with TopLiveInfoBean it adds userId.
         */
        public static class TopRoom {
            private int allCount;
            private String iconUrl;
            private boolean showMore;
            private String subTitle;
            private String title;
            /**
             * Defaults to 0 when the JSON lacks the key, which looks the same as an explicit 0.
             */
            private int userId;
            /**
             * The generic element type ProductListX stays in the field's signature, which Gson
             * reads so list entries are built as ProductListX objects rather than untyped maps.
             */
            private List<ProductListX> productList;

            /**
             * Creates a new Gson for every call and returns what it builds. Gson writes fields
             * directly without calling setters, matches JSON keys to field names exactly, ignores
             * unknown keys and leaves missing ones at null, 0 or false. Example:
             * {"title":"A","allCount":3} gives title "A", allCount 3, showMore false, userId 0 and
             * a null productList. A null argument returns null; malformed JSON or a top-level
             * array throws JsonSyntaxException.
             */
            public static TopRoom objectFromData(String str) {
                return new Gson().fromJson(str, TopRoom.class);
            }

            public int getAllCount() {
                return allCount;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public boolean isShowMore() {
                return showMore;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getTitle() {
                return title;
            }

            public int getUserId() {
                return userId;
            }

            public List<ProductListX> getProductList() {
                return productList;
            }

            public void setAllCount(int allCount) {
                this.allCount = allCount;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setShowMore(boolean showMore) {
                this.showMore = showMore;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            /**
             * Setter for callers; objectFromData fills productList without passing through here,
             * so logic added to this setter would not run for parsed objects.
             */
            public void setProductList(List<ProductListX> productList) {
                this.productList = productList;
            }

            /**
             * Live item with the 16 fields of TopLiveInfoBean.ProductListBean plus effTime,
             * expTime and goodsPrice; it can also be parsed alone through its own objectFromData.
             */
            public static class ProductListX {
                private String author;
                private int authorId;
                private String effTime;
                private String expTime;
                private String footerUrl;
                private int goodsId;
                /**
                 * When parsed through objectFromData, goodsPrice must be a whole number in int
                 * range: 10.0 is read as 10, while 9.5 or 3000000000 makes Gson throw rather than
                 * round or wrap.
                 */
                private int goodsPrice;
                /**
                 * The JSON key that binds here is "isPackage", the field name, not the accessor
                 * name isIsPackage.
                 */
                private boolean isPackage;
                private String liveDesc;
                private String liveLink;
                /**
                 * Values are not defined in this class; liveDesc is a separate string that is not
                 * derived from it.
                 */
                private int liveSts;
                private String logoUrl;
                private int playCount;
                private String playCountDesc;
                private int productId;
                private String productIntro;
                private String productName;
                private int productType;
                private String showTime;

                /**
                 * Parses a single item object without its TopRoom parent, under the same Gson
                 * rules as TopRoom.objectFromData; for instance {"productId":5} yields productId 5
                 * with every other field at its default.
                 */
                public static ProductListX objectFromData(String str) {
                    return new Gson().fromJson(str, ProductListX.class);
                }

                public String getAuthor() {
                    return author;
                }

                public int getAuthorId() {
                    return authorId;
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

                public int getGoodsPrice() {
                    return goodsPrice;
                }

                public boolean isIsPackage() {
                    return isPackage;
                }

                public String getLiveDesc() {
                    return liveDesc;
                }

                public String getLiveLink() {
                    return liveLink;
                }

                public int getLiveSts() {
                    return liveSts;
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

                public String getProductIntro() {
                    return productIntro;
                }

                public String getProductName() {
                    return productName;
                }

                public int getProductType() {
                    return productType;
                }

                public String getShowTime() {
                    return showTime;
                }

                public void setAuthor(String author) {
                    this.author = author;
                }

                public void setAuthorId(int authorId) {
                    this.authorId = authorId;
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

                public void setGoodsPrice(int goodsPrice) {
                    this.goodsPrice = goodsPrice;
                }

                public void setIsPackage(boolean isPackage) {
                    this.isPackage = isPackage;
                }

                public void setLiveDesc(String liveDesc) {
                    this.liveDesc = liveDesc;
                }

                public void setLiveLink(String liveLink) {
                    this.liveLink = liveLink;
                }

                public void setLiveSts(int liveSts) {
                    this.liveSts = liveSts;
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

                public void setProductIntro(String productIntro) {
                    this.productIntro = productIntro;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public void setProductType(int productType) {
                    this.productType = productType;
                }

                public void setShowTime(String showTime) {
                    this.showTime = showTime;
                }
            }
        }

        /**
         * Item with JpProductListBean's 14 fields plus layOutType; the two classes are separate
         * types, so one list's elements cannot be placed in the other.
         */
        public static class XtProductListBean {
            private int allStageCount;
            private String author;
            private int authorId;
            private int currentStageCount;
            private String footerUrl;
            private int goodsId;
            private boolean isPackage;
            /**
             * Int stored per element; nothing here chooses anything from it, and it defaults to 0
             * when unset.
             */
            private int layOutType;
            private String logoUrl;
            private int playCount;
            private int productId;
            private String productIntro;
            private String productName;
            private int productType;
            private String stageCountDesc;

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

            public String getFooterUrl() {
                return footerUrl;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public boolean isIsPackage() {
                return isPackage;
            }

            public int getLayOutType() {
                return layOutType;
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

            public String getStageCountDesc() {
                return stageCountDesc;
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

            public void setFooterUrl(String footerUrl) {
                this.footerUrl = footerUrl;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setIsPackage(boolean isPackage) {
                this.isPackage = isPackage;
            }

            public void setLayOutType(int layOutType) {
                this.layOutType = layOutType;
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

            public void setStageCountDesc(String stageCountDesc) {
                this.stageCountDesc = stageCountDesc;
            }
        }
    }
}
