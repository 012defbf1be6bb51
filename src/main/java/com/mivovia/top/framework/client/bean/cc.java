/*
 * Holds a nested response structure as plain mutable objects: a top level with a status code,
 * message, success flag, timestamp and one data node. The data node holds one banner section and a
 * list of skeleton sections, and each section carries display strings and its own list of items.
 * No method here computes anything: every getter returns the stored field and every setter
 * overwrites it, so whatever fills these objects decides their whole content. Fields that are
 * never set keep the Java defaults: 0 for int and long, false for boolean, and null for String and
 * List references.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

/**
 * Outer holder whose five fields are independent of one another, so nothing here keeps success and
 * code consistent. For example, after only setSuccess(true), getCode() still returns 0, getMsg()
 * returns null and getData() returns null.
 */
public class cc {

    private int code;
    /**
     * Null until setData is called, so a chain such as getData().getSkeletonList() needs a null
     * check at each level before it is used.
     */
    private DataBean data;
    private String msg;
    private boolean success;
    /**
     * Held as a long, so it can carry values past the int limit of 2147483647 without wrapping.
     * This class fixes no unit for it and does no conversion.
     */
    private long timeStamp;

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
     * Uses the is-prefix that bean conventions apply to boolean getters, so bean tools see this
     * property as success rather than isSuccess.
     */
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
     * Static nested class, so a DataBean can be created without an enclosing cc instance. The only
     * link from a cc to its DataBean is the data field.
     */
    public static class DataBean {
        /**
         * Both ids are plain ints, so a value that was never set reads as 0 and can't be told
         * apart from an explicit 0.
         */
        private int subjectId;
        private int userId;
        /**
         * A single banner section, whereas skeletonList holds many sections. BannerInfoBean and
         * SkeletonListBean repeat most field names but are separate types with no shared parent,
         * so a field added to one is not picked up by the other.
         */
        private BannerInfoBean bannerInfo;
        private List<SkeletonListBean> skeletonList;

        public BannerInfoBean getBannerInfo() {
            return bannerInfo;
        }

