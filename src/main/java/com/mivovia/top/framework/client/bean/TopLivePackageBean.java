/*
 * Mutable data holders: the outer class wraps a status code, message, success flag and timestamp
 * around one Data payload, and Data gathers goods groups, tabs, reviews, progress figures, a
 * premium-video entry, a bottom-info object and a sign alert. Every getter returns its field as
 * stored and every setter overwrites it, with no validation, copying or null handling, so lists
 * are shared by reference with whoever supplied them. New instances start at 0, false or null
 * because only the implicit no-argument constructor exists. Data reuses
 * TopLiveListBean.Data.SignAlert rather than declaring its own, tying the two beans' alert shape
 * together.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

/**
 * Same five outer fields as TopLiveListBean, declared separately with no shared supertype, so a
 * change to one set is not picked up by the other.
 */
public class TopLivePackageBean {

    private int code;
    /**
     * Null until setData is called; nothing creates a default payload.
     */
    private Data data;
    private String msg;
    private boolean success;
    private long timeStamp;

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
     * None of this payload's boolean flags is computed from its other fields, so for instance
     * hasPremiumVideoList can be true while premiumVideoResponse is null, and the reverse.
     */
    public static class Data {

        private BottomInfoDTO bottomInfo;
        /**
         * expTime and updateTime are held as strings and never parsed here, so any format, or
         * empty text, passes through unchanged.
         */
        private String expTime;
        private boolean giftAble;
        private List<GoodsInfo> goodsInfo;
        private boolean hasPremiumVideoList;
        private boolean hasRights;
        private boolean liked;
        /**
         * logMsg is a separate message from the outer msg; no code here copies one into the other.
         */
        private String logMsg;
        private String logoUrl;
        private String posterImgUrl;
        /**
         * posterShow is stored apart from posterImgUrl, so a true flag with a null URL is
         * representable.
         */
        private boolean posterShow;
        private PremiumVideoResponse premiumVideoResponse;
        /**
         * The type here is the nested Process class, not java.lang.Process: inside Data the member
         * class shadows the java.lang name, while code outside this class must write
         * TopLivePackageBean.Data.Process to reach it.
         */
        private Process process;
        private int productId;
        private String productName;
        /**
         * productType and subjectId are raw ints with no range checks; 0 is their default.
         */
        private int productType;
        private List<ReviewList> reviewList;
        /**
         * A String here, whereas TopLiveListBean.Data.LatestLearning.showInfo is a boolean; the
         * two fields are unrelated.
         */
        private String showInfo;
        /**
         * Fully qualified because SignAlert is nested in the other bean's Data; the type is
         * shared, so both beans expose the same alert fields.
         */
        private TopLiveListBean.Data.SignAlert signAlert;
        private int subjectId;
        /**
         * Elements are TabListX, a different type from GoodsInfo.GoodsList.TabList, which lacks
         * the badge and selection fields.
         */
        private List<TabListX> tabList;
        private String updateTime;
        private int userId;

        public BottomInfoDTO getBottomInfo() {
            return bottomInfo;
        }

        public String getExpTime() {
            return expTime;
        }

        public List<GoodsInfo> getGoodsInfo() {
            return goodsInfo;
        }

