// Stand-in for the media player SDK: IPLVMediaPlayerEventListenerRegistry, where a player's events are listened to.
package net.torlevo.android.player.core.api.listener;

public interface IPLVMediaPlayerEventListenerRegistry {
}
