/*
 * Read-only model of an index response: code, msg and a DataBean. The DataBean holds banners,
 * alert text and link, title names, the current tab id, and lists of stages and stage categories.
 * Each StageListBean carries its own CategoryListBean and GoodsListBean lists, so the data forms a
 * tree of stages with categories and goods beneath them. Only getters exist, so every field keeps
 * its Java default (null, 0 or false) until set by code inside the class or by reflection.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class SystemPackageIndexBean {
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
        private String alertLink;
        private String alertText;
        private String allTitleName;
        private List<BannerListBean> bannerList;
        private BottomInfoDTO bottomInfo;
        private int currentTabId;
        private String myTitleName;
        private int productId;
        private String productName;
        /**
         * The element type, stageCategoryListBean, is named in lower case. It has the same two
         * String fields as StageListBean.CategoryListBean but is a separate type, so a value of
         * one cannot be assigned to the other.
         */
        private List<stageCategoryListBean> stageCategoryList;
        private List<StageListBean> stageList;
        /**
         * Reads false when unfilled, the same as an explicit false.
         */
        private boolean showAllMenu;

        public String getAlertLink() {
            return alertLink;
        }

        public String getAlertText() {
            return alertText;
        }

        public String getAllTitleName() {
            return allTitleName;
        }

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public BottomInfoDTO getBottomInfo() {
            return bottomInfo;
        }

        public int getCurrentTabId() {
            return currentTabId;
        }

        public String getMyTitleName() {
            return myTitleName;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public List<stageCategoryListBean> getStageCategoryList() {
            return stageCategoryList;
        }

        public List<StageListBean> getStageList() {
            return stageList;
        }

        public boolean isShowAllMenu() {
            return showAllMenu;
        }

        public static class BannerListBean {
            private String bannerImgRouteUrl;
            private String bannerImgUrl;

            public String getBannerImgRouteUrl() {
                return bannerImgRouteUrl;
            }

            public String getBannerImgUrl() {
                return bannerImgUrl;
            }
        }

        /**
         * Has no fields or methods, so an instance carries nothing but its type.
         */
        public static class ShareBean {
        }

        /**
         * One stage: name, marks, route, publish status, rights flag and alert text, plus nested
         * category and goods lists.
         */
        public static class StageListBean {
            private String alertContent;
            /**
             * An int here, while CategoryListBean and stageCategoryListBean keep categoryId as a
             * String. Comparing them needs a conversion, for example
             * String.valueOf(getCategoryId()), which never throws, unlike parsing the string side.
             */
            private int categoryId;
            private List<CategoryListBean> categoryList;
            private List<GoodsListBean> goodsList;
            private String leftMark;
            /**
             * Reads 0 when unfilled, so a stored 0 cannot be told apart from a missing value.
             */
            private int publishStatus;
            private String rightMark;
            private String routeUrl;
            /**
             * A String here, unlike the int stageId in TopicClassInfoBean's StageListBean.
             */
            private String stageId;
            private String stageMark;
            private String stageName;
            private boolean hasRights;

            public String getAlertContent() {
                return alertContent;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public List<CategoryListBean> getCategoryList() {
                return categoryList;
            }

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public String getLeftMark() {
                return leftMark;
            }

            public int getPublishStatus() {
                return publishStatus;
            }

            public String getRightMark() {
                return rightMark;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public String getStageId() {
                return stageId;
            }

            public String getStageMark() {
                return stageMark;
            }

            public String getStageName() {
                return stageName;
            }

            public boolean isHasRights() {
                return hasRights;
            }

            public static class CategoryListBean {
                private String categoryId;
                private String categoryName;

                public String getCategoryId() {
                    return categoryId;
                }

                public String getCategoryName() {
                    return categoryName;
                }
            }

            /**
             * Holds the same intro, logoUrl, productName and routeUrl as SystemPackageDetailBean's
             * GoodsListBean but lacks its mark and tabList. It is a separate type, so one cannot
             * stand in for the other.
             */
            public static class GoodsListBean {
                private String intro;
                private String logoUrl;
                private String productName;
                private String routeUrl;

                public String getIntro() {
                    return intro;
                }

                public String getLogoUrl() {
                    return logoUrl;
                }

                public String getProductName() {
                    return productName;
                }

                public String getRouteUrl() {
                    return routeUrl;
                }
            }
        }

        /**
         * The list of these sits on DataBean, while each stage keeps its own CategoryListBean
         * list.
         */
        public static class stageCategoryListBean {
            private String categoryId;
            private String categoryName;

            public String getCategoryId() {
                return categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }
        }
    }
}
