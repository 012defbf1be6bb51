// Stand-in for the media player SDK: PLVVodMediaPlayProgress, a row of the VOD play progress table.
package net.torlevo.android.player.business.scene.vod.model.datasource.database.entity

class PLVVodMediaPlayProgress
