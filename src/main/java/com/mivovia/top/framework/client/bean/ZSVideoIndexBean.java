/*
 * Describes a video invite page reply: a result code, a title, a two-sided invite button and a
 * list of stage filters. All fields are read only through getters except each filter's selected
 * flag, which is the one piece of state that can change after loading.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class ZSVideoIndexBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * title, inviteButton and inviteStageFilterList are each null when the reply omitted them; the
     * getters do not substitute empty values.
     */
    public static class DataBean {
        private InviteButtonBean inviteButton;
        private List<InviteStageFilterListBean> inviteStageFilterList;
        private String title;

        public InviteButtonBean getInviteButton() {
            return inviteButton;
        }

        public List<InviteStageFilterListBean> getInviteStageFilterList() {
            return inviteStageFilterList;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Left and right buttons mirror each other field for field: icon, main text, sub text and
         * route URL, four strings per side.
         */
        public static class InviteButtonBean {
            private String leftButtonIcon;
            private String leftButtonRouteUrl;
            private String leftButtonSubText;
            private String leftButtonText;
            private String rightButtonIcon;
            private String rightButtonRouteUrl;
            private String rightButtonSubText;
            private String rightButtonText;

            public String getLeftButtonIcon() {
                return leftButtonIcon;
            }

            public String getLeftButtonRouteUrl() {
                return leftButtonRouteUrl;
            }

            public String getLeftButtonSubText() {
                return leftButtonSubText;
            }

            public String getLeftButtonText() {
                return leftButtonText;
            }

            public String getRightButtonIcon() {
                return rightButtonIcon;
            }

            public String getRightButtonRouteUrl() {
                return rightButtonRouteUrl;
            }

            public String getRightButtonSubText() {
                return rightButtonSubText;
            }

            public String getRightButtonText() {
                return rightButtonText;
            }
        }

        /**
         * One filter: a stage id and an int type, a goods name and a short name, plus a selection
         * flag that starts false.
         */
        public static class InviteStageFilterListBean {
            private String goodsName;
            private String shortName;
            private int stageId;
            private int type;
            private boolean selected;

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
                return selected;
            }

            /**
             * The only setter in this file; nothing here keeps a single entry selected, so a
             * caller that selects one filter must clear the flag on the others itself.
             */
            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
