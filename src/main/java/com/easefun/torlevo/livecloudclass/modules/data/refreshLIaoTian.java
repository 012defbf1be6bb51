/*
 * Carries two rights flags and an int isSpace, which are read and replaced through plain
 * accessors.
 */
package com.easefun.torlevo.livecloudclass.modules.data;

public class refreshLIaoTian {
    private boolean hasRights;
    /**
     * Kept as an int even though its getter has an is-prefix; its allowed values are not checked.
     */
    private int isSpace;
    private boolean chatRights;

    /**
     * There is no no-argument constructor, so every instance must be built with all three values.
     */
    public refreshLIaoTian(boolean hasRights,int isSpace,boolean chatRights){
        this.hasRights = hasRights;
        this.isSpace = isSpace;
        this.chatRights = chatRights;
    }


    public int getIsSpace() {
        return isSpace;
    }

    public boolean isChatRights() {
        return chatRights;
    }

    public boolean isHasRights() {
        return hasRights;
    }

    public void setChatRights(boolean chatRights) {
        this.chatRights = chatRights;
    }

    public void setHasRights(boolean hasRights) {
        this.hasRights = hasRights;
    }

    public void setIsSpace(int isSpace) {
        this.isSpace = isSpace;
    }
}
