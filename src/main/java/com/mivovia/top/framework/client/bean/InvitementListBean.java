/*
 * Models a list of invite stages plus a route URL for the whole list, wrapped in code and msg.
 * Each entry has a goods name, city and time strings, a logo URL, a mark with its own route URL, a
 * detail route URL, avatar strings, an int stage status, a toast text and a hasDot flag. hasDot is
 * the only field with a setter, so a caller can set or clear an entry's dot marker on the parsed
 * object.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class InvitementListBean {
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
        private List<InviteStageListBean> inviteStageList;
        private String inviteStageListRouteUrl;

        public List<InviteStageListBean> getInviteStageList() {
            return inviteStageList;
        }

        public String getInviteStageListRouteUrl() {
            return inviteStageListRouteUrl;
        }

        public static class InviteStageListBean {
            /**
             * A list of avatar strings for each entry, which is null, not empty, when the key is
             * missing.
             */
            private List<String> avatarList;
            private String blueLogoUrl;
            private String goodsName;
            private String inviteStageDetailRouteUrl;
            private String mark;
            private String markRouteUrl;
            private String showCity;
            private String showTime;
            /**
             * A numeric status whose meanings are not defined here; it is 0 both for a missing key
             * and for an explicit 0.
             */
            private int stageStatus;
            private String toast;
            private boolean hasDot;

            public List<String> getAvatarList() {
                return avatarList;
            }

            public String getBlueLogoUrl() {
                return blueLogoUrl;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getInviteStageDetailRouteUrl() {
                return inviteStageDetailRouteUrl;
            }

            public String getMark() {
                return mark;
            }

            public String getMarkRouteUrl() {
                return markRouteUrl;
            }

            public String getShowCity() {
                return showCity;
            }

            public String getShowTime() {
                return showTime;
            }

            public int getStageStatus() {
                return stageStatus;
            }

            public String getToast() {
                return toast;
            }

            public boolean isHasDot() {
                return hasDot;
            }

            public void setHasDot(boolean hasDot) {
                this.hasDot = hasDot;
            }
        }
    }
}
