/*
 * Holds status fields (code, msg, success, timeStamp) around a nested tree of plain data objects.
 * The data object carries one student profile, a banner image list and a list of parent modules.
 * Each parent module carries a list of items and a list of stages, and each stage carries its own
 * list of modules. Each nested class is static, so any level can be built without an outer
 * instance. No constructors are declared, so every field starts as 0, false or null until its
 * setter runs. Apart from getItemType, which gives a parent module's layout number to the
 * multi-item adapter as its view type, every method only stores or returns a field.
 */
package com.mivovia.top.framework.client.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Top level of the tree: data is the only field that leads to nested objects, and the other four
 * are scalar values stored exactly as given.
 */
public class ManagerClassInfo {

    /**
     * code and success are separate fields, and neither setter reads or changes the other, so this
     * class gives no link between a code value and the success flag.
     */
    private int code;
    /**
     * Stays null until setData is called, so callers must check it before reading any nested value
     * or a NullPointerException follows.
     */
    private DataBean data;
    private String msg;
    /**
     * Defaults to false, so an object whose setSuccess never ran reads as unsuccessful.
     */
    private boolean success;
    /**
     * Held as the long it was given; this class applies no unit or time zone conversion.
     */
    private long timeStamp;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored object itself, not a copy, so changes made through it are seen by every
     * holder of this ManagerClassInfo.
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
     * Payload level: one StudentInfoBean, a list of banner image strings and the parent module
     * list, plus a title, a log message and a user id.
     */
    public static class DataBean {

        /**
         * DataBean and StudentInfoBean each have their own logMsg and userId fields; nothing here
         * copies one into the other or keeps them equal.
         */
        private String logMsg;
        /**
         * Null until setStudentInfo runs, so a DataBean can hold banners and modules with no
         * profile at all.
         */
        private StudentInfoBean studentInfo;
        /**
         * A null list and an empty list stay distinct here: null means setBannerImgList was never
         * called or was passed null.
         */
        private List<String> bannerImgList;
        /**
         * Holds the adapter entries in whatever order the list had when it was set, because
         * nothing here sorts by sortCode.
         */
        private List<ParentModuleListBean> parentModuleList;
        private String title;
        private int userId;

        /**
         * Returns the field's list object, so adding to or removing from it edits this DataBean's
         * banner list directly.
         */
        public List<String> getBannerImgList() {
            return bannerImgList;
        }

        public String getLogMsg() {
            return logMsg;
        }

        /**
         * Returns the held list, not a copy, and its elements are the same ParentModuleListBean
         * objects, so changing one changes it for every holder.
         */
        public List<ParentModuleListBean> getParentModuleList() {
            return parentModuleList;
        }

        public StudentInfoBean getStudentInfo() {
            return studentInfo;
        }

