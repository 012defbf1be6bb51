/*
 * Holds one imgUrl string that callers set through setImgUrl.
 */
package com.mivovia.top.framework.client.bean;

public class ColorInfo {
    private String imgUrl;

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
