// Stand-in for the media player SDK: PLVVodVideoListResponseVO, a page of the VOD video list.
package net.torlevo.android.player.business.scene.common.model.api.vo

class PLVVodVideoListResponseVO
