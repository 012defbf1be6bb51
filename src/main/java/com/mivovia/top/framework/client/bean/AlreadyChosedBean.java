/*
 * Wraps one boolean set by the constructor, which can be read or written through the public field
 * or its accessors.
 */
package com.mivovia.top.framework.client.bean;

public class AlreadyChosedBean {

    public boolean ishasChosed;


    public AlreadyChosedBean(boolean ishasChosed){
        this.ishasChosed= ishasChosed;
    }



    public boolean isIshasChosed() {
        return ishasChosed;
    }

    public void setIshasChosed(boolean ishasChosed) {
        this.ishasChosed = ishasChosed;
    }
}
