// Stand-in for the media player SDK: IPLVMediaPlayer, a player of a media resource.
package net.torlevo.android.player.business.scene.common.player;

import net.torlevo.android.player.core.api.IPLVMediaPlayerCore;

public interface IPLVMediaPlayer extends IPLVMediaPlayerCore {
    /** Plays again from the start. */
    void restart();
}
