/*
 * Holds a ranking response in which code and msg wrap a single entry in me and a rankList of
 * entries; both are typed MyInviteRankBean, so they share one shape.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class InviteRankListBean {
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
        private MyInviteRankBean me;
        private List<MyInviteRankBean> rankList;

        public MyInviteRankBean getMe() {
            return me;
        }

        public List<MyInviteRankBean> getRankList() {
            return rankList;
        }
    }
}
