/*
 * Declares the first session Room database: ten entity tables and ten DAOs generated against them.
 * They cover feeds, content items with their users, JSON item rows, extra elements, explore data,
 * frequency state and gallery state. DaoProvider opens this database the first time any of these
 * DAOs is read. Room checks each DAO's queries at compile time against these tables only.
 */
package mobi.garlavel.orm.db.session

import androidx.room.Database
import androidx.room.RoomDatabase
import mobi.garlavel.data.cache.entity_new.GarlaVelFeedCacheEntity
import mobi.garlavel.data.entity.ExploreChannelsEntity
import mobi.garlavel.data.entity.ExploreItemEntity
import mobi.garlavel.data.entity.GarlaVelJsonEntity
import mobi.garlavel.data.entity.elements.ExtraElementEntity
import mobi.garlavel.data.entity_new.GarlaVelEntity
import mobi.garlavel.data.entity_new.UserEntity
import mobi.garlavel.gallery.adapter.data.entity.GalleryAdapterItemEntity
import mobi.garlavel.gallery.state.data.entity.GalleryStateEntity
import mobi.garlavel.orm.dao.CoverDao
import mobi.garlavel.orm.dao.ElementDao
import mobi.garlavel.orm.dao.ExploreItemsDao
import mobi.garlavel.orm.dao.ExternalSourceDao
import mobi.garlavel.orm.dao.ExtraElementDao
import mobi.garlavel.orm.dao.FeedCacheEntityDao
import mobi.garlavel.orm.dao.FrequencyStateDao
import mobi.garlavel.orm.dao.GalleryAdapterItemsDao
import mobi.garlavel.orm.dao.GalleryStateDao
import mobi.garlavel.orm.dao.GarlaVelJsonEntityDao
import mobi.garlavel.orm.model.FrequencyState

/**
 * Feeds and gallery state of the running session; wiped at each start.
 */
@Database(
    entities = [
        GarlaVelFeedCacheEntity::class, GarlaVelEntity::class, UserEntity::class, GarlaVelJsonEntity::class,
        ExtraElementEntity::class, ExploreItemEntity::class, FrequencyState::class,
        ExploreChannelsEntity::class, GalleryStateEntity::class, GalleryAdapterItemEntity::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * UserEntity here is separate from the UserDatabase table of the same class, and the two files
 * share no rows.
 */
abstract class SessionDatabase1 : RoomDatabase() {
    abstract fun feedCacheEntityDao(): FeedCacheEntityDao
    abstract fun garlaVelJsonEntityDao(): GarlaVelJsonEntityDao
    abstract fun galleryAdapterItemsDao(): GalleryAdapterItemsDao
    /**
     * GalleryStateDao is an abstract class, so its transactional deleteAndReturn runs inside this
     * database's transaction.
     */
    abstract fun galleryStateDao(): GalleryStateDao
    abstract fun frequencyStateDao(): FrequencyStateDao
    abstract fun extraElementDao(): ExtraElementDao
    abstract fun exploreItemsDao(): ExploreItemsDao
    /**
     * ElementDao, ExternalSourceDao and CoverDao declare no queries, so their generated
     * implementations touch no table.
     */
    abstract fun elementDao(): ElementDao
    abstract fun externalSourceDao(): ExternalSourceDao
    abstract fun coverDao(): CoverDao
}
