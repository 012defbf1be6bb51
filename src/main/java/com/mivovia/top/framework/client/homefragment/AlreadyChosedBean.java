/*
 * Wraps one boolean flag in a small mutable object; the flag is set at construction and can be
 * changed later through the setter.
 */
package com.mivovia.top.framework.client.homefragment;

public class AlreadyChosedBean {
    boolean ishasChosed;

    public AlreadyChosedBean(boolean ishasChosed) {
        this.ishasChosed = ishasChosed;
    }

    public boolean isIshasChosed() {
        return ishasChosed;
    }

    public void setIshasChosed(boolean ishasChosed) {
        this.ishasChosed = ishasChosed;
    }
}
