/*
 * Holds a response code, msg and a DataBean with two lists: Guess entries with a badge image and
 * words, and HotKeyListBean entries describing items by text, logo and route strings plus an int
 * showType. DataBean and both entry classes implement Serializable while the outer class does not,
 * so only the payload can go through Java serialization.
 */
package com.mivovia.top.framework.client.bean;

import java.io.Serializable;
import java.util.List;

public class ReMenBean {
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

    /**
     * No serialVersionUID is declared, so Java computes one from the class shape; adding or
     * removing fields makes bytes written before the change unreadable.
     */
    public static class DataBean implements Serializable {
        /**
         * Serializing DataBean also serializes this list, which succeeds only if the list's
         * implementation and every element are serializable.
         */
        private List<Guess> guessLikeList;
        private List<HotKeyListBean> hotKeyList;

        public List<Guess> getGuessLikeList() {
            return guessLikeList;
        }

        public List<HotKeyListBean> getHotKeyList() {
            return hotKeyList;
        }

        public static class Guess implements Serializable {
            private String badgeImg;
            private String words;

            public String getBadgeImg() {
                return badgeImg;
            }

            public String getWords() {
                return words;
            }
        }

        public static class HotKeyListBean implements Serializable {
            private String footerUrl;
            /**
             * A String, not an int, so sorting by it is textual: "10" sorts before "9".
             */
            private String index;
            private String intro;
            private String logoUrl;
            private String mark;
            private String productName;
            /**
             * Int selector; unfilled value is 0.
             */
            private int showType;
            private String routeUrl;

            public String getFooterUrl() {
                return footerUrl;
            }

            public String getIndex() {
                return index;
            }

            public String getIntro() {
                return intro;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getMark() {
                return mark;
            }

            public String getProductName() {
                return productName;
            }

            public int getShowType() {
                return showType;
            }

            public String getRouteUrl() {
                return routeUrl;
            }
        }
    }
}
