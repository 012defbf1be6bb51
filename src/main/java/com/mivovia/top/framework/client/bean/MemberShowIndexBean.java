/*
 * Response bean with a code and a DataBean holding banner entries, a share-visibility flag and two
 * member panels. LeftItemBean and RightItemBean declare the same four fields but are separate
 * classes, so code handling both must treat them separately. Both panels reuse the standalone
 * MemberTypeListBean for their type lists.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class MemberShowIndexBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BannerListBean> bannerList;
        private LeftItemBean leftItem;
        private RightItemBean rightItem;
        /**
         * Primitive boolean; reads false when unset.
         */
        private boolean shareShow;

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public LeftItemBean getLeftItem() {
            return leftItem;
        }

        public RightItemBean getRightItem() {
            return rightItem;
        }

        public boolean isShareShow() {
            return shareShow;
        }

        public static class BannerListBean {
            private String logoUrl;
            private String routeUrl;

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getRouteUrl() {
                return routeUrl;
            }
        }

        /**
         * Same fields as RightItemBean, but neither extends the other or a shared type, so a
         * RightItemBean cannot be passed where a LeftItemBean is expected.
         */
        public static class LeftItemBean {
            private int memberId;
            /**
             * Element type is the standalone MemberTypeListBean, shared with RightItemBean, so
             * entries from either panel are the same type.
             */
            private List<MemberTypeListBean> memberTypeList;
            private String previewImgUrl;
            private String title;

            public int getMemberId() {
                return memberId;
            }

            public List<MemberTypeListBean> getMemberTypeList() {
                return memberTypeList;
            }

            public String getPreviewImgUrl() {
                return previewImgUrl;
            }

            public String getTitle() {
                return title;
            }

        }

        public static class RightItemBean {
            private int memberId;
            private List<MemberTypeListBean> memberTypeList;
            private String previewImgUrl;
            private String title;

            public int getMemberId() {
                return memberId;
            }

            public List<MemberTypeListBean> getMemberTypeList() {
                return memberTypeList;
            }

            public String getPreviewImgUrl() {
                return previewImgUrl;
            }

            public String getTitle() {
                return title;
            }

        }
    }
}
