// Stand-in for the media player SDK: PLVMediaOutputMode, whether a player outputs video or only audio.
package net.torlevo.android.player.business.scene.common.model.vo;

public enum PLVMediaOutputMode {
}
