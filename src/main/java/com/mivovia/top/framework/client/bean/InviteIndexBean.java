/*
 * Models an invitation page response in which code and msg wrap page data. The data holds two
 * titles, a rule title and rule content with a ruleShow flag, a list of modules, and a list of
 * news items. Each module has a title and items made of label and content strings, and each news
 * item is an avatar and a content string. All values are read-only and come from deserialization.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class InviteIndexBean {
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
        private List<InviteModuleListBean> inviteModuleList;
        private List<NewsBean> news;
        private String ruleContent;
        private String ruleTitle;
        private String title1;
        private String title2;
        /**
         * A missing ruleShow key leaves this false, the same as an explicit false.
         */
        private boolean ruleShow;

        public List<InviteModuleListBean> getInviteModuleList() {
            return inviteModuleList;
        }

        public List<NewsBean> getNews() {
            return news;
        }

        public String getRuleContent() {
            return ruleContent;
        }

        public String getRuleTitle() {
            return ruleTitle;
        }

        public String getTitle1() {
            return title1;
        }

        public String getTitle2() {
            return title2;
        }

        public boolean isRuleShow() {
            return ruleShow;
        }

        public static class InviteModuleListBean {
            /**
             * There are two levels of nesting: the page holds modules, and each module holds label
             * and content pairs, so rendering needs a loop over both lists.
             */
            private List<ItemListBean> itemList;
            private String title;

            public List<ItemListBean> getItemList() {
                return itemList;
            }

            public String getTitle() {
                return title;
            }

            public static class ItemListBean {
                private String content;
                private String label;

                public String getContent() {
                    return content;
                }

                public String getLabel() {
                    return label;
                }
            }
        }

        public static class NewsBean {
            private String avatar;
            private String content;

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
