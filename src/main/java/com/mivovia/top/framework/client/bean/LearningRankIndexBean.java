/*
 * Response bean for a rank index: a code and a DataBean with a background image, a numeric rank
 * index, a title, a tip route URL, a shareable flag and a list of rank entries. Each RankListBean
 * carries int IDs and type plus two display strings. All fields are read through getters only.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class LearningRankIndexBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String backgroundImg;
        /**
         * Plain int that reads 0 when unset; this class does not relate it to positions in
         * rankList.
         */
        private int rankIndex;
        private List<RankListBean> rankList;
        private String rankTitle;
        private String tipRouteUrl;
        /**
         * Primitive boolean, so an unset value reads as false through isShareable.
         */
        private boolean shareable;

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public int getRankIndex() {
            return rankIndex;
        }

        public List<RankListBean> getRankList() {
            return rankList;
        }

        public String getRankTitle() {
            return rankTitle;
        }

        public String getTipRouteUrl() {
            return tipRouteUrl;
        }

        public boolean isShareable() {
            return shareable;
        }

        public static class RankListBean {
            /**
             * IDs are ints, so an unset ID reads as 0 and cannot be told apart from a real 0.
             */
            private int rankDetailsId;
            private int rankId;
            private String rankName;
            private int rankType;
            private String subTitle;

            public int getRankDetailsId() {
                return rankDetailsId;
            }

            public int getRankId() {
                return rankId;
            }

            public String getRankName() {
                return rankName;
            }

            public int getRankType() {
                return rankType;
            }

            public String getSubTitle() {
                return subTitle;
            }
        }
    }
}
