/*
 * Mutable pair of a tag name and a selected flag. Both are changed through setters and start as
 * null and false until those setters run.
 */
package com.mivovia.top.framework.client.bean;

public class StageTitleBean {
    private String tagName;
    private boolean selected;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
