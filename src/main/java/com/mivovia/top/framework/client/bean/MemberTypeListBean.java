/*
 * Title and int type pair that implements Serializable, so instances can be written with Java
 * object serialization.
 */
package com.mivovia.top.framework.client.bean;

public class MemberTypeListBean implements java.io.Serializable {
    private String title;
    private int type;

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
