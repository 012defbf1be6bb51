/*
 * Parses an invite sharing response in which code and msg wrap a title, an intro, a description, a
 * share link and a list of poster images. Each poster image holds only an image URL. Nothing here
 * sets values, so every field is what deserialization supplied, or null.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class InviteShareBean {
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
        private String desc;
        private String intro;
        private List<PosterImgListBean> posterImgList;
        /**
         * The field name ends in V3, so the input key must be exactly shareLinkV3 for Gson to fill
         * it.
         */
        private String shareLinkV3;
        private String title;

        public String getDesc() {
            return desc;
        }

        public String getIntro() {
            return intro;
        }

        public List<PosterImgListBean> getPosterImgList() {
            return posterImgList;
        }

        public String getShareLinkV3() {
            return shareLinkV3;
        }

        public String getTitle() {
            return title;
        }

        public static class PosterImgListBean {
            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
