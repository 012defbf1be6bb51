/*
 * Maps a product page response: a code and a data block with the product's name, logo, author
 * avatar, reviews and tab layout. The tabs nest two levels deep: TabInfoBean lists TabListBean
 * entries, each of which may carry a GuideInfoBean of trial items and a StageInfoBean of stages.
 * No type here has a setter, so the values come only from how the object is filled.
 */
package com.mivovia.top.framework.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Has a code and data but no message field.
 */
public class ZSListBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Holds the product fields plus the nested review and tab data.
     */
    public static class DataBean {
        private String authorAvatar;
        private BottomInfoDTO bottomInfo;
        private String logoUrl;
        private int productId;
        private String productName;
        private List<ReviewListBean> reviewList;
        private String showInfo;
        private TabInfoBean tabInfo;
        /**
         * Reads false when the response did not set it.
         */
        private boolean liked;

        public String getAuthorAvatar() {
            return authorAvatar;
        }

        public BottomInfoDTO getBottomInfo() {
            return bottomInfo;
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

        public List<ReviewListBean> getReviewList() {
            return reviewList;
        }

        public String getShowInfo() {
            return showInfo;
        }

        public TabInfoBean getTabInfo() {
            return tabInfo;
        }

        public boolean isLiked() {
            return liked;
        }

        /**
         * One review: the author's name and avatar, the text and a route URL.
         */
        public static class ReviewListBean {
            private String authorName;
            private String avatar;
            private String content;
            private String routeUrl;

            public String getAuthorName() {
                return authorName;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public String getRouteUrl() {
                return routeUrl;
            }
        }

        /**
         * showTab says whether to show the tab bar, tabList holds the tabs, and currentTabId is an
         * int of the same kind as each tab's tabId.
         */
        public static class TabInfoBean {
            private int currentTabId;
            private List<TabListBean> tabList;
            private boolean showTab;

            public int getCurrentTabId() {
                return currentTabId;
            }

            public List<TabListBean> getTabList() {
                return tabList;
            }

            public boolean isShowTab() {
                return showTab;
            }

            /**
             * Each tab has a name, type and badge, with optional guide and stage blocks that are
             * null when absent.
             */
            public static class TabListBean {
                /**
                 * Kept as a string; the class does not parse it into a colour.
                 */
                private String badgeBgColor;
                private String badgeContent;
                private GuideInfoBean guideInfo;
                private StageInfoBean stageInfo;
                private int tabId;
                private String tabName;
                private String tabType;

                public String getBadgeBgColor() {
                    return badgeBgColor;
                }

                public String getBadgeContent() {
                    return badgeContent;
                }

                public GuideInfoBean getGuideInfo() {
                    return guideInfo;
                }

                public StageInfoBean getStageInfo() {
                    return stageInfo;
                }

                public int getTabId() {
                    return tabId;
                }

                public String getTabName() {
                    return tabName;
                }

                public String getTabType() {
                    return tabType;
                }

                /**
                 * Serializable, so it can go through Java serialisation; its nested TrialListBean
                 * is Serializable too, which is needed for the list to be written.
                 */
                public static class GuideInfoBean implements Serializable {
                    private String guidePicture;
                    private String guidePictureSmall;
                    private String intro;
                    /**
                     * Can be null, so a null check is needed before iterating it.
                     */
                    private List<TrialListBean> trialList;

                    public String getGuidePicture() {
                        return guidePicture;
                    }

                    public String getGuidePictureSmall() {
                        return guidePictureSmall;
                    }

                    public String getIntro() {
                        return intro;
                    }

                    public List<TrialListBean> getTrialList() {
                        return trialList;
                    }

                    /**
                     * One trial entry: a logo, a title and the URL of the trial.
                     */
                    public static class TrialListBean implements Serializable {
                        private String logoUrl;
                        private String trialTitle;
                        private String trialUrl;

                        public String getLogoUrl() {
                            return logoUrl;
                        }

                        public String getTrialTitle() {
                            return trialTitle;
                        }

                        public String getTrialUrl() {
                            return trialUrl;
                        }
                    }
                }

                /**
                 * Not Serializable itself, although the stage entries it lists are.
                 */
                public static class StageInfoBean {
                    private List<StageListBean> stageList;

                    public List<StageListBean> getStageList() {
                        return stageList;
                    }

                    /**
                     * Serializable on its own, so single stages can be serialised without their
                     * parent block.
                     */
                    public static class StageListBean implements Serializable {
                        private String footerUrl;
                        private String guideToast;
                        /**
                         * Mark and mark2 are separate strings shown beside markIcon; the class
                         * gives them no meaning.
                         */
                        private String mark;
                        private String mark2;
                        private String markIcon;
                        private String routeUrl;
                        private String stageName;
                        private String stageShowInfo;

                        public String getFooterUrl() {
                            return footerUrl;
                        }

                        public String getGuideToast() {
                            return guideToast;
                        }

                        public String getMark() {
                            return mark;
                        }

                        public String getMark2() {
                            return mark2;
                        }

                        public String getMarkIcon() {
                            return markIcon;
                        }

                        public String getRouteUrl() {
                            return routeUrl;
                        }

                        public String getStageName() {
                            return stageName;
                        }

                        public String getStageShowInfo() {
                            return stageShowInfo;
                        }
                    }
                }
            }
        }
    }
}