        public String getTitle() {
            return title;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * Keeps the caller's list object rather than a copy, so later changes the caller makes to
         * that list show up here.
         */
        public void setBannerImgList(List<String> bannerImgList) {
            this.bannerImgList = bannerImgList;
        }

        public void setLogMsg(String logMsg) {
            this.logMsg = logMsg;
        }

        public void setParentModuleList(List<ParentModuleListBean> parentModuleList) {
            this.parentModuleList = parentModuleList;
        }

        public void setStudentInfo(StudentInfoBean studentInfo) {
            this.studentInfo = studentInfo;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Flat profile record of strings, ints and booleans with no nested lists; every accessor
         * reads or writes one field with no checks.
         */
        public static class StudentInfoBean {

            private String avatar;
            /**
             * Colour values are kept as raw strings and never parsed here, so any text, including
             * null, is accepted.
             */
            private String backgroundColor;
            private String backgroundImgUrl;
            private String classBackgroundImgUrl;
            private String classGroupName;
            /**
             * classId and classGroupName are set separately; nothing checks that they describe the
             * same class.
             */
            private int classId;
            private String fontColor;
            private String intro;
            /**
             * The getter shares this field's name, isMultiClassUser, while the setter is
             * setMultiClassUser; code that finds accessors by name must use exactly these forms.
             */
            private boolean isMultiClassUser;
            private String learningIcon;
            /**
             * Route fields such as learningRouteUrl and moreRouteUrl are plain strings; no URL
             * checking happens in this class.
             */
            private String learningRouteUrl;
            private String learningTitle;
            private String logMsg;
            private String moreRouteUrl;
            private String moreText;
            private String position;
            private String realName;
            private boolean student;
            /**
             * Defaults to 0 when never set, which cannot be told apart from a real id of 0.
             */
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

            public String getClassBackgroundImgUrl() {
                return classBackgroundImgUrl;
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

            public boolean isMultiClassUser() {
                return isMultiClassUser;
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

            public void setClassBackgroundImgUrl(String classBackgroundImgUrl) {
                this.classBackgroundImgUrl = classBackgroundImgUrl;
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

            /**
             * Writes the isMultiClassUser field; the "is" prefix belongs to the field name, not to
             * the setter's.
             */
            public void setMultiClassUser(boolean multiClassUser) {
                isMultiClassUser = multiClassUser;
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
         * Parent module entry that the multi-item adapter can hold directly because it implements
         * MultiItemEntity; besides display strings it owns two independent child lists, items and
         * topic product stages.
         */
        public static class ParentModuleListBean implements MultiItemEntity {

            private String bannerRouteUrl;
            private String bannerUrl;
            private String moduleIcon;
            private int moduleId;
            private String moduleIntro;
            /**
             * Read by getItemType, so this number decides which view type the adapter assigns;
             * left unset it is 0.
             */
            private int moduleLayout;
            private String moduleName;
            private boolean showMore;
            private String showMoreRouteUrl;
            private String showMoreText;
            /**
             * Stored only; the class never sorts its lists or its sibling modules by this value.
             */
            private int sortCode;
            /**
             * itemList and topicProductStageList are set separately, and either may be null or
             * empty regardless of the other or of moduleLayout.
             */
            private List<ItemListBean> itemList;
            /**
             * Each stage in this list holds its own module list, making that the third list level
             * beneath DataBean.
             */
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

            // The adapter's view type is the module's layout
            @Override
            public int getItemType() {
                // The field is read on every call, so a later setModuleLayout changes the type
                // reported next time, and a module whose layout was never set reports 0.
                return this.moduleLayout;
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

            /**
             * Changing the layout also changes the result of getItemType, because both read this
             * one field.
             */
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
             * Leaf item of a parent module; it holds no lists, and every accessor reads or writes
             * a single field.
             */
            public static class ItemListBean {

                private String btnText;
                /**
                 * goodsId, itemId and productId are separate ints that all default to 0; nothing
                 * links them or checks that any one is set.
                 */
                private int goodsId;
                private boolean hasDot;
                private String intro;
                private int itemId;
                private String logoUrl;
                private int productId;
                private String routeUrl;
                private int sortCode;
                private String subTitle;
                private String title;
                /**
                 * Stored as a bare int; this class gives no meaning to its values and does not
                 * check their range.
                 */
                private int type;

                /**
                 * Declared apart from the other fields but accessed the same way, through one
                 * plain getter and setter each.
                 */
                private String iconUrl;
                private String mark;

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

                /**
                 * The getter is named isHasDot because the field itself is hasDot.
                 */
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

                public void setType(int type) {
                    this.type = type;
                }
            }

            /**
             * Stage of a parent module that carries its own module list, so module-shaped objects
             * appear at two depths: ParentModuleListBean under DataBean and ModuleListBean under
             * each stage.
             */
            public static class TopicProductStageListBean {

                private String badgeBgColor;
                private String badgeColor;
                private String badgeContent;
                private int bookingClassId;
                private String introImg;
                /**
                 * Each stage keeps its own flag, and nothing here ensures that at most one stage
                 * in a list is selected. The accessors are isIsSelected and setIsSelected, the
                 * field name isSelected with a second prefix.
                 */
                private boolean isSelected;
                private String offImg;
                /**
                 * offImg and offToast are plain strings set independently of status and of each
                 * other.
                 */
                private String offToast;
                private int stageId;
                private String stageName;
                /**
                 * Kept as a raw int with no interpretation; a stage whose status was never set
                 * reports 0.
                 */
                private int status;
                /**
                 * Null until set; each stage's list is separate from other stages' lists unless
                 * the same list object is passed to more than one setter.
                 */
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

                /**
                 * The parameter is named selected but writes the isSelected field.
                 */
                public void setIsSelected(boolean selected) {
                    isSelected = selected;
                }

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
                 * Module nested inside a stage. It repeats the display fields of
                 * ParentModuleListBean but does not implement MultiItemEntity and has no item or
                 * stage lists, adding resourceType and resourceList instead.
                 */
                public static class ModuleListBean {

                    private String moduleIcon;
                    private int moduleId;
                    private String moduleIntro;
                    private int moduleLayout;
                    private String moduleName;
                    private int resourceType;
                    private boolean showMore;
                    private String showMoreRouteUrl;
                    private String showMoreText;
                    private int sortCode;
                    /**
                     * The wildcard type means readers get elements only as Object and must cast
                     * them, and nothing but null can be added through this reference.
                     */
                    private List<?> resourceList;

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

                    /**
                     * Returns the stored wildcard list itself; the element type is whatever the
                     * setter was given.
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

                    public void setModuleIntro(String moduleIntro) {
                        this.moduleIntro = moduleIntro;
                    }

                    public void setModuleLayout(int moduleLayout) {
                        this.moduleLayout = moduleLayout;
                    }

                    public void setModuleName(String moduleName) {
                        this.moduleName = moduleName;
                    }

                    /**
                     * Accepts a list of any element type, so nothing at compile time ties the
                     * contents of resourceList to resourceType.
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
        }
    }
}
