/*
 * Models a response whose data lists invite entries with createTime, desc and realName strings
 * but, unlike the entry type in MyInviteBean, no avatar. The two InviteListBean classes are
 * distinct nested types, so an entry of one cannot be passed where the other is expected.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class MyInviteDetailsBean {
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
        private List<InviteListBean> inviteList;

        public List<InviteListBean> getInviteList() {
            return inviteList;
        }

        public static class InviteListBean {
            private String createTime;
            private String desc;
            private String realName;

            public String getCreateTime() {
                return createTime;
            }

            public String getDesc() {
                return desc;
            }

            public String getRealName() {
                return realName;
            }
        }
    }
}
