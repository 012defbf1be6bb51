/*
 * Holds a ranking-list response as a plain mutable object graph. An envelope with a status code,
 * message, success flag and timestamp wraps one DataDTO, which carries a title and a list of
 * GoodsListDTO entries, and each entry may carry its own list of TabListDTO entries. Every member
 * is a private field with a plain getter and setter, so nothing is validated, copied or computed
 * on the way in or out. Callers read down the chain getData, getGoodsList, getTabList, and any
 * step can yield null if the matching setter was never called.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

/**
 * Top-level envelope. Its primitive fields hold 0, false or 0L until set, so a zero code and a
 * false success flag are also what an object that was never filled in reports.
 */
public class RankListBean {
    private int code;
    /**
     * Null until setData is called, because the field has no initializer.
     */
    private DataDTO data;
    private String msg;
    private boolean success;
    /**
     * Held as a long, so a value above Integer.MAX_VALUE (2147483647) fits without the wrapping an
     * int field would cause.
     */
    private long timeStamp;
    public int getCode() {
        return code;
    }
    public DataDTO getData() {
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
    public void setData(DataDTO data) {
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
     * Static nested class, so instances exist without an enclosing RankListBean and can be built
     * or passed on their own.
     */
    public static class DataDTO {
        /**
         * The setter keeps the caller's list reference itself rather than a copy. Later changes
         * made to that list through either reference show up in the other.
         */
        private List<GoodsListDTO> goodsList;
        private String title;
        public List<GoodsListDTO> getGoodsList() {
            return goodsList;
        }
        public String getTitle() {
            return title;
        }
        public void setGoodsList(List<GoodsListDTO> goodsList) {
            this.goodsList = goodsList;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        /**
         * One entry in the goods list, made of display strings, integer ids and counts, and a
         * nested tab list. Ids and counts read 0 when never set, while strings and the list read
         * null.
         */
        public static class GoodsListDTO {
            private String backgroundColor;
            private String fontColor;
            private String footerUrl;
            private int goodsId;
            private String intro;
            private String introColor;
            private int itemCount;
            private String logoUrl;
            private String mark;
            private String moreIntro;
            private int process;
            private String processDesc;
            private int productId;
            private String productName;
            private int productType;
            private int recordId;
            private int round;
            private String routeUrl;
            private int subjectId;
            /**
             * Same ownership as goodsList: the reference passed to setTabList is kept as is, not
             * copied.
             */
            private List<TabListDTO> tabList;
            /**
             * The only field with an explicit initializer. False is already the default for a
             * boolean field, so the initializer only states the starting value and changes
             * nothing.
             */
            private boolean isEditCheck = false;
            public String getBackgroundColor() {
                return backgroundColor;
            }
            public String getFontColor() {
                return fontColor;
            }
            public String getFooterUrl() {
                return footerUrl;
            }
            public int getGoodsId() {
                return goodsId;
            }
            public String getIntro() {
                return intro;
            }
            public String getIntroColor() {
                return introColor;
            }
            public int getItemCount() {
                return itemCount;
            }
            public String getLogoUrl() {
                return logoUrl;
            }
            public String getMark() {
                return mark;
            }
            public String getMoreIntro() {
                return moreIntro;
            }
            public int getProcess() {
                return process;
            }
            public String getProcessDesc() {
                return processDesc;
            }
            public int getProductId() {
                return productId;
            }
            public String getProductName() {
                return productName;
            }
            public int getProductType() {
                return productType;
            }
            public int getRecordId() {
                return recordId;
            }
            public int getRound() {
                return round;
            }
            public String getRouteUrl() {
                return routeUrl;
            }
            public int getSubjectId() {
                return subjectId;
            }
            public List<TabListDTO> getTabList() {
                return tabList;
            }
            /**
             * The field name already begins with is, so the accessor pair is
             * isEditCheck/setEditCheck and there is no getIsEditCheck.
             */
            public boolean isEditCheck() {
                return isEditCheck;
            }
            public void setBackgroundColor(String backgroundColor) {
                this.backgroundColor = backgroundColor;
            }
            /**
             * The parameter name differs from the field name, so the plain assignment needs no
             * this qualifier.
             */
            public void setEditCheck(boolean editCheck) {
                isEditCheck = editCheck;
            }
            public void setFontColor(String fontColor) {
                this.fontColor = fontColor;
            }
            public void setFooterUrl(String footerUrl) {
                this.footerUrl = footerUrl;
            }
            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }
            public void setIntro(String intro) {
                this.intro = intro;
            }
            public void setIntroColor(String introColor) {
                this.introColor = introColor;
            }
            public void setItemCount(int itemCount) {
                this.itemCount = itemCount;
            }
            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }
            public void setMark(String mark) {
                this.mark = mark;
            }
            public void setMoreIntro(String moreIntro) {
                this.moreIntro = moreIntro;
            }
            public void setProcess(int process) {
                this.process = process;
            }
            public void setProcessDesc(String processDesc) {
                this.processDesc = processDesc;
            }
            public void setProductId(int productId) {
                this.productId = productId;
            }
            public void setProductName(String productName) {
                this.productName = productName;
            }
            public void setProductType(int productType) {
                this.productType = productType;
            }
            public void setRecordId(int recordId) {
                this.recordId = recordId;
            }
            public void setRound(int round) {
                this.round = round;
            }
            public void setRouteUrl(String routeUrl) {
                this.routeUrl = routeUrl;
            }
            public void setSubjectId(int subjectId) {
                this.subjectId = subjectId;
            }
            public void setTabList(List<TabListDTO> tabList) {
                this.tabList = tabList;
            }
            /**
             * Leaf of the graph, with a level, a tab id, a tab name and a route string, and no
             * further nesting.
             */
            public static class TabListDTO {
                private int level;
                private String routeUrl;
                private int tabId;
                private String tabName;
                public int getLevel() {
                    return level;
                }
                public String getRouteUrl() {
                    return routeUrl;
                }
                public int getTabId() {
                    return tabId;
                }
                public String getTabName() {
                    return tabName;
                }
                public void setLevel(int level) {
                    this.level = level;
                }
                public void setRouteUrl(String routeUrl) {
                    this.routeUrl = routeUrl;
                }
                public void setTabId(int tabId) {
                    this.tabId = tabId;
                }
                public void setTabName(String tabName) {
                    this.tabName = tabName;
                }
            }
        }
    }
}
