/*
 * Models a detail page: a code around data that holds page text and images, a bottom info block, a
 * goods list, a progress block, a review list and four boolean flags. Each goods entry carries its
 * own list of tabs (a name and a route URL), so tabs sit two levels below data. The progress block
 * pairs an int value with a text description. Reviews hold author, avatar, content and route. All
 * fields are read-only and keep Java defaults until filled from outside, so lists and blocks may
 * be null.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class YunYingDetailsBean {
    private int code;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String authorAvatar;
        /**
         * WebConfigBean.DataBean uses the same BottomInfoDTO type, so a change to that type
         * affects both responses.
         */
        private BottomInfoDTO bottomInfo;
        private List<GoodsListDTO> goodsList;
        private String guideLogoUrl;
        private String guideRouteUrl;
        private String logoUrl;
        private ProcessDTO process;
        private String productName;
        private List<ReviewListDTO> reviewList;
        private String shoppingNotice;
        private String showInfo;
        /**
         * showMoreText goes with the showMore flag, but they are separate fields and nothing here
         * ties one to the other.
         */
        private String showMoreText;
        private boolean hasRights;
        private boolean liked;
        /**
         * Defaults to false when the source leaves it out, like the other three flags.
         */
        private boolean showBottomShare;
        private boolean showMore;

        public String getAuthorAvatar() {
            return authorAvatar;
        }

        public BottomInfoDTO getBottomInfo() {
            return bottomInfo;
        }

        public List<GoodsListDTO> getGoodsList() {
            return goodsList;
        }

        public String getGuideLogoUrl() {
            return guideLogoUrl;
        }

        public String getGuideRouteUrl() {
            return guideRouteUrl;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public ProcessDTO getProcess() {
            return process;
        }

        public String getProductName() {
            return productName;
        }

        public List<ReviewListDTO> getReviewList() {
            return reviewList;
        }

        public String getShoppingNotice() {
            return shoppingNotice;
        }

        public String getShowInfo() {
            return showInfo;
        }

        public String getShowMoreText() {
            return showMoreText;
        }

        public boolean isHasRights() {
            return hasRights;
        }

        public boolean isLiked() {
            return liked;
        }

        public boolean isShowBottomShare() {
            return showBottomShare;
        }

        public boolean isShowMore() {
            return showMore;
        }

        public static class GoodsListDTO {
            private String intro;
            private String logoUrl;
            private String mark;
            private String moreIntro;
            private String productName;
            private String routeUrl;
            /**
             * May be null or empty. Each tab has its own routeUrl, separate from the goods entry's
             * routeUrl.
             */
            private List<TabListBean> tabList;

            public String getIntro() {
                return intro;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getMark() {
                return mark;
            }

            public String getMoreIntro() {
                return moreIntro;
            }

            public String getProductName() {
                return productName;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public List<TabListBean> getTabList() {
                return tabList;
            }

            public static class TabListBean {
                private String routeUrl;
                private String tabName;

                public String getRouteUrl() {
                    return routeUrl;
                }

                public String getTabName() {
                    return tabName;
                }
            }
        }

        /**
         * process is both the DataDTO field name and the int inside this class, so
         * getProcess().getProcess() reads the inner int.
         */
        public static class ProcessDTO {
            /**
             * An int with no range check. Nothing in this class scales or limits it.
             */
            private int process;
            private String processDesc;

            public int getProcess() {
                return process;
            }

            public String getProcessDesc() {
                return processDesc;
            }
        }

        public static class ReviewListDTO {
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
    }
}
