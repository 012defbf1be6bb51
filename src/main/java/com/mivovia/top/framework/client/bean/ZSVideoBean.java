/*
 * Collects content text, current and duration ints and an image URL through four setters; no
 * getter is declared here.
 */
package com.mivovia.top.framework.client.bean;

public class ZSVideoBean {
    private String content;
    private int current;
    private int duration;
    private String imgUrl;

    public void setContent(String content) {
        this.content = content;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