        /**
         * Returns the stored list reference itself, with no copy made here, so adding or removing
         * entries through the result changes this DataBean's contents.
         */
        public List<SkeletonListBean> getSkeletonList() {
            return skeletonList;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public int getUserId() {
            return userId;
        }

        public void setBannerInfo(BannerInfoBean bannerInfo) {
            this.bannerInfo = bannerInfo;
        }

        public void setSkeletonList(List<SkeletonListBean> skeletonList) {
            this.skeletonList = skeletonList;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Display section holding title and subtitle text with their colours, background, icons, a
         * show-more flag with its text and route, and two lists.
         */
        public static class BannerInfoBean {
            private String backgroundColor;
            private String backgroundImg;
            private int code;
            /**
             * Its elements are ItemListBean, the short item form with five fields, while the
             * skeleton sections use ItemListBeanX instead.
             */
            private List<ItemListBean> itemList;
            private int layoutType;
            private String leftIcon;
            private String rightIcon;
            /**
             * The showMore flag is stored apart from showMoreText and showMoreRouteUrl. Nothing
             * here clears or checks those two strings when the flag is false.
             */
            private boolean showMore;
            private String showMoreText;
            private String showMoreRouteUrl;
            private int skeletonId;
            /**
             * sortCode is only stored. This class has no comparator and does no sorting, so any
             * ordering by this value happens in callers.
             */
            private int sortCode;
            private String subTitle;
            private String subTitleColor;
            /**
             * Wildcard element type, so readers can treat entries only as Object, and setTabList
             * accepts a list of any element type.
             */
            private List<?> tabList;
            private String title;
            private String titleColor;

            public String getBackgroundColor() {
                return this.backgroundColor;
            }

            public String getBackgroundImg() {
                return this.backgroundImg;
            }

            public int getCode() {
                return this.code;
            }

            /**
             * Hands back the same list reference that setItemList stored. Changes made through it
             * show up in this banner.
             */
            public List<ItemListBean> getItemList() {
                return this.itemList;
            }

            public int getLayoutType() {
                return this.layoutType;
            }

            public String getLeftIcon() {
                return this.leftIcon;
            }

            public String getRightIcon() {
                return this.rightIcon;
            }

            public String getShowMoreRouteUrl() {
                return this.showMoreRouteUrl;
            }

            public String getShowMoreText() {
                return this.showMoreText;
            }

            public int getSkeletonId() {
                return this.skeletonId;
            }

            public int getSortCode() {
                return this.sortCode;
            }

            public String getSubTitle() {
                return this.subTitle;
            }

            public String getSubTitleColor() {
                return this.subTitleColor;
            }

            public List<?> getTabList() {
                return this.tabList;
            }

            public String getTitle() {
                return this.title;
            }

            public String getTitleColor() {
                return this.titleColor;
            }

            /**
             * Returns false when setShowMore was never called, the same answer as an explicit
             * false.
             */
            public boolean isShowMore() {
                return this.showMore;
            }

            public void setBackgroundColor(String backgroundColor) {
                this.backgroundColor = backgroundColor;
            }

            public void setBackgroundImg(String backgroundImg) {
                this.backgroundImg = backgroundImg;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public void setItemList(List<ItemListBean> itemList) {
                this.itemList = itemList;
            }

            public void setLayoutType(int layoutType) {
                this.layoutType = layoutType;
            }

            public void setLeftIcon(String leftIcon) {
                this.leftIcon = leftIcon;
            }

            public void setRightIcon(String rightIcon) {
                this.rightIcon = rightIcon;
            }

            public void setShowMore(boolean showMore) {
                this.showMore = showMore;
            }

            public void setShowMoreRouteUrl(String showMoreRouteUrl) {
                this.showMoreRouteUrl = showMoreRouteUrl;
            }

            public void setShowMoreText(String showMoreText) {
                this.showMoreText = showMoreText;
            }

            public void setSkeletonId(int skeletonId) {
                this.skeletonId = skeletonId;
            }

            public void setSortCode(int sortCode) {
                this.sortCode = sortCode;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setSubTitleColor(String subTitleColor) {
                this.subTitleColor = subTitleColor;
            }

            public void setTabList(List<?> tabList) {
                this.tabList = tabList;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTitleColor(String titleColor) {
                this.titleColor = titleColor;
            }

            /**
             * Nested inside BannerInfoBean, so its full name is
             * cc.DataBean.BannerInfoBean.ItemListBean. It keeps no reference back to the banner
             * that holds it.
             */
            public static class ItemListBean {
                private String backgroundColor;
                /**
                 * itemId is a plain int and defaults to 0. Nothing here checks that it is unique
                 * within the list.
                 */
                private int itemId;
                private String logoUrl;
                private String mark;
                private String routeUrl;

                public String getBackgroundColor() {
                    return this.backgroundColor;
                }

                public int getItemId() {
                    return this.itemId;
                }

                public String getLogoUrl() {
                    return this.logoUrl;
                }

                public String getMark() {
                    return this.mark;
                }

                public String getRouteUrl() {
                    return this.routeUrl;
                }

                public void setBackgroundColor(String backgroundColor) {
                    this.backgroundColor = backgroundColor;
                }

                public void setItemId(int itemId) {
                    this.itemId = itemId;
                }

                public void setLogoUrl(String logoUrl) {
                    this.logoUrl = logoUrl;
                }

                public void setMark(String mark) {
                    this.mark = mark;
                }

                public void setRouteUrl(String routeUrl) {
                    this.routeUrl = routeUrl;
                }
            }
        }

        /**
         * Carries the same display fields as BannerInfoBean, declared in a different order. Its
         * two lists are declared after the accessors, but field order in the source changes
         * nothing for these getters and setters.
         */
        public static class SkeletonListBean {
            private String backgroundColor;
            private String backgroundImg;
            private int code;
            private String leftIcon;
            private String rightIcon;
            private boolean showMore;
            private String showMoreRouteUrl;
            private String showMoreText;
            private int skeletonId;
            private int sortCode;
            private String subTitle;
            private String subTitleColor;
            private String title;
            private String titleColor;
            /**
             * layoutType is a bare int with no named constants here, so the meaning of each value
             * is decided outside this class.
             */
            private int layoutType;

            public String getBackgroundColor() {
                return this.backgroundColor;
            }

            public String getBackgroundImg() {
                return this.backgroundImg;
            }

            public int getCode() {
                return this.code;
            }

            public String getLeftIcon() {
                return this.leftIcon;
            }

            public String getRightIcon() {
                return this.rightIcon;
            }

            public boolean isShowMore() {
                return this.showMore;
            }

            public String getShowMoreRouteUrl() {
                return this.showMoreRouteUrl;
            }

            public String getShowMoreText() {
                return this.showMoreText;
            }

            public int getSkeletonId() {
                return this.skeletonId;
            }

            public int getSortCode() {
                return this.sortCode;
            }

            public String getSubTitle() {
                return this.subTitle;
            }

            public String getSubTitleColor() {
                return this.subTitleColor;
            }

            public String getTitle() {
                return this.title;
            }

            public String getTitleColor() {
                return this.titleColor;
            }

            public int getLayoutType() {
                return this.layoutType;
            }

            public void setBackgroundColor(String backgroundColor) {
                this.backgroundColor = backgroundColor;
            }

            public void setBackgroundImg(String backgroundImg) {
                this.backgroundImg = backgroundImg;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public void setLeftIcon(String leftIcon) {
                this.leftIcon = leftIcon;
            }

            public void setRightIcon(String rightIcon) {
                this.rightIcon = rightIcon;
            }

            public void setShowMore(boolean showMore) {
                this.showMore = showMore;
            }

            public void setShowMoreRouteUrl(String showMoreRouteUrl) {
                this.showMoreRouteUrl = showMoreRouteUrl;
            }

            public void setShowMoreText(String showMoreText) {
                this.showMoreText = showMoreText;
            }

            public void setSkeletonId(int skeletonId) {
                this.skeletonId = skeletonId;
            }

            public void setSortCode(int sortCode) {
                this.sortCode = sortCode;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setSubTitleColor(String subTitleColor) {
                this.subTitleColor = subTitleColor;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTitleColor(String titleColor) {
                this.titleColor = titleColor;
            }

            public void setLayoutType(int layoutType) {
                this.layoutType = layoutType;
            }
            /**
             * Typed with ItemListBeanX, not ItemListBean, so banner items and skeleton items can't
             * be placed in each other's lists without converting them.
             */
            private List<ItemListBeanX> itemList;
            /**
             * Same wildcard list as the banner's tabList: entries come out as Object and any
             * element type is accepted on set.
             */
            private List<?> tabList;

            /**
             * Returns the stored reference unchanged, so a null list stays null and is not
             * replaced with an empty one.
             */
            public List<ItemListBeanX> getItemList() {
                return this.itemList;
            }

            public List<?> getTabList() {
                return this.tabList;
            }

            public void setItemList(List<ItemListBeanX> itemList) {
                this.itemList = itemList;
            }

            public void setTabList(List<?> tabList) {
                this.tabList = tabList;
            }
            /**
             * Richer item form with person fields (userId, username, realName, avatar, student),
             * class fields, and learning and more-link strings. Its userId is separate from
             * DataBean.userId, and nothing here keeps the two equal.
             */
            public static class ItemListBeanX {
                private String avatar;
                private String backgroundColor;
                private String backgroundImgUrl;
                /**
                 * classId and classGroupName are stored independently, so a name can be set
                 * without an id; the id then reads 0.
                 */
                private int classId;
                private String classGroupName;
                private String fontColor;
                private String intro;
                private String learningIcon;
                private String learningRouteUrl;
                private String learningTitle;
                private String logMsg;
                private String moreRouteUrl;
                private String moreText;
                private String position;
                private String realName;
                /**
                 * Defaults to false, so a value never set reads the same as an explicit false
                 * through isStudent.
                 */
                private boolean student;
                private int userId;
                private String username;

                public String getAvatar() {
                    return this.avatar;
                }

                public String getBackgroundColor() {
                    return this.backgroundColor;
                }

                public String getBackgroundImgUrl() {
                    return this.backgroundImgUrl;
                }
                public String getClassGroupName() {
                    return this.classGroupName;
                }
                public int getClassId() {
                    return this.classId;
                }

                public String getFontColor() {
                    return this.fontColor;
                }

                public String getIntro() {
                    return this.intro;
                }

                public String getLearningIcon() {
                    return this.learningIcon;
                }

                public String getLearningRouteUrl() {
                    return this.learningRouteUrl;
                }

                public String getLearningTitle() {
                    return this.learningTitle;
                }

                public String getLogMsg() {
                    return this.logMsg;
                }

                public String getMoreRouteUrl() {
                    return this.moreRouteUrl;
                }

                public String getMoreText() {
                    return this.moreText;
                }

                public String getPosition() {
                    return this.position;
                }

                public String getRealName() {
                    return this.realName;
                }

                public int getUserId() {
                    return this.userId;
                }

                public String getUsername() {
                    return this.username;
                }

                /**
                 * Boolean getter with the is-prefix, so bean tools see this property as student.
                 */
                public boolean isStudent() {
                    return this.student;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setBackgroundColor(String backgroundColor) {
                    this.backgroundColor = backgroundColor;
                }

                public void setBackgroundImgUrl(String backgroundImgUrl) {
                    this.backgroundImgUrl = backgroundImgUrl;
                }

                public void setClassGroupName(String classGroupName) {
                    this.classGroupName = classGroupName;
                }
                public void setClassId(int classId) {
                    this.classId = classId;
                }

                public void setFontColor(String fontColor) {
                    this.fontColor = fontColor;
                }

                public void setIntro(String intro) {
                    this.intro = intro;
                }

                public void setLearningIcon(String learningIcon) {
                    this.learningIcon = learningIcon;
                }

                public void setLearningRouteUrl(String learningRouteUrl) {
                    this.learningRouteUrl = learningRouteUrl;
                }

                public void setLearningTitle(String learningTitle) {
                    this.learningTitle = learningTitle;
                }

                public void setLogMsg(String logMsg) {
                    this.logMsg = logMsg;
                }

                public void setMoreRouteUrl(String moreRouteUrl) {
                    this.moreRouteUrl = moreRouteUrl;
                }

                public void setMoreText(String moreText) {
                    this.moreText = moreText;
                }

                public void setPosition(String position) {
                    this.position = position;
                }

                public void setRealName(String realName) {
                    this.realName = realName;
                }

                public void setStudent(boolean student) {
                    this.student = student;
                }

                /**
                 * Overwrites only this item's userId. DataBean.userId and other items keep their
                 * own values.
                 */
                public void setUserId(int userId) {
                    this.userId = userId;
                }

                /**
                 * username and realName are separate fields, and setting one leaves the other as
                 * it was.
                 */
                public void setUsername(String username) {
                    this.username = username;
                }
            }
        }
    }
}
