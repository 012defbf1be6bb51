/*
 * Models a response whose data holds a title, a realName, a username and a list of items, each
 * item having a title, description, icon and link URL as plain strings. Fields are private with
 * getters only, and nothing in the class assigns them, so unset strings and the list read as null.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class MyExelLeaningBean {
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
        private List<ItemListBean> itemList;
        private String realName;
        private String title;
        private String username;

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public String getRealName() {
            return realName;
        }

        public String getTitle() {
            return title;
        }

        public String getUsername() {
            return username;
        }

        public static class ItemListBean {
            private String desc;
            private String icon;
            private String linkUrl;
            private String title;

            public String getDesc() {
                return desc;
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
