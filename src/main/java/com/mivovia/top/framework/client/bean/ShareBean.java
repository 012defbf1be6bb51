/*
 * Declares an empty nested DataBean and no fields.
 */
package com.mivovia.top.framework.client.bean;

public class ShareBean {
    public static class DataBean {
    }
}
