/*
 * Holds an article response made of an int code and a DataBean. The DataBean has a notice string
 * and a list of Data.Records entries, and each entry may carry its own list of TabList links. Data
 * has no fields of its own and only encloses Records, which DataBean reaches through that
 * qualified path. articleBrowse is the only record value with a setter, so it is the one value a
 * caller can overwrite after the object exists.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class ArticalBean {
    /**
     * Primitive int, so an absent code reads as 0 rather than null.
     */
    private int code;
    /**
     * Null until set, so check getData() before walking into its records.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class Data {
        public static class Records {
            private int articleBrowse;
            private String articleId;
            private String articleIntroducer;
            private String articleTitle;
            private String authorName;
            private String logoUrl;
            private String openTime;
            private String routeUrl;
            /**
             * May be null or empty; each element pairs a tab name with its own routeUrl, separate
             * from the record's routeUrl.
             */
            private List<TabList> tabList;
            private int type;

            public int getArticleBrowse() {
                return articleBrowse;
            }

            /**
             * Overwrites the count held in this object only; nothing here passes the new value
             * anywhere else.
             */
            public void setArticleBrowse(int articleBrowse) {
                this.articleBrowse = articleBrowse;
            }

            public String getArticleId() {
                return articleId;
            }

            public String getArticleIntroducer() {
                return articleIntroducer;
            }

            public String getArticleTitle() {
                return articleTitle;
            }

            public String getAuthorName() {
                return authorName;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getOpenTime() {
                return openTime;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public List<TabList> getTabList() {
                return tabList;
            }

            public int getType() {
                return type;
            }

            public static class TabList {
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
    }

    public static class DataBean {
        private String articleNotice;
        /**
         * The elements are Data.Records, not RecordsBean, so per-record getters such as
         * getArticleBrowse come from that nested type.
         */
        private List<ArticalBean.Data.Records> records;

        public String getArticleNotice() {
            return articleNotice;
        }

        public List<ArticalBean.Data.Records> getRecords() {
            return records;
        }

        /**
         * Flat holder for a second article shape whose fields are all read-only through getters;
         * articleType is an int, so it defaults to 0 when unset.
         */
        public static class RecordsBean {
            private String arcitleLogoUrl;
            private String articleIntroducer;
            private String articlePic;
            private String articleTitle;
            private int articleType;
            private String articleUrl;
            private String createUser;
            private String timeDifference;

            public String getArcitleLogoUrl() {
                return arcitleLogoUrl;
            }

            public String getArticleIntroducer() {
                return articleIntroducer;
            }

            public String getArticlePic() {
                return articlePic;
            }

            public String getArticleTitle() {
                return articleTitle;
            }

            public int getArticleType() {
                return articleType;
            }

            public String getArticleUrl() {
                return articleUrl;
            }

            public String getCreateUser() {
                return createUser;
            }

            public String getTimeDifference() {
                return timeDifference;
            }
        }
    }
}
