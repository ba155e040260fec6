/*
 * Declares the search Room database, with six entity tables and one DAO, SearchDao, whose queries
 * Room checks against only these tables.
 */
package mobi.garlavel.orm.db.session

import androidx.room.Database
import androidx.room.RoomDatabase
import mobi.garlavel.data.entity.SearchEntity
import mobi.garlavel.data.entity.SearchUserEntity
import mobi.garlavel.data.entity.TagEntity
import mobi.garlavel.data.entity.TagInfoEntity
import mobi.garlavel.orm.dao.SearchDao
import mobi.garlavel.orm.model.SearchItemInfoEntity
import mobi.garlavel.orm.model.SearchItemUserEntity

/**
 * Search results and recent searches; wiped at each start.
 */
@Database(
    entities = [
        TagInfoEntity::class, TagEntity::class, SearchEntity::class, SearchUserEntity::class,
        SearchItemInfoEntity::class, SearchItemUserEntity::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * The version is 1 and no schema is exported, so an entity change needs a version bump and a
 * migration or fallback where the database is built.
 */
abstract class SearchSessionDatabase : RoomDatabase() {
    abstract fun searchDao(): SearchDao
}
