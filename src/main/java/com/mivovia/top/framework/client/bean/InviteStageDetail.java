/*
 * Parses a response whose data pairs a mark string with a list of detail entries, around the usual
 * code and msg. Each entry is an avatar, a real name, a creation time and a description, all
 * strings. Everything is read-only.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class InviteStageDetail {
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
        private List<InviteDetailListBean> inviteDetailList;
        private String mark;

        public List<InviteDetailListBean> getInviteDetailList() {
            return inviteDetailList;
        }

        public String getMark() {
            return mark;
        }

        public static class InviteDetailListBean {
            private String avatar;
            private String realName;
            /**
             * Creation time is a string as received, and no date parsing or ordering is done here,
             * so entries keep their input order.
             */
            private String createTime;
            private String desc;

            public String getAvatar() {
                return avatar;
            }

            public String getRealName() {
                return realName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDesc() {
                return desc;
            }
        }
    }
}
