// Stand-in for the media player SDK: PLVVodMediaPlayProgressDAO, the DAO of the VOD play progress table.
package net.torlevo.android.player.business.scene.vod.model.datasource.database.dao

interface PLVVodMediaPlayProgressDAO
