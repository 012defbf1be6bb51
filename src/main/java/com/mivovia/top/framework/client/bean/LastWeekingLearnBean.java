/*
 * Holds one response as a mutable tree: an envelope with code, message, success flag and long
 * timestamp wraps a payload. The payload carries a title, four left and right text strings, a
 * route string, a current stage id and a list of filter entries. Each filter entry holds two
 * names, a stage id, an int type and a selected flag. Getters and setters store and return values
 * without checks or derivation.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class LastWeekingLearnBean {

    private int code;
    private DataBean data;
    private String msg;
    private boolean success;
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

    public static class DataBean {

        /**
         * currentStageId is kept apart from the stageId on each filter entry; nothing here marks
         * the entry whose stageId matches it, so matching them and setting that entry's flag is
         * left to the caller.
         */
        private int currentStageId;
        private String leftSubText;
        private String leftText;
        private String rightSubText;
        private String rightText;
        private String routeUrl;
        private String title;
        /**
         * Held and returned by reference and null until set, so code that flips selected flags
         * through getInviteStageFilterList changes the entries stored here.
         */
        private List<InviteStageFilterListBean> inviteStageFilterList;

        public int getCurrentStageId() {
            return currentStageId;
        }

        public List<InviteStageFilterListBean> getInviteStageFilterList() {
            return inviteStageFilterList;
        }

        public String getLeftSubText() {
            return leftSubText;
        }

        public String getLeftText() {
            return leftText;
        }

        public String getRightSubText() {
            return rightSubText;
        }

        public String getRightText() {
            return rightText;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setCurrentStageId(int currentStageId) {
            this.currentStageId = currentStageId;
        }

        public void setInviteStageFilterList(List<InviteStageFilterListBean> inviteStageFilterList) {
            this.inviteStageFilterList = inviteStageFilterList;
        }

        public void setLeftSubText(String leftSubText) {
            this.leftSubText = leftSubText;
        }

        public void setLeftText(String leftText) {
            this.leftText = leftText;
        }

        public void setRightSubText(String rightSubText) {
            this.rightSubText = rightSubText;
        }

        public void setRightText(String rightText) {
            this.rightText = rightText;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public static class InviteStageFilterListBean {

            private String goodsName;
            private String shortName;
            private int stageId;
            /**
             * type is an int with no range check, and its values are not interpreted here.
             */
            private int type;
            /**
             * The field isSelected with isSelected and setSelected makes the JavaBeans property
             * selected; it defaults to false.
             */
            private boolean isSelected;

            public String getGoodsName() {
                return goodsName;
            }

            public String getShortName() {
                return shortName;
            }

            public int getStageId() {
                return stageId;
            }

            public int getType() {
                return type;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            /**
             * Assigns without this. because the parameter name selected does not clash with the
             * field isSelected.
             */
            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }

            public void setStageId(int stageId) {
                this.stageId = stageId;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
