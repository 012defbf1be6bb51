/*
 * Read-only holder of four share strings (description, link, image and title), each null until
 * filled from outside.
 */
package com.mivovia.top.framework.client.bean;

public class WebShareBean {
    private String desc;
    private String link;
    private String shareImg;
    private String title;

    public String getDesc() {
        return desc;
    }

    public String getLink() {
        return link;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getTitle() {
        return title;
    }
}
