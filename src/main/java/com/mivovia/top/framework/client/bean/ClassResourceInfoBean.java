/*
 * Describes a class-resource page: code and msg wrap a DataBean with a title, an int total and
 * four lists. fileTypeList, groupList and moduleList each pair an int id with a name, and
 * resourceList holds the fuller content entries. GroupListBean and ResourceListBean are the only
 * nested types with setters. Through them callers can toggle a group's selection and update a
 * resource's like count and like flag on the object they already hold.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class ClassResourceInfoBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private List<FileTypeListBean> fileTypeList;
        private List<GroupListBean> groupList;
        private List<ModuleListBean> moduleList;
        private List<ResourceListBean> resourceList;
        private String title;
        /**
         * An int kept apart from resourceList; nothing here keeps it equal to that list's size, so
         * the two can differ.
         */
        private int total;

        public List<FileTypeListBean> getFileTypeList() {
            return fileTypeList;
        }

        public List<GroupListBean> getGroupList() {
            return groupList;
        }

        public List<ModuleListBean> getModuleList() {
            return moduleList;
        }

        public List<ResourceListBean> getResourceList() {
            return resourceList;
        }

        public String getTitle() {
            return title;
        }

        public int getTotal() {
            return total;
        }

        public static class FileTypeListBean {
            private int fileTypeId;
            private String fileTypeName;

            public int getFileTypeId() {
                return fileTypeId;
            }

            public String getFileTypeName() {
                return fileTypeName;
            }
        }

        public static class GroupListBean {
            private int groupId;
            private String groupName;
            /**
             * Because the field itself is named isSelected, its accessors become isIsSelected and
             * setIsSelected.
             */
            private boolean isSelected;

            public int getGroupId() {
                return groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            public boolean isIsSelected() {
                return isSelected;
            }

            /**
             * Changes only this group's flag; if only one group should be selected, clearing the
             * others is left to the caller.
             */
            public void setIsSelected(boolean isSelected) {
                this.isSelected = isSelected;
            }
        }

        public static class ModuleListBean {
            private int moduleId;
            /**
             * An int code with no meaning assigned in this class; it defaults to 0.
             */
            private int moduleLayout;
            private String moduleName;
            /**
             * Read-only here, unlike the GroupListBean flag, since this class has no setter for
             * it.
             */
            private boolean isSelected;
            private boolean showFileType;
            private boolean showGroup;

            public int getModuleId() {
                return moduleId;
            }

            public int getModuleLayout() {
                return moduleLayout;
            }

            public String getModuleName() {
                return moduleName;
            }

            public boolean isIsSelected() {
                return isSelected;
            }

            public boolean isShowFileType() {
                return showFileType;
            }

            public boolean isShowGroup() {
                return showGroup;
            }
        }

        public static class ResourceListBean {
            /**
             * agreeCount and userHasLiked both have setters, so a caller can adjust the count and
             * the flag on this object, but nothing here keeps them in step.
             */
            private int agreeCount;
            private String avatar;
            private String content;
            private String duration;
            /**
             * height and width are plain ints defaulting to 0, so any ratio computed from them
             * must guard the divisor; for example, 400 / 0 in int arithmetic throws
             * ArithmeticException.
             */
            private int height;
            /**
             * Separate from the single imgUrl; either may be null, and imgList may also be empty.
             */
            private List<String> imgList;
            private String imgUrl;
            private String mark;
            private String pdfName;
            private String pdfRouteUrl;
            private String position;
            private String realName;
            private int resourceId;
            /**
             * An int layout choice with no meaning assigned in this class; it defaults to 0.
             */
            private int resourceLayout;
            private int reviewsCount;
            private String routeUrl;
            private int shareCount;
            private String tagImageUrl;
            private String title;
            private int width;
            private boolean userHasLiked;
            private boolean userHasShare;

            public int getAgreeCount() {
                return agreeCount;
            }

            /**
             * Replaces the count outright; to increment it, read getAgreeCount first and pass the
             * sum, so 5 plus 1 gives 6.
             */
            public void setAgreeCount(int agreeCount) {
                this.agreeCount = agreeCount;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public String getDuration() {
                return duration;
            }

            public int getHeight() {
                return height;
            }

            public List<String> getImgList() {
                return imgList;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getMark() {
                return mark;
            }

            public String getPdfName() {
                return pdfName;
            }

            public String getPdfRouteUrl() {
                return pdfRouteUrl;
            }

            public String getPosition() {
                return position;
            }

            public String getRealName() {
                return realName;
            }

            public int getResourceId() {
                return resourceId;
            }

            public int getResourceLayout() {
                return resourceLayout;
            }

            public int getReviewsCount() {
                return reviewsCount;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public int getShareCount() {
                return shareCount;
            }

            public String getTagImageUrl() {
                return tagImageUrl;
            }

            public String getTitle() {
                return title;
            }

            public int getWidth() {
                return width;
            }

            public boolean isUserHasLiked() {
                return userHasLiked;
            }

            /**
             * Sets only the flag and leaves agreeCount unchanged, so the two disagree unless both
             * setters are called.
             */
            public void setUserHasLiked(boolean userHasLiked) {
                this.userHasLiked = userHasLiked;
            }

            /**
             * Unlike userHasLiked, userHasShare has no setter, so it keeps the value the object
             * was filled with.
             */
            public boolean isUserHasShare() {
                return userHasShare;
            }
        }
    }
}
