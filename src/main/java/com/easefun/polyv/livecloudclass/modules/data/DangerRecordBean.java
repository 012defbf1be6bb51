/*
 * Holds one action record as plain mutable state: an action-type code, goods, product and user
 * ids, a free-text mark, and a list of app entries. Each app entry has a display name, a package
 * name and a last-used time, all kept as strings. Nothing is validated or derived, so every getter
 * returns exactly what the matching setter stored; unset ints read 0 and unset references read
 * null. toString renders the whole record, including each app entry through AppListBean.toString.
 */
package com.easefun.polyv.livecloudclass.modules.data;

import java.util.List;

public class DangerRecordBean {

    private int actionType;
    private int goodsId;
    private String mark;
    private int productId;
    private int userId;
    /**
     * The setter stores the caller's list reference as is, so later changes the caller makes to
     * that list show through getAppList and toString.
     */
    private List<AppListBean> appList;

    public int getActionType() {
        return actionType;
    }

    public List<AppListBean> getAppList() {
        return appList;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getMark() {
        return mark;
    }

    public int getProductId() {
        return productId;
    }

    public int getUserId() {
        return userId;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setAppList(List<AppListBean> appList) {
        this.appList = appList;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * String concatenation turns a null mark into the text null inside the quotes, e.g.
     * mark='null', and a null appList prints as appList=null.
     */
    @Override
    public String toString() {
        return "DangerRecordBean{" +
                "actionType=" + actionType +
                ", goodsId=" + goodsId +
                ", mark='" + mark + '\'' +
                ", productId=" + productId +
                ", userId=" + userId +
                ", appList=" + appList +
                '}';
    }

    public static class AppListBean {

        private String appName;
        private String appPackageName;
        /**
         * Kept as an unparsed string; no time format is enforced here.
         */
        private String lastTimeUsed;

        public String getAppName() {
            return appName;
        }

        public String getAppPackageName() {
            return appPackageName;
        }

        public String getLastTimeUsed() {
            return lastTimeUsed;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
        }

        public void setLastTimeUsed(String lastTimeUsed) {
            this.lastTimeUsed = lastTimeUsed;
        }

        @Override
        public String toString() {
            return "AppListBean{" +
                    "appName='" + appName + '\'' +
                    ", appPackageName='" + appPackageName + '\'' +
                    ", lastTimeUsed='" + lastTimeUsed + '\'' +
                    '}';
        }
    }
}
