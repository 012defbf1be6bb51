/*
 * Holds one response as a tree of plain mutable objects: an outer record of status fields wraps a
 * DataBean, which carries paging numbers, a title, sharing flags and several lists of nested
 * beans. Nothing here computes or checks a value. Every getter returns exactly what its setter
 * last stored, and unset fields keep the Java defaults of 0, false or null. ResourceListBean is
 * the one type with behaviour. It implements MultiItemEntity from the
 * BaseRecyclerViewAdapterHelper library and reports resourceLayout as its item type, so a
 * multi-type list adapter can choose a row layout for each resource.
 */
package com.mivovia.top.framework.client.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * code, msg, success and timeStamp are stored independently, so nothing keeps success consistent
 * with code; each caller decides which of them to test.
 */
public class PersonCenterBean {

    private int code;
    /**
     * Null until setData is called, so callers must check it before reaching any nested list
     * through getData().
     */
    private DataBean data;
    private String msg;
    private boolean success;
    /**
     * Held as a long, so values above 2147483647 fit without overflow.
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
     * Payload of the response: paging counters, a title, sharing flags, and the stage, resource
     * and module lists built from the nested types below.
     */
    public static class DataBean {

        /**
         * current, total, size and hasNext are four separate stored values, and hasNext is not
         * derived from the others. A caller that advances pages must either trust the stored flag
         * or work out its own, for example deciding that no page follows current 3 at size 10 with
         * total 30.
         */
        private int current;
        private String title;
        private int total;
        private int userId;
        private int size;
        private boolean hasNext;
        /**
         * ShareInfoBean declares no fields, so this reference only tells whether it is null or
         * not; showShare is a separate flag and is not tied to it.
         */
        private ShareInfoBean shareInfo;
        private boolean showShare;
        /**
         * Every list field starts null, and each setter keeps the caller's list reference rather
         * than a copy. Later changes to that list, or to the list a getter returns, therefore show
         * up in this bean.
         */
        private List<StageListBean> stageList;
        private List<ResourceListBean> resourceList;
        private List<ModuleListBean> moduleList;
        /**
         * These four are declared with a wildcard, so elements can be read only as Object and
         * nothing but null can be added through these references.
         */
        private List<?> classList;
        private List<?> groupList;
        private List<?> fileTypeList;
        private List<?> contentTypeList;


        public int getCurrent() {
            return current;
        }

        public String getTitle() {
            return title;
        }

        public int getTotal() {
            return total;
        }

        public int getUserId() {
            return userId;
        }

