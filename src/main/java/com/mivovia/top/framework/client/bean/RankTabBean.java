/*
 * Holds a ranking-tab response. An envelope of code, message, success flag, timestamp and a
 * DataDTO payload wraps display strings, a rank index, an optional Share block and a list of
 * RankListDTO rows. Unlike the sibling beans, it uses boxed Integer, Boolean and Long throughout,
 * so every field, including the envelope status, starts as null and stays null until its setter
 * runs. Code that unboxes these values, as in if (bean.isSuccess()), must check for null first or
 * it gets a NullPointerException.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class RankTabBean {

    /**
     * Boxed so that "no value" and 0 can be told apart: a freshly created bean reports null here,
     * not 0.
     */
    private Integer code;
    private String msg;
    private Boolean success;
    private DataDTO data;
    private Long timeStamp;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the boxed Boolean as is. It can be null, and auto-unboxing a null in a condition
     * throws NullPointerException.
     */
    public Boolean isSuccess() {
        return success;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public static class DataDTO {

        private String backgroundImg;
        /**
         * Integer rather than int, so this value too may be null when unset.
         */
        private Integer rankIndex;
        private String rankTitle;
        private String tipRouteUrl;
        private Share share;
        private String notice;
        /**
         * Kept by reference like the other lists, and null until setRankList runs.
         */
        private List<RankListDTO> rankList;

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public Integer getRankIndex() {
            return rankIndex;
        }

        public String getRankTitle() {
            return rankTitle;
        }

        public String getTipRouteUrl() {
            return tipRouteUrl;
        }

        public String getNotice() {
            return notice;
        }

        public List<RankListDTO> getRankList() {
            return rankList;
        }

        public Share getShare() {
            return share;
        }

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }

        public void setRankIndex(Integer rankIndex) {
            this.rankIndex = rankIndex;
        }

        public void setRankTitle(String rankTitle) {
            this.rankTitle = rankTitle;
        }

        public void setTipRouteUrl(String tipRouteUrl) {
            this.tipRouteUrl = tipRouteUrl;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setRankList(List<RankListDTO> rankList) {
            this.rankList = rankList;
        }

        public void setShare(Share share) {
            this.share = share;
        }

        /**
         * Plain holder of four strings. Its fields are declared below its accessors, which Java
         * allows because member order in a class body does not limit which fields methods can use.
         */
        public static class Share {
            public String getShareContent() {
                return shareContent;
            }

            public void setShareContent(String shareContent) {
                this.shareContent = shareContent;
            }

            public String getShareLink() {
                return shareLink;
            }

            public void setShareLink(String shareLink) {
                this.shareLink = shareLink;
            }

            public String getShareLogo() {
                return shareLogo;
            }

            public void setShareLogo(String shareLogo) {
                this.shareLogo = shareLogo;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }

            private String shareTitle;
            private String shareContent;
            private String shareLink;
            private String shareLogo;
        }

        /**
         * One row of the rank list. rankDetailsId and rankId are boxed and may be null, and
         * showTime is kept as a string with no parsing here.
         */
        public static class RankListDTO {

            private Integer rankDetailsId;
            private Integer rankId;
            private String rankName;
            private String showTime;
            private String subTitle;

            public Integer getRankDetailsId() {
                return rankDetailsId;
            }

            public Integer getRankId() {
                return rankId;
            }

            public String getRankName() {
                return rankName;
            }

            public String getShowTime() {
                return showTime;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setRankDetailsId(Integer rankDetailsId) {
                this.rankDetailsId = rankDetailsId;
            }

            public void setRankId(Integer rankId) {
                this.rankId = rankId;
            }

            public void setRankName(String rankName) {
                this.rankName = rankName;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }
        }
    }

    /**
     * These accessors for data and timeStamp sit after the nested classes, but they belong to
     * RankTabBean itself, not to DataDTO.
     */
    public DataDTO getData() {
        return data;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
