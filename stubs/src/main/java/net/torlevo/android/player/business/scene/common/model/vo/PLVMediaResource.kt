// Stand-in for the media player SDK: PLVMediaResource, what a player plays, of one of four kinds.
package net.torlevo.android.player.business.scene.common.model.vo

sealed class PLVMediaResource

class PLVVodMediaResource(val videoId: String) : PLVMediaResource()

class PLVUrlMediaResource : PLVMediaResource()

class PLVLiveStreamMediaResource : PLVMediaResource()

class PLVLivePlaybackMediaResource : PLVMediaResource()
