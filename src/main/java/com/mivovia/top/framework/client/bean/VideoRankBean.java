/*
 * Models a rank page: a code and msg around data that carries page text, a background image, a
 * list of rank rows and one share block. hasShare is a separate boolean from the share object, so
 * a caller may get one without the other and should check both. All fields are read-only and keep
 * Java defaults until filled from outside.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class VideoRankBean {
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
        private String backgroundImg;
        private List<RankListBean> rankList;
        private String rankTitle;
        private ShareBean share;
        private String showTime;
        private String subTitle;
        private String tipRouteUrl;
        private boolean hasShare;

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public List<RankListBean> getRankList() {
            return rankList;
        }

        public String getRankTitle() {
            return rankTitle;
        }

        public ShareBean getShare() {
            return share;
        }

        public String getShowTime() {
            return showTime;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTipRouteUrl() {
            return tipRouteUrl;
        }

        public boolean isHasShare() {
            return hasShare;
        }

        public static class RankListBean {
            private String mark;
            private String playCountDesc;
            /**
             * Colour values are plain strings here; nothing in this class checks their form.
             */
            private String playCountDescColor;
            /**
             * rankId is a String, so sorting by it gives text order, in which "10" comes before
             * "9".
             */
            private String rankId;
            private String rankIdColor;
            private String rankName;
            private String routeUrl;

            public String getMark() {
                return mark;
            }

            public String getPlayCountDesc() {
                return playCountDesc;
            }

            public String getPlayCountDescColor() {
                return playCountDescColor;
            }

            public String getRankId() {
                return rankId;
            }

            public String getRankIdColor() {
                return rankIdColor;
            }

            public String getRankName() {
                return rankName;
            }

            public String getRouteUrl() {
                return routeUrl;
            }
        }

        /**
         * Four plain strings for the share action. Any of them may be null when the source leaves
         * it out.
         */
        public static class ShareBean {
            private String shareContent;
            private String shareLink;
            private String shareLogo;
            private String shareTitle;

            public String getShareContent() {
                return shareContent;
            }

            public String getShareLink() {
                return shareLink;
            }

            public String getShareLogo() {
                return shareLogo;
            }

            public String getShareTitle() {
                return shareTitle;
            }
        }
    }
}
