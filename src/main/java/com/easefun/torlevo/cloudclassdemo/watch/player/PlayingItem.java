/*
 * Carries a single int, positionPlay, given at construction and read or changed later through its
 * getter and setter.
 */
package com.easefun.torlevo.cloudclassdemo.watch.player;

public class PlayingItem {
    private int positionPlay;

    public PlayingItem(int positionPlay) {
        this.positionPlay = positionPlay;
    }

    public int getPositionPlay() {
        return positionPlay;
    }

    public void setPositionPlay(int positionPlay) {
        this.positionPlay = positionPlay;
    }
}
