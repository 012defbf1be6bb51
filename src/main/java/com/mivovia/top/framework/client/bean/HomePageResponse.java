/*
 * Holds one home page reply as a tree of plain mutable beans. The outer response wraps a status
 * code, message, success flag and time stamp around a DataBean, which holds a StudentInfoBean,
 * banner image strings and a list of ParentModuleListBean. Each parent module has its own
 * ItemListBean list and TopicProductStageListBean list, and each stage holds ModuleListBean
 * entries whose resourceList has no declared element type. Every accessor only reads or writes its
 * one field, with no checks, copies, sorting or computation, so setters may be called in any
 * order. Unset references stay null and unset numbers and flags stay 0 or false, so readers need a
 * null check at each level of the tree.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

/**
 * A fresh instance has code 0, success false, timeStamp 0 and null data and msg. A response whose
 * setters were never called therefore looks the same as one explicitly set to zero, false or null.
 */
public class HomePageResponse {

    /**
     * Stored apart from success, and nothing here keeps the two consistent. For example, code 0
     * with success false is a state this class can hold.
     */
    private int code;
    /**
     * Null until setData is called. Callers must check it before reaching studentInfo or any
     * module list beneath it.
     */
    private DataBean data;
    private String msg;
    private boolean success;
    /**
     * Held as a long, so a value beyond the int range, such as 3000000000, is kept whole.
     */
    private long timeStamp;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored object itself, not a copy, so changes made through it show up in this
     * response.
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
     * Uses the JavaBeans is-prefix for a boolean, so introspection names this property success.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Replaces the whole subtree at once; passing null clears it.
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
     * Static nested, so new HomePageResponse.DataBean() works without an outer response instance,
     * and reflection can create it on its own.
     */
    public static class DataBean {

        /**
         * StudentInfoBean has its own userId and logMsg fields with the same names as the two
         * below. No code here copies or compares them, so the two pairs can hold different values.
         */
        private StudentInfoBean studentInfo;
        private int userId;
        private String logMsg;
        /**
         * Kept in the order it was set. Nothing here sorts by the sortCode values inside the
         * entries.
         */
        private List<ParentModuleListBean> parentModuleList;
        /**
         * Plain strings with no format check. An empty list and a null list are different states,
         * and callers must handle both.
         */
        private List<String> bannerImgList;

        /**
         * Returns the live list, so adding to it changes this bean for every holder of the
         * reference.
         */
        public List<String> getBannerImgList() {
            return bannerImgList;
        }

        public String getLogMsg() {
            return logMsg;
        }

        public List<ParentModuleListBean> getParentModuleList() {
            return parentModuleList;
        }

        public StudentInfoBean getStudentInfo() {
            return studentInfo;
        }

        public int getUserId() {
            return userId;
        }

        public void setBannerImgList(List<String> bannerImgList) {
            this.bannerImgList = bannerImgList;
        }

        public void setLogMsg(String logMsg) {
            this.logMsg = logMsg;
        }

        /**
         * Stores the caller's list without copying it. Later changes the caller makes to that list
         * are seen through getParentModuleList.
         */
        public void setParentModuleList(List<ParentModuleListBean> parentModuleList) {
            this.parentModuleList = parentModuleList;
        }

