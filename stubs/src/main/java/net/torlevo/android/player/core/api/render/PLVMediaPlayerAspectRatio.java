// Stand-in for the media player SDK: PLVMediaPlayerAspectRatio, how a video is fitted into its render view.
package net.torlevo.android.player.core.api.render;

public enum PLVMediaPlayerAspectRatio {
    FIT_PARENT, FILL_PARENT, MATCH_PARENT, RATIO_16_9_FIT_PARENT, RATIO_4_3_FIT_PARENT
}
