package com.mivovia.top.framework.client.bean;

public class MemberTypeListBean {
    private String title;
    private int type;

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
