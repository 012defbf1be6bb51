/*
 * Wraps a single link URL exposed through one getter.
 */
package com.mivovia.top.framework.client.bean;

public class JushBean {
    private String linkUrl;

    public String getLinkUrl() {
        return linkUrl;
    }
}
