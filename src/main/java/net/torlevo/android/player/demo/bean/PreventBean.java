/*
 * Wraps a single mutable int, isPlaying, which the constructor sets and the setter replaces with
 * no range check.
 */
package net.torlevo.android.player.demo.bean;

public class PreventBean {
    private int isPlaying;

    public PreventBean(int isPlaying) {
        this.isPlaying = isPlaying;
    }

    public int getIsPlaying() {
        return isPlaying;
    }

    public void setIsPlaying(int isPlaying) {
        this.isPlaying = isPlaying;
    }
}
