// Stand-in for the media player SDK: IPLVMediaPlayerControl, the controls of a player.
package net.torlevo.android.player.core.api;

public interface IPLVMediaPlayerControl {
    void setSpeed(float speed);
}
