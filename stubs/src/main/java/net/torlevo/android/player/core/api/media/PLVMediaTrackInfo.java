// Stand-in for the media player SDK: PLVMediaTrackInfo, a track of the playing media (the stand-in decodes none).
package net.torlevo.android.player.core.api.media;

public class PLVMediaTrackInfo {
}
