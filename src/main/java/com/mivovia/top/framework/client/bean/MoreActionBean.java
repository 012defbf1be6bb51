/*
 * Response bean with a success flag and a DataBean listing actions, each with an int action, an
 * int active value and a name.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class MoreActionBean {
    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private List<ActionListBean> actionList;

        public List<ActionListBean> getActionList() {
            return actionList;
        }

        public static class ActionListBean {
            private int action;
            /**
             * active is an int rather than a boolean; this file gives no mapping of its values,
             * and an unset value reads 0.
             */
            private int active;
            private String name;

            public int getAction() {
                return action;
            }

            public int getActive() {
                return active;
            }

            public String getName() {
                return name;
            }
        }
    }
}
