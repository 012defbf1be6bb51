/*
 * Read-only model of a four-level tree. DataBean holds ClassListBean entries, each class holds
 * StageListBean entries, each stage holds ModuleListBean entries, and each module holds
 * ResourceListBean items. The only way down is a chain of getters, such as
 * getData().getClassList().get(0).getStageList(). Classes and stages each carry their own status,
 * isSelected, offImg and offToast. There is no msg field, and unfilled fields keep Java defaults
 * (null, 0, false).
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class TopicClassInfoBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when unfilled. For example, getData().getClassList().get(0) throws
         * NullPointerException if data or classList is null, and IndexOutOfBoundsException if
         * classList is empty.
         */
        private List<ClassListBean> classList;

        public List<ClassListBean> getClassList() {
            return classList;
        }

        /**
         * One class: banner image and route, classId, bookingTopicId, className, status, offImg
         * and offToast strings, and its stage list.
         */
        public static class ClassListBean {
            private String bannerRouteUrl;
            private String bannerUrl;
            private int bookingTopicId;
            private int classId;
            private String className;
            /**
             * The same int type as StageListBean.stageId, so the two compare with == and need no
             * conversion.
             */
            private int currentStageId;
            private String offImg;
            private String offToast;
            private List<StageListBean> stageList;
            /**
             * Reads 0 when unfilled, and is separate from each stage's own status.
             */
            private int status;
            /**
             * Because the field is named isSelected, its getter is isIsSelected. There is no
             * setter, so unlike StageTitleBean this flag cannot be changed through the class.
             */
            private boolean isSelected;

            public String getBannerRouteUrl() {
                return bannerRouteUrl;
            }

            public String getBannerUrl() {
                return bannerUrl;
            }

            public int getBookingTopicId() {
                return bookingTopicId;
            }

            public int getClassId() {
                return classId;
            }

            public String getClassName() {
                return className;
            }

            public int getCurrentStageId() {
                return currentStageId;
            }

            public String getOffImg() {
                return offImg;
            }

            public String getOffToast() {
                return offToast;
            }

            public List<StageListBean> getStageList() {
                return stageList;
            }

            public int getStatus() {
                return status;
            }

            public boolean isIsSelected() {
                return isSelected;
            }

            /**
             * One stage of a class: its id and name, a badge made of content, colour and
             * background colour, an introImg, a bookingClassId, its own status, offImg, offToast
             * and isSelected, and its module list.
             */
            public static class StageListBean {
                /**
                 * Both badge colours are kept as strings, so parsing is left to the reader and a
                 * malformed or null value only fails there.
                 */
                private String badgeBgColor;
                private String badgeColor;
                private String badgeContent;
                private int bookingClassId;
                private String introImg;
                private List<ModuleListBean> moduleList;
                private String offImg;
                private String offToast;
                private int stageId;
                private String stageName;
                private int status;
                /**
                 * Same pattern as at class level: field isSelected, getter isIsSelected, no
                 * setter.
                 */
                private boolean isSelected;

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

                /**
                 * One module in a stage: icon, name, intro, a layout number, a resourceType
                 * number, a sortCode, a showMore flag with its text and route, and its resource
                 * list.
                 */
                public static class ModuleListBean {
                    private String moduleIcon;
                    private int moduleId;
                    private String moduleIntro;
                    private int moduleLayout;
                    private String moduleName;
                    private List<ResourceListBean> resourceList;
                    /**
                     * An int here, while ResourceListBean.resourceType is a String. The same name
                     * holds values of different types at the two levels, so they cannot be
                     * compared directly.
                     */
                    private int resourceType;
                    private String showMoreRouteUrl;
                    private String showMoreText;
                    /**
                     * Nothing here sorts a stage's moduleList by sortCode. Lists keep the order
                     * they were filled in, so any sorting falls to the reader.
                     */
                    private int sortCode;
                    /**
                     * Nothing ties this flag to showMoreText or showMoreRouteUrl, so those two may
                     * be filled even when it is false.
                     */
                    private boolean showMore;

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

                    public List<ResourceListBean> getResourceList() {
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

                    /**
                     * One resource: title, content, routeUrl, audio and video URLs, one imgUrl
                     * plus an imgList, a PDF name with URL and route, avatar, realName, position,
                     * mark, resourceType, resourceId and layout.
                     */
                    public static class ResourceListBean {
                        private String audioUrl;
                        private String avatar;
                        private String content;
                        /**
                         * An int, unlike the String duration in TorlevoDownloadInfo, so passing
                         * one to the other needs a conversion. It reads 0 when unfilled.
                         */
                        private int duration;
                        private List<String> imgList;
                        private String imgUrl;
                        private String mark;
                        private String pdfName;
                        private String pdfRouteUrl;
                        private String pdfUrl;
                        private String position;
                        private String realName;
                        private int resourceId;
                        private int resourceLayout;
                        private String resourceType;
                        private String routeUrl;
                        private String title;
                        private String videoUrl;

                        public String getAudioUrl() {
                            return audioUrl;
                        }

                        public String getAvatar() {
                            return avatar;
                        }

                        public String getContent() {
                            return content;
                        }

                        public int getDuration() {
                            return duration;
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

                        public String getPdfUrl() {
                            return pdfUrl;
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

                        public String getResourceType() {
                            return resourceType;
                        }

                        public String getRouteUrl() {
                            return routeUrl;
                        }

                        public String getTitle() {
                            return title;
                        }

                        public String getVideoUrl() {
                            return videoUrl;
                        }
                    }
                }
            }
        }
    }
}