        public String getLogMsg() {
            return logMsg;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getPosterImgUrl() {
            return posterImgUrl;
        }

        public PremiumVideoResponse getPremiumVideoResponse() {
            return premiumVideoResponse;
        }

        public Process getProcess() {
            return process;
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

        public List<ReviewList> getReviewList() {
            return reviewList;
        }

        public String getShowInfo() {
            return showInfo;
        }

        public TopLiveListBean.Data.SignAlert getSignAlert() {
            return signAlert;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public List<TabListX> getTabList() {
            return tabList;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getUserId() {
            return userId;
        }

        public boolean isGiftAble() {
            return giftAble;
        }

        public boolean isHasPremiumVideoList() {
            return hasPremiumVideoList;
        }

        public boolean isHasRights() {
            return hasRights;
        }

        public boolean isLiked() {
            return liked;
        }

        public boolean isPosterShow() {
            return posterShow;
        }

        public void setBottomInfo(BottomInfoDTO bottomInfo) {
            this.bottomInfo = bottomInfo;
        }

        public void setExpTime(String expTime) {
            this.expTime = expTime;
        }

        public void setGiftAble(boolean giftAble) {
            this.giftAble = giftAble;
        }

        public void setGoodsInfo(List<GoodsInfo> goodsInfo) {
            this.goodsInfo = goodsInfo;
        }

        public void setHasPremiumVideoList(boolean hasPremiumVideoList) {
            this.hasPremiumVideoList = hasPremiumVideoList;
        }

        public void setHasRights(boolean hasRights) {
            this.hasRights = hasRights;
        }

        public void setLiked(boolean liked) {
            this.liked = liked;
        }

        public void setLogMsg(String logMsg) {
            this.logMsg = logMsg;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setPosterImgUrl(String posterImgUrl) {
            this.posterImgUrl = posterImgUrl;
        }

        public void setPosterShow(boolean posterShow) {
            this.posterShow = posterShow;
        }

        public void setPremiumVideoResponse(PremiumVideoResponse premiumVideoResponse) {
            this.premiumVideoResponse = premiumVideoResponse;
        }

        public void setProcess(Process process) {
            this.process = process;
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

        public void setReviewList(List<ReviewList> reviewList) {
            this.reviewList = reviewList;
        }

        public void setShowInfo(String showInfo) {
            this.showInfo = showInfo;
        }

        public void setSignAlert(TopLiveListBean.Data.SignAlert signAlert) {
            this.signAlert = signAlert;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public void setTabList(List<TabListX> tabList) {
            this.tabList = tabList;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Five independent strings; each stays null until its own setter runs, and none is filled
         * from another.
         */
        public static class PremiumVideoResponse {

            private String badgeContent;
            private String icon;
            private String mark;
            private String routeUrl;
            private String title;

            public String getBadgeContent() {
                return badgeContent;
            }

            public String getIcon() {
                return icon;
            }

            public String getMark() {
                return mark;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setBadgeContent(String badgeContent) {
                this.badgeContent = badgeContent;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setRouteUrl(String routeUrl) {
                this.routeUrl = routeUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Progress figures stored as given: process, minutes, rounds, goodsCount and
         * productRunningTime are plain ints, none is derived from another, and no relation such as
         * goodsCount equalling the size of goodsProcessList is kept.
         */
        public static class Process {

            private String errMsg;
            private int goodsCount;
            /**
             * Wildcard element type: callers can read elements only as Object and cannot add
             * anything but null through this type without a cast.
             */
            private List<?> goodsProcessList;
            private int minutes;
            private int process;
            private String processDesc;
            /**
             * processDesc and processDescWithHash are separate strings; neither is built from the
             * other here.
             */
            private String processDescWithHash;
            /**
             * productId and userId repeat Data's fields of the same names but are stored
             * independently, so the two pairs can disagree.
             */
            private int productId;
            private int productRunningTime;
            private int rounds;
            private int userId;

            public String getErrMsg() {
                return errMsg;
            }

            public int getGoodsCount() {
                return goodsCount;
            }

            public List<?> getGoodsProcessList() {
                return goodsProcessList;
            }

            public int getMinutes() {
                return minutes;
            }

            public int getProcess() {
                return process;
            }

            public String getProcessDesc() {
                return processDesc;
            }

            public String getProcessDescWithHash() {
                return processDescWithHash;
            }

            public int getProductId() {
                return productId;
            }

            public int getProductRunningTime() {
                return productRunningTime;
            }

            public int getRounds() {
                return rounds;
            }

            public int getUserId() {
                return userId;
            }

            public void setErrMsg(String errMsg) {
                this.errMsg = errMsg;
            }

            public void setGoodsCount(int goodsCount) {
                this.goodsCount = goodsCount;
            }

            public void setGoodsProcessList(List<?> goodsProcessList) {
                this.goodsProcessList = goodsProcessList;
            }

            public void setMinutes(int minutes) {
                this.minutes = minutes;
            }

            public void setProcess(int process) {
                this.process = process;
            }

            public void setProcessDesc(String processDesc) {
                this.processDesc = processDesc;
            }

            public void setProcessDescWithHash(String processDescWithHash) {
                this.processDescWithHash = processDescWithHash;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setProductRunningTime(int productRunningTime) {
                this.productRunningTime = productRunningTime;
            }

            public void setRounds(int rounds) {
                this.rounds = rounds;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }

        /**
         * Tab entry with badge styling; level and tabId are raw ints defaulting to 0, and the
         * three badge strings default to null.
         */
        public static class TabListX {
            private String badgeBgColor;
            private String badgeColor;
            private String badgeContent;
            /**
             * The field is named isSelected while its accessors are isSelected() and
             * setSelected(boolean), so accessor-based tools see a property named selected and
             * field-based tools see isSelected.
             */
            private boolean isSelected;
            private int level;
            private String routeUrl;
            private int tabId;
            private String tabName;

            public String getBadgeBgColor() {
                return badgeBgColor;
            }

            public String getBadgeColor() {
                return badgeColor;
            }

            public String getBadgeContent() {
                return badgeContent;
            }

            public int getLevel() {
                return level;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public int getTabId() {
                return tabId;
            }

            public String getTabName() {
                return tabName;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setBadgeBgColor(String badgeBgColor) {
                this.badgeBgColor = badgeBgColor;
            }

            public void setBadgeColor(String badgeColor) {
                this.badgeColor = badgeColor;
            }

            public void setBadgeContent(String badgeContent) {
                this.badgeContent = badgeContent;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setRouteUrl(String routeUrl) {
                this.routeUrl = routeUrl;
            }

            /**
             * Assigns without this. because the parameter is named selected and so does not shadow
             * the isSelected field.
             */
            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public void setTabId(int tabId) {
                this.tabId = tabId;
            }

            public void setTabName(String tabName) {
                this.tabName = tabName;
            }
        }

        /**
         * Named group of goods: index is stored as given and reorders nothing, and the goods list
         * is held by reference and may be null.
         */
        public static class GoodsInfo {

            private List<GoodsList> goodsList;
            private int index;
            private String showName;

            public List<GoodsList> getGoodsList() {
                return goodsList;
            }

            public int getIndex() {
                return index;
            }

            public String getShowName() {
                return showName;
            }

            public void setGoodsList(List<GoodsList> goodsList) {
                this.goodsList = goodsList;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public void setShowName(String showName) {
                this.showName = showName;
            }

            /**
             * Different type from TopLiveListBean.Data.GoodsList despite the shared simple name,
             * and unlike that class it is not Serializable; inside GoodsInfo the simple name
             * GoodsList refers to this class.
             */
            public static class GoodsList {

                private String footerUrl;
                private int goodsId;
                private String intro;
                private String logoUrl;
                private String mark;
                private int productId;
                private String productName;
                private String routeUrl;
                /**
                 * stageId, goodsId and productId are raw ints defaulting to 0, so an unset id
                 * reads the same as an id of 0.
                 */
                private int stageId;
                /**
                 * Each goods entry carries its own tab list of the nested TabList type, separate
                 * from Data.tabList.
                 */
                private List<TabList> tabList;
                private String updateTime;

                public String getFooterUrl() {
                    return footerUrl;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public String getIntro() {
                    return intro;
                }

                public String getLogoUrl() {
                    return logoUrl;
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

                public String getRouteUrl() {
                    return routeUrl;
                }

                public int getStageId() {
                    return stageId;
                }

                public List<TabList> getTabList() {
                    return tabList;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public void setFooterUrl(String footerUrl) {
                    this.footerUrl = footerUrl;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public void setIntro(String intro) {
                    this.intro = intro;
                }

                public void setLogoUrl(String logoUrl) {
                    this.logoUrl = logoUrl;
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

                public void setRouteUrl(String routeUrl) {
                    this.routeUrl = routeUrl;
                }

                public void setStageId(int stageId) {
                    this.stageId = stageId;
                }

                public void setTabList(List<TabList> tabList) {
                    this.tabList = tabList;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                /**
                 * Holds a subset of TabListX's fields, without badge or selection data; the two
                 * classes are unrelated types, so moving values between them means copying field
                 * by field.
                 */
                public static class TabList {

                    private int level;
                    private String routeUrl;
                    private int tabId;
                    private String tabName;

                    public int getLevel() {
                        return level;
                    }

                    public String getRouteUrl() {
                        return routeUrl;
                    }

                    public int getTabId() {
                        return tabId;
                    }

                    public String getTabName() {
                        return tabName;
                    }

                    public void setLevel(int level) {
                        this.level = level;
                    }

                    public void setRouteUrl(String routeUrl) {
                        this.routeUrl = routeUrl;
                    }

                    public void setTabId(int tabId) {
                        this.tabId = tabId;
                    }

                    public void setTabName(String tabName) {
                        this.tabName = tabName;
                    }
                }
            }
        }

        /**
         * One entry of Data.reviewList; createTime and showTime are unparsed strings, and nothing
         * here relates one to the other.
         */
        public static class ReviewList {

            /**
             * agreeCount and replyCount default to 0 and accept negative values, as no setter
             * checks its input.
             */
            private int agreeCount;
            private String authorName;
            private String avatar;
            private String content;
            private String createTime;
            private String goodsName;
            private String mark;
            private int replyCount;
            private int reviewId;
            private String routeUrl;
            private String showTime;

            public int getAgreeCount() {
                return agreeCount;
            }

            public String getAuthorName() {
                return authorName;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getMark() {
                return mark;
            }

            public int getReplyCount() {
                return replyCount;
            }

            public int getReviewId() {
                return reviewId;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public String getShowTime() {
                return showTime;
            }

            public void setAgreeCount(int agreeCount) {
                this.agreeCount = agreeCount;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setReplyCount(int replyCount) {
                this.replyCount = replyCount;
            }

            public void setReviewId(int reviewId) {
                this.reviewId = reviewId;
            }

            public void setRouteUrl(String routeUrl) {
                this.routeUrl = routeUrl;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }
        }
    }
}
