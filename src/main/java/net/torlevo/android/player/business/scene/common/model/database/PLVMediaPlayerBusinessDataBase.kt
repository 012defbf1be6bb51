/*
 * Declares a Room database with one table, for VOD play progress, at schema version 1 without an
 * exported schema. It also offers one lazily built instance shared by the whole process, and the
 * DAO getter on that instance reads and writes the table.
 */
package net.torlevo.android.player.business.scene.common.model.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.SkipQueryVerification
import com.pelrinex.foundationsdk.utils.PLVAppUtils
import net.torlevo.android.player.business.scene.vod.model.datasource.database.dao.PLVVodMediaPlayProgressDAO
import net.torlevo.android.player.business.scene.vod.model.datasource.database.entity.PLVVodMediaPlayProgress

@Database(
    entities = [
        PLVVodMediaPlayProgress::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * Room does not check DAO queries against the schema at compile time for this database.
 */
@SkipQueryVerification
internal abstract class PLVMediaPlayerBusinessDataBase : RoomDatabase() {

    abstract fun getVodPlayProgressDao(): PLVVodMediaPlayProgressDAO

    companion object {
        private const val DB_NAME = "plv_media_player_business.db"

        /**
         * 获取当前数据库实例
         */
        val INSTANCE: PLVMediaPlayerBusinessDataBase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // The first access needs the app object and throws if it is null; lazy keeps no value
            // after a failure, so the next access tries again.
            val app = PLVAppUtils.getApp()!!
            Room.databaseBuilder(
                app,
                PLVMediaPlayerBusinessDataBase::class.java,
                DB_NAME)
                .build()
        }
    }

}
