/*
 * Holds a list of invite stage filters wrapped in the usual code and msg, each filter with a short
 * name, a stage id and a selected flag. Unlike most sibling beans, every filter field has a
 * setter, so filter entries can be built or changed in code as well as parsed.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class InviteStageBean {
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
        private List<InviteStageFilterListBean> inviteStageFilterList;

        public List<InviteStageFilterListBean> getInviteStageFilterList() {
            return inviteStageFilterList;
        }

        public static class InviteStageFilterListBean {
            private String shortName;
            private int stageId;
            /**
             * Stays false after parsing when the input omits it, and callers toggle it through
             * setSelected.
             */
            private boolean selected;

            public String getShortName() {
                return shortName;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }

            public int getStageId() {
                return stageId;
            }

            public void setStageId(int stageId) {
                this.stageId = stageId;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
