package com.mivovia.top.framework.client.bean;

/**
 * One row of the invite leaderboard (and the user's own row, "me"): rank, avatar, name and the
 * invite count text.
 */
public class MyInviteRankBean {
    private int index;
    private String avatar;
    private String realName;
    private String contents;

    public int getIndex() {
        return index;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRealName() {
        return realName;
    }

    public String getContents() {
        return contents;
    }
}
