/*
 * Plain mutable record of four strings, each null until its setter runs and returned unchanged by
 * its getter.
 */
package com.mivovia.top.framework.client.bean;

public class PlayBackListBean {

    private String title;
    /**
     * Kept as text, so arithmetic on it needs parsing by the caller.
     */
    private String duration;
    private String firstImage;
    private String vid;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getFirstImage() {
        return firstImage;
    }

    public void setFirstImage(String firstImage) {
        this.firstImage = firstImage;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
