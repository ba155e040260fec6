/*
 * Room database holding NewsFeedEntity and NewsTable rows at schema version 1, with no schema
 * exported.
 */
package mobi.garlavel.orm.db.session

import androidx.room.Database
import androidx.room.RoomDatabase
import mobi.garlavel.data.cache.entity.NewsFeedEntity
import mobi.garlavel.data.entity.NewsTable
import mobi.garlavel.orm.dao.NewsEntityDao
import mobi.garlavel.orm.dao.NewsFeedEntityDao

/**
 * The user's activity of the running session; wiped at each start.
 */
@Database(entities = [NewsFeedEntity::class, NewsTable::class], version = 1, exportSchema = false)
abstract class SessionDatabase3 : RoomDatabase() {
    /**
     * Room supplies both getters in its generated subclass, so changing the entities means raising
     * the version.
     */
    abstract fun newsEntityDao(): NewsEntityDao
    abstract fun newsFeedEntityDao(): NewsFeedEntityDao
}
