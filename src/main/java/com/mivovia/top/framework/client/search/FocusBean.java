/*
 * Holds one mutable content string, set at construction and readable or replaceable through its
 * accessors.
 */
package com.mivovia.top.framework.client.search;

public class FocusBean {
    private String content;

    public FocusBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
