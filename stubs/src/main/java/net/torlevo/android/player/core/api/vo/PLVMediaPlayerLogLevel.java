// Stand-in for the media player SDK: PLVMediaPlayerLogLevel, how much a player core logs.
package net.torlevo.android.player.core.api.vo;

public enum PLVMediaPlayerLogLevel {
}
