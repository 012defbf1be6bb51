package com.easefun.polyv.livecloudclass.modules.data;

/**
 * The live room's own copy of the note-sort event, so its posts stay apart from the player's.
 */
public class SwitchNoteBean {
    private int sort;

    public SwitchNoteBean(int sort) {
        this.sort = sort;
    }

    public int getSort() {
        return sort;
    }
}
