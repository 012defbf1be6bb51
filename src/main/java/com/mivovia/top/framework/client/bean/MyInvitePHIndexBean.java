/*
 * A plain data holder for a response made of a status envelope (code, msg, success, timeStamp)
 * around one DataBean payload, which in turn holds display strings, a shareable flag and a list of
 * RankListBean entries. Every class here is mutable, with a get/set pair per field and no checks,
 * so each value is exactly what the last setter stored. Until a setter runs, ints and longs read
 * 0, booleans false, and strings, objects and lists null.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class MyInvitePHIndexBean {

    /**
     * Kept apart from success: nothing here ties the two, so a caller may see success true with
     * any code, or the reverse.
     */
    private int code;
    /**
     * Null until setData is called, so a chain such as getData().getRankList() needs a null check
     * at each level.
     */
    private DataBean data;
    private String msg;
    private boolean success;
    /**
     * Stored as a raw long with no unit conversion or validation; a negative or zero value is
     * accepted as is.
     */
    private long timeStamp;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Static nested, so a DataBean can be built and filled without an outer MyInvitePHIndexBean
     * instance.
     */
    public static class DataBean {

        private String backgroundImg;
        private String rankTitle;
        private boolean shareable;
        private String tipRouteUrl;
        /**
         * setRankList keeps the caller's own list reference, not a copy, so later changes through
         * either reference show in both; entry order is whatever the caller supplied, with no
         * sorting or duplicate removal.
         */
        private List<RankListBean> rankList;

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public String getRankTitle() {
            return rankTitle;
        }

        public boolean isShareable() {
            return shareable;
        }

        public String getTipRouteUrl() {
            return tipRouteUrl;
        }

        public List<RankListBean> getRankList() {
            return rankList;
        }

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }

        public void setRankTitle(String rankTitle) {
            this.rankTitle = rankTitle;
        }

        public void setShareable(boolean shareable) {
            this.shareable = shareable;
        }

        public void setTipRouteUrl(String tipRouteUrl) {
            this.tipRouteUrl = tipRouteUrl;
        }

        public void setRankList(List<RankListBean> rankList) {
            this.rankList = rankList;
        }

        /**
         * One entry of the rank list; each field is independent, and rankDetailsId and rankId are
         * separate ints that default to 0 when unset.
         */
        public static class RankListBean {

            private int rankDetailsId;
            private int rankId;
            private String rankName;
            private int rankType;
            /**
             * Held as text and never parsed, so any format or an empty value passes through
             * unchanged.
             */
            private String showTime;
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

            public String getShowTime() {
                return showTime;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setRankDetailsId(int rankDetailsId) {
                this.rankDetailsId = rankDetailsId;
            }

            public void setRankId(int rankId) {
                this.rankId = rankId;
            }

            public void setRankName(String rankName) {
                this.rankName = rankName;
            }

            public void setRankType(int rankType) {
                this.rankType = rankType;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }
        }
    }
}