        public int getSize() {
            return size;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public boolean isShowShare() {
            return showShare;
        }

        public List<StageListBean> getStageList() {
            return stageList;
        }

        public List<ResourceListBean> getResourceList() {
            return resourceList;
        }

        public List<ModuleListBean> getModuleList() {
            return moduleList;
        }

        public List<?> getClassList() {
            return classList;
        }

        public List<?> getGroupList() {
            return groupList;
        }

        public List<?> getFileTypeList() {
            return fileTypeList;
        }

        public List<?> getContentTypeList() {
            return contentTypeList;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public void setShareInfo(ShareInfoBean shareInfo) {
            this.shareInfo = shareInfo;
        }

        public void setShowShare(boolean showShare) {
            this.showShare = showShare;
        }

        public void setStageList(List<StageListBean> stageList) {
            this.stageList = stageList;
        }

        public void setResourceList(List<ResourceListBean> resourceList) {
            this.resourceList = resourceList;
        }

        public void setModuleList(List<ModuleListBean> moduleList) {
            this.moduleList = moduleList;
        }

        public void setClassList(List<?> classList) {
            this.classList = classList;
        }

        public void setGroupList(List<?> groupList) {
            this.groupList = groupList;
        }

        public void setFileTypeList(List<?> fileTypeList) {
            this.fileTypeList = fileTypeList;
        }

        public void setContentTypeList(List<?> contentTypeList) {
            this.contentTypeList = contentTypeList;
        }


        /**
         * Has no fields; two instances are equal only when they are the same object, because
         * equals is not overridden.
         */
        public static class ShareInfoBean {
        }

        /**
         * isSelected is a plain stored flag, so marking one stage selected does not clear any
         * other stage; single choice has to be kept by the caller.
         */
        public static class StageListBean {

            private boolean isSelected;
            private int stageId;
            private String stageName;
            private String mark;

            public boolean isIsSelected() {
                return isSelected;
            }

            public int getStageId() {
                return stageId;
            }

            public String getStageName() {
                return stageName;
            }

            public String getMark() {
                return mark;
            }

            public void setIsSelected(boolean isSelected) {
                this.isSelected = isSelected;
            }

            public void setStageId(int stageId) {
                this.stageId = stageId;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }
        }

        /**
         * One entry of resourceList: a flat set of fields for media URLs, PDF data, text, images
         * and author details. Nothing ties which fields are filled to resourceType or
         * resourceLayout, so any of them may be null or 0.
         */
        public static class ResourceListBean implements MultiItemEntity {

            private int resourceId;
            private String createTime;
            private int resourceType;
            private String title;
            /**
             * Also serves as the adapter view type returned by getItemType; an item whose layout
             * was never set reports 0.
             */
            private int resourceLayout;
            private int duration;
            /**
             * Independent of resourceLayout and not read by getItemType, so changing it does not
             * change the row type.
             */
            private int moduleLayout;
            private int status;
            private String videoUrl;
            private boolean userHasLiked;
            private String routeUrl;
            /**
             * agreeCount and userHasLiked are not linked: setUserHasLiked leaves agreeCount
             * untouched, so code that toggles a like must update both fields itself.
             */
            private int agreeCount;
            private String imgUrl;
            private String reject;
            private String mark;
            private String pdfName;
            private String pdfRouteUrl;
            private String pdfUrl;

            /**
             * Null when never set; callers that iterate it must tell null apart from an empty
             * list.
             */
            private List<String> imgList;
            private String content;
            private String realName;
            private String avatar;
            private String position;
            private String audioUrl;

            public String getAudioUrl() {
                return audioUrl;
            }

            public void setAudioUrl(String audioUrl) {
                this.audioUrl = audioUrl;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public List<String> getImgList() {
                return imgList;
            }

            public void setImgList(List<String> imgList) {
                this.imgList = imgList;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getModuleLayout() {
                return moduleLayout;
            }

            public void setModuleLayout(int moduleLayout) {
                this.moduleLayout = moduleLayout;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public String getPdfName() {
                return pdfName;
            }

            public void setPdfName(String pdfName) {
                this.pdfName = pdfName;
            }

            public String getPdfRouteUrl() {
                return pdfRouteUrl;
            }

            public void setPdfRouteUrl(String pdfRouteUrl) {
                this.pdfRouteUrl = pdfRouteUrl;
            }

            public String getPdfUrl() {
                return pdfUrl;
            }

            public void setPdfUrl(String pdfUrl) {
                this.pdfUrl = pdfUrl;
            }

            public int getResourceId() {
                return resourceId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getResourceType() {
                return resourceType;
            }

            public String getTitle() {
                return title;
            }

            public int getResourceLayout() {
                return resourceLayout;
            }

            public int getStatus() {
                return status;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public boolean isUserHasLiked() {
                return userHasLiked;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public int getAgreeCount() {
                return agreeCount;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getReject() {
                return reject;
            }

            public String getMark() {
                return mark;
            }

            public void setResourceId(int resourceId) {
                this.resourceId = resourceId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setResourceType(int resourceType) {
                this.resourceType = resourceType;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Also changes what getItemType reports, so moving an item from layout 1 to 2 here
             * changes its row type as well.
             */
            public void setResourceLayout(int resourceLayout) {
                this.resourceLayout = resourceLayout;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public void setUserHasLiked(boolean userHasLiked) {
                this.userHasLiked = userHasLiked;
            }

            public void setRouteUrl(String routeUrl) {
                this.routeUrl = routeUrl;
            }

            public void setAgreeCount(int agreeCount) {
                this.agreeCount = agreeCount;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setReject(String reject) {
                this.reject = reject;
            }


            public void setMark(String mark) {
                this.mark = mark;
            }

            // The adapter's view type is the resource layout
            @Override
            public int getItemType() {
                // For example, an item with resourceLayout 3 reports type 3, and every item
                // holding 3 shares that view type. Each value the data can contain therefore has
                // to be mapped to a layout in the adapter that shows these items.
                return resourceLayout;
            }
        }

        /**
         * Has the same field set as PersonModulebean's nested module type but is a separate class,
         * so moving a module between the two means copying it field by field.
         */
        public static class ModuleListBean {

            private int moduleId;
            private String moduleName;
            private boolean isSelected;
            private int resourceType;
            private int moduleLayout;
            private boolean showFileType;
            private boolean showGroup;
            private String mark;

            public int getModuleId() {
                return moduleId;
            }

            public String getModuleName() {
                return moduleName;
            }

            public boolean isIsSelected() {
                return isSelected;
            }

            public int getResourceType() {
                return resourceType;
            }

            public int getModuleLayout() {
                return moduleLayout;
            }

            public boolean isShowFileType() {
                return showFileType;
            }

            public boolean isShowGroup() {
                return showGroup;
            }

            public String getMark() {
                return mark;
            }

            public void setModuleId(int moduleId) {
                this.moduleId = moduleId;
            }

            public void setModuleName(String moduleName) {
                this.moduleName = moduleName;
            }

            public void setIsSelected(boolean isSelected) {
                this.isSelected = isSelected;
            }

            public void setResourceType(int resourceType) {
                this.resourceType = resourceType;
            }

            public void setModuleLayout(int moduleLayout) {
                this.moduleLayout = moduleLayout;
            }

            public void setShowFileType(boolean showFileType) {
                this.showFileType = showFileType;
            }

            public void setShowGroup(boolean showGroup) {
                this.showGroup = showGroup;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }
        }
    }
}
