/*
 * Maps the video list answer that the feed activity parses with Gson; each list entry becomes one
 * pager page. Fields have getters only, except hasshowedSP, so values come from Gson's reflection,
 * and absent ones stay 0, false or null.
 */
package net.torlevo.android.player.demo.bean;

import java.util.List;

public class VideoListBean {
    /**
     * Null when the answer lacks data; the activity then returns without setting an adapter.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * List order is page order: entry 0 is page 0. Null leads to the same early return as a
         * missing data object.
         */
        private List<PremiumVideoDetailListBean> premiumVideoDetailList;

        public List<PremiumVideoDetailListBean> getPremiumVideoDetailList() {
            return premiumVideoDetailList;
        }

        /**
         * InnerDataBean extends this class without adding anything.
         */
        public static class PremiumVideoDetailListBean {
            private int productId;
            private int goodsId;
            private int packageProductId;
            private String goodsName;
            private String realName;
            private String avatar;
            /**
             * The activity passes this string as is to new PLVVodMediaResource as the page's media
             * resource.
             */
            private String videoUrl;
            /**
             * Three timing ints, each 0 when absent.
             */
            private int tryTime;
            private int tryPopUpTime;
            private int popUpTime;
            private int agreeCount;
            private int collectCount;
            private int shareCount;
            private int reviewCount;
            /**
             * Flag and object arrive separately: the flag may be true while courseShoppingCart is
             * null, so check both.
             */
            private boolean showCourseShoppingCart;
            private CourseShoppingCartBean courseShoppingCart;

            public int getProductId() {
                return productId;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public int getPackageProductId() {
                return packageProductId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getRealName() {
                return realName;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public int getTryTime() {
                return tryTime;
            }

            public int getTryPopUpTime() {
                return tryPopUpTime;
            }

            public int getPopUpTime() {
                return popUpTime;
            }

            public int getAgreeCount() {
                return agreeCount;
            }

            public int getCollectCount() {
                return collectCount;
            }

            public int getShareCount() {
                return shareCount;
            }

            public int getReviewCount() {
                return reviewCount;
            }

            public boolean isShowCourseShoppingCart() {
                return showCourseShoppingCart;
            }

            public CourseShoppingCartBean getCourseShoppingCart() {
                return courseShoppingCart;
            }

            public static class CourseShoppingCartBean {
                private String productName;
                private String logoUrl;
                private String playCountDesc;
                private String routeUrl;
                /**
                 * The only mutable field in this file, false until set.
                 */
                private boolean hasshowedSP;

                public String getProductName() {
                    return productName;
                }

                public String getLogoUrl() {
                    return logoUrl;
                }

                public String getPlayCountDesc() {
                    return playCountDesc;
                }

                public String getRouteUrl() {
                    return routeUrl;
                }

                public boolean isHasshowedSP() {
                    return hasshowedSP;
                }

                /**
                 * Because the activity turns each item into JSON when it builds a page, a value
                 * set on the activity's list copy is included in pages built after that; a copy
                 * parsed elsewhere is a separate object.
                 */
                public void setHasshowedSP(boolean hasshowedSP) {
                    this.hasshowedSP = hasshowedSP;
                }
            }
        }
    }
}
