/*
 * Holds a code and msg around a page configuration: a URL, a list of action entries, a bottom info
 * block, a share block and two show flags. shareShow and the share block's shareable are separate
 * booleans, so the share block can be present while either flag is false. All fields are read-only
 * and keep Java defaults until filled from outside.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class WebConfigBean {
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
        private List<ActionsBean> actions;
        /**
         * YunYingDetailsBean.DataDTO also holds the same BottomInfoDTO type, so a change to that
         * type reaches both responses.
         */
        private BottomInfoDTO bottomInfo;
        private ShareBean share;
        private String url;
        private boolean moreActionShow;
        private boolean shareShow;

        public List<ActionsBean> getActions() {
            return actions;
        }

        public BottomInfoDTO getBottomInfo() {
            return bottomInfo;
        }

        public ShareBean getShare() {
            return share;
        }

        public String getUrl() {
            return url;
        }

        public boolean isMoreActionShow() {
            return moreActionShow;
        }

        public boolean isShareShow() {
            return shareShow;
        }

        public static class ActionsBean {
            private String routeUrl;
            private String text;
            /**
             * type is a String, and no code here maps it to a fixed set of values.
             */
            private String type;

            public String getRouteUrl() {
                return routeUrl;
            }

            public String getText() {
                return text;
            }

            public String getType() {
                return type;
            }
        }

        public static class ShareBean {
            private String desc;
            private String imgUrl;
            private String linkUrl;
            private String title;
            private boolean shareable;

            public String getDesc() {
                return desc;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getTitle() {
                return title;
            }

            public boolean isShareable() {
                return shareable;
            }
        }
    }
}
