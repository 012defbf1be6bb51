/*
 * Holds a single sort value, set in the constructor and changeable later through setSort.
 */
package com.mivovia.top.framework.client.mainplayer;

public class SwitchNoteBean {
    private int sort;

    public SwitchNoteBean(int sort) {
        this.sort = sort;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
