/*
 * Pairs a long percent with a title string in a mutable holder; percent accepts any long, with no
 * range check.
 */
package com.mivovia.top.framework.client.bean;

public class CurrDownLoadPrecentBean {

    private long percent;
    private String title;

    public long getPercent() {
        return percent;
    }

    public String getTitle() {
        return title;
    }

    public void setPercent(long percent) {
        this.percent = percent;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
