/*
 * Wraps one int, isHasLive, set at construction and read or replaced through its getter and
 * setter.
 */
package com.easefun.torlevo.cloudclassdemo.watch.player;

public class NoLiveBean {
    private int isHasLive;

    public NoLiveBean(int isHasLive) {
        this.isHasLive = isHasLive;
    }

    public int getIsHasLive() {
        return isHasLive;
    }

    public void setIsHasLive(int isHasLive) {
        this.isHasLive = isHasLive;
    }
}
