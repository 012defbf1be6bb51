/*
 * Response bean with a success flag and a DataBean holding a list of menu items, each with a
 * badge, icon, link URL and title. Status here is a primitive boolean rather than a code, so it
 * reads false when not set.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class LearningMenuListBean {
    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private List<ItemListBean> itemList;

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public static class ItemListBean {
            /**
             * Badge is kept as a String, so an absent badge shows up as null or empty text, not as
             * a zero count.
             */
            private String badge;
            private String icon;
            private String linkUrl;
            private String title;

            public String getBadge() {
                return badge;
            }

            public String getIcon() {
                return icon;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