        public void setStudentInfo(StudentInfoBean studentInfo) {
            this.studentInfo = studentInfo;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Flat holder of per-user display fields. Colors, URLs and texts are kept as raw strings
         * without parsing, so a malformed color or route passes through until something reads it.
         */
        public static class StudentInfoBean {

            private String avatar;
            private String backgroundColor;
            private String backgroundImgUrl;
            private String classGroupName;
            /**
             * An int, so an unset class id reads as 0, the same as a real 0.
             */
            private int classId;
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
             * The field is named student, so the accessors are isStudent and setStudent, and
             * introspection calls the property student.
             */
            private boolean student;
            private int userId;
            private String username;

            public String getAvatar() {
                return avatar;
            }

            public String getBackgroundColor() {
                return backgroundColor;
            }

            public String getBackgroundImgUrl() {
                return backgroundImgUrl;
            }

            public String getClassGroupName() {
                return classGroupName;
            }

            public int getClassId() {
                return classId;
            }

            public String getFontColor() {
                return fontColor;
            }

            public String getIntro() {
                return intro;
            }

            public String getLearningIcon() {
                return learningIcon;
            }

            public String getLearningRouteUrl() {
                return learningRouteUrl;
            }

            public String getLearningTitle() {
                return learningTitle;
            }

            public String getLogMsg() {
                return logMsg;
            }

            public String getMoreRouteUrl() {
                return moreRouteUrl;
            }

            public String getMoreText() {
                return moreText;
            }

            public String getPosition() {
                return position;
            }

            public String getRealName() {
                return realName;
            }

            public int getUserId() {
                return userId;
            }

            public String getUsername() {
                return username;
            }

            public boolean isStudent() {
                return student;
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

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }

        /**
         * One home page section with two child lists, itemList and topicProductStageList, which
         * are set and read independently. Nothing requires either one, so both may be null, empty
         * or filled at the same time.
         */
        public static class ParentModuleListBean {

            private String bannerRouteUrl;
            private String bannerUrl;
            private String moduleIcon;
            private int moduleId;
            private String moduleIntro;
            /**
             * An int whose meaning is not decided in this class. The class only stores it, and
             * keeps the value even if no reader handles that case.
             */
            private int moduleLayout;
            private String moduleName;
            /**
             * The flag, its text and its route are three separate fields with no link enforced.
             * showMore can be true while showMoreRouteUrl is null, so check the route before using
             * it.
             */
            private boolean showMore;
            private String showMoreRouteUrl;
            private String showMoreText;
            /**
             * Stored only. The list holding these beans keeps its own order, and two entries may
             * share a sortCode, for example both 1.
             */
            private int sortCode;
            private List<ItemListBean> itemList;
            private List<TopicProductStageListBean> topicProductStageList;


            public String getBannerRouteUrl() {
                return bannerRouteUrl;
            }

            public String getBannerUrl() {
                return bannerUrl;
            }

            public List<ItemListBean> getItemList() {
                return itemList;
            }

            public String getModuleIcon() {
                return moduleIcon;
            }

            public int getModuleId() {
                return moduleId;
            }

            public String getModuleIntro() {
                return moduleIntro;
            }

            public int getModuleLayout() {
                return moduleLayout;
            }

            public String getModuleName() {
                return moduleName;
            }

            public String getShowMoreRouteUrl() {
                return showMoreRouteUrl;
            }

            public String getShowMoreText() {
                return showMoreText;
            }

            public int getSortCode() {
                return sortCode;
            }

            /**
             * Returns the stored list itself. Each stage in it owns its own moduleList, one level
             * further down.
             */
            public List<TopicProductStageListBean> getTopicProductStageList() {
                return topicProductStageList;
            }

            public boolean isShowMore() {
                return showMore;
            }

            public void setBannerRouteUrl(String bannerRouteUrl) {
                this.bannerRouteUrl = bannerRouteUrl;
            }

            public void setBannerUrl(String bannerUrl) {
                this.bannerUrl = bannerUrl;
            }

            public void setItemList(List<ItemListBean> itemList) {
                this.itemList = itemList;
            }

            public void setModuleIcon(String moduleIcon) {
                this.moduleIcon = moduleIcon;
            }

            public void setModuleId(int moduleId) {
                this.moduleId = moduleId;
            }

            public void setModuleIntro(String moduleIntro) {
                this.moduleIntro = moduleIntro;
            }

            public void setModuleLayout(int moduleLayout) {
                this.moduleLayout = moduleLayout;
            }

            public void setModuleName(String moduleName) {
                this.moduleName = moduleName;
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

            public void setSortCode(int sortCode) {
                this.sortCode = sortCode;
            }

            public void setTopicProductStageList(List<TopicProductStageListBean> topicProductStageList) {
                this.topicProductStageList = topicProductStageList;
            }


            /**
             * One stage inside a parent module. It holds badge colors and text, images, a toast
             * string, a status number and its own list of ModuleListBean.
             */
            public static class TopicProductStageListBean {

                private String badgeBgColor;
                private String badgeColor;
                private String badgeContent;
                /**
                 * An int, so an unset booking class id reads as 0.
                 */
                private int bookingClassId;
                private String introImg;
                /**
                 * Because the field name starts with is, the accessors become isIsSelected and
                 * setIsSelected. JavaBeans introspection derives the property name isSelected from
                 * them, matching the field. Renaming the field or either accessor changes the name
                 * that a property-based mapper sees.
                 */
                private boolean isSelected;
                private String offImg;
                private String offToast;
                private int stageId;
                private String stageName;
                /**
                 * An int this class never interprets; whatever number is set is returned
                 * unchanged.
                 */
                private int status;
                private List<ModuleListBean> moduleList;


                public String getBadgeBgColor() {
                    return badgeBgColor;
                }

                public String getBadgeColor() {
                    return badgeColor;
                }

                public String getBadgeContent() {
                    return badgeContent;
                }

                public int getBookingClassId() {
                    return bookingClassId;
                }

                public String getIntroImg() {
                    return introImg;
                }


                public List<ModuleListBean> getModuleList() {
                    return moduleList;
                }

                public String getOffImg() {
                    return offImg;
                }

                public String getOffToast() {
                    return offToast;
                }

                public int getStageId() {
                    return stageId;
                }

                public String getStageName() {
                    return stageName;
                }

                public int getStatus() {
                    return status;
                }

                public boolean isIsSelected() {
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

                public void setBookingClassId(int bookingClassId) {
                    this.bookingClassId = bookingClassId;
                }

                public void setIntroImg(String introImg) {
                    this.introImg = introImg;
                }

                public void setIsSelected(boolean isSelected) {
                    this.isSelected = isSelected;
                }


                /**
                 * Stores the reference as given, so both null and an empty list remain possible.
                 */
                public void setModuleList(List<ModuleListBean> moduleList) {
                    this.moduleList = moduleList;
                }

                public void setOffImg(String offImg) {
                    this.offImg = offImg;
                }

                public void setOffToast(String offToast) {
                    this.offToast = offToast;
                }

                public void setStageId(int stageId) {
                    this.stageId = stageId;
                }

                public void setStageName(String stageName) {
                    this.stageName = stageName;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                /**
                 * Leaf of the stage tree. It repeats the module fields of ParentModuleListBean,
                 * adds resourceType and an untyped resource list, and has no banner or item list
                 * of its own.
                 */
                public static class ModuleListBean {

                    private String moduleIcon;
                    private int moduleId;
                    private int moduleLayout;
                    private String moduleName;
                    /**
                     * A plain int next to resourceList. Nothing here checks that the elements of
                     * that list fit this value.
                     */
                    private int resourceType;
                    private boolean showMore;
                    private String showMoreRouteUrl;
                    private String showMoreText;
                    private int sortCode;
                    /**
                     * Wildcard typed, so the element type is unknown at compile time. Reads give
                     * Object, and callers must check elements with instanceof or cast them, where
                     * a wrong cast fails with ClassCastException. No element type is declared for
                     * a mapper to use either.
                     */
                    private List<?> resourceList;


                    public String getModuleIcon() {
                        return moduleIcon;
                    }

                    public int getModuleId() {
                        return moduleId;
                    }

                    public int getModuleLayout() {
                        return moduleLayout;
                    }

                    public String getModuleName() {
                        return moduleName;
                    }

                    /**
                     * Returns List<?>, so callers can read elements as Object but cannot add
                     * anything except null.
                     */
                    public List<?> getResourceList() {
                        return resourceList;
                    }

                    public int getResourceType() {
                        return resourceType;
                    }

                    public String getShowMoreRouteUrl() {
                        return showMoreRouteUrl;
                    }

                    public String getShowMoreText() {
                        return showMoreText;
                    }

                    public int getSortCode() {
                        return sortCode;
                    }

                    public boolean isShowMore() {
                        return showMore;
                    }

                    public void setModuleIcon(String moduleIcon) {
                        this.moduleIcon = moduleIcon;
                    }

                    public void setModuleId(int moduleId) {
                        this.moduleId = moduleId;
                    }

                    public void setModuleLayout(int moduleLayout) {
                        this.moduleLayout = moduleLayout;
                    }

                    public void setModuleName(String moduleName) {
                        this.moduleName = moduleName;
                    }

                    /**
                     * Because of the wildcard, this accepts a list of any element type, for
                     * example a List<String> or a List<Integer>.
                     */
                    public void setResourceList(List<?> resourceList) {
                        this.resourceList = resourceList;
                    }

                    public void setResourceType(int resourceType) {
                        this.resourceType = resourceType;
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

                    public void setSortCode(int sortCode) {
                        this.sortCode = sortCode;
                    }
                }
            }

            /**
             * One entry in a parent module's itemList. It holds ids, texts, images, a route string
             * and a type number, all stored without checks.
             */
            public static class ItemListBean {

                private String btnText;
                /**
                 * goodsId, productId and itemId are three separate ints. An unset one reads as 0,
                 * and nothing here checks that any of them is set.
                 */
                private int goodsId;
                /**
                 * A boolean named hasDot, so its getter is isHasDot and introspection calls the
                 * property hasDot.
                 */
                private boolean hasDot;
                private String iconUrl;
                private String intro;
                private String logoUrl;
                private String mark;
                private int productId;
                private String routeUrl;
                private int sortCode;
                private String subTitle;
                private String title;
                /**
                 * An int stored as given; this class does not branch on it.
                 */
                private int type;
                private int itemId;

                public String getBtnText() {
                    return btnText;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public String getIconUrl() {
                    return iconUrl;
                }

                public String getIntro() {
                    return intro;
                }

                public int getItemId() {
                    return itemId;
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

                public String getRouteUrl() {
                    return routeUrl;
                }

                public int getSortCode() {
                    return sortCode;
                }

                public String getSubTitle() {
                    return subTitle;
                }

                public String getTitle() {
                    return title;
                }

                public int getType() {
                    return type;
                }

                public boolean isHasDot() {
                    return hasDot;
                }

                public void setBtnText(String btnText) {
                    this.btnText = btnText;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public void setHasDot(boolean hasDot) {
                    this.hasDot = hasDot;
                }

                public void setIconUrl(String iconUrl) {
                    this.iconUrl = iconUrl;
                }

                public void setIntro(String intro) {
                    this.intro = intro;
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

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                public void setRouteUrl(String routeUrl) {
                    this.routeUrl = routeUrl;
                }

                public void setSortCode(int sortCode) {
                    this.sortCode = sortCode;
                }

                public void setSubTitle(String subTitle) {
                    this.subTitle = subTitle;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * Like every setter here, this overwrites the field without a range check, so a
                 * negative number such as -1 is kept as is.
                 */
                public void setType(int type) {
                    this.type = type;
                }
            }

        }
    }
}
