/*
 * Response bean with a code, a message and a DataBean holding a title and a list of poster images.
 * Each image pairs an image URL with an int resource ID.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class MemberPosterInfo {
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
        private List<PosterImgListBean> posterImgList;
        private String title;

        public List<PosterImgListBean> getPosterImgList() {
            return posterImgList;
        }

        public String getTitle() {
            return title;
        }

        public static class PosterImgListBean {
            private String imgUrl;
            /**
             * int, so an entry without an ID reads 0.
             */
            private int resourceId;

            public String getImgUrl() {
                return imgUrl;
            }

            public int getResourceId() {
                return resourceId;
            }
        }
    }
}
