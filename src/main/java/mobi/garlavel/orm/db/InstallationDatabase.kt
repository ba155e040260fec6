/*
 * Declares the installation-wide Room database: its fifteen entity tables and the eleven DAOs
 * generated against them. Room checks every DAO query here at compile time against these tables
 * only. A DAO moved to another database therefore needs its entities moved with it.
 */
package mobi.garlavel.orm.db

import androidx.room.Database
import androidx.room.RoomDatabase
import mobi.garlavel.cache.ContentFinalSizeEntity
import mobi.garlavel.data.entity.BannerState
import mobi.garlavel.data.entity.CrashLogsInfoEntityData
import mobi.garlavel.data.entity.LastAdActions
import mobi.garlavel.data.entity.LastAdActionsCreatives
import mobi.garlavel.data.entity.LastAdActionsTime
import mobi.garlavel.data.entity.NativeState
import mobi.garlavel.data.entity.elements.PhoneStateEntity
import mobi.garlavel.data.orm.room.analytics.logs.CrashLogsInfoDao
import mobi.garlavel.data.orm.room.analytics.logs.StorageInfoDao
import mobi.garlavel.inapp.entity.InAppPurchaseEntity
import mobi.garlavel.jobs.WorkModel
import mobi.garlavel.map.cache.CameraPositionEntity
import mobi.garlavel.map.cache.MapSimpleObjectEntity
import mobi.garlavel.orm.dao.ContentDao
import mobi.garlavel.orm.dao.CountersDao
import mobi.garlavel.orm.dao.InAppPurchaseDao
import mobi.garlavel.orm.dao.MapsDao
import mobi.garlavel.orm.dao.NextIssueTimeDao
import mobi.garlavel.orm.dao.PhoneStateDao
import mobi.garlavel.orm.dao.ReadsDao
import mobi.garlavel.orm.dao.RecentTagsDao
import mobi.garlavel.orm.dao.WorkLogsEntityDao
import mobi.garlavel.orm.model.Counters
import mobi.garlavel.orm.model.NextIssueTime
import mobi.garlavel.orm.model.RecentTagEntity

/**
 * Data of the installation that outlives sessions and sign-ins: counters, issue times, recent
 * tags, the phone request state, the map, cached content sizes, purchases, reads and logs.
 */
@Database(
    entities = [
        Counters::class, NextIssueTime::class, RecentTagEntity::class, PhoneStateEntity::class,
        CameraPositionEntity::class, MapSimpleObjectEntity::class, ContentFinalSizeEntity::class,
        InAppPurchaseEntity::class, CrashLogsInfoEntityData::class, BannerState::class, NativeState::class,
        LastAdActions::class, LastAdActionsTime::class, LastAdActionsCreatives::class, WorkModel::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * Room generates the concrete subclass, and DaoProvider gets it from DatabasesProvider instead of
 * constructing it. The version stays 1 and exportSchema is off. Changing any listed entity
 * therefore needs a version bump and a migration or fallback where the database is built, or
 * opening an existing file fails Room's schema check.
 */
abstract class InstallationDatabase : RoomDatabase() {
    /**
     * The counters table that this DAO reads is among the entities listed above, which is what
     * lets its query compile here.
     */
    abstract fun countersDao(): CountersDao
    abstract fun nextIssueTimeDao(): NextIssueTimeDao
    abstract fun recentTagsDao(): RecentTagsDao
    abstract fun phoneStateDao(): PhoneStateDao
    abstract fun mapsDao(): MapsDao
    abstract fun contentDao(): ContentDao
    abstract fun inAppPurchaseDao(): InAppPurchaseDao
    abstract fun readsDao(): ReadsDao
    abstract fun crashLogsInfoDao(): CrashLogsInfoDao
    abstract fun storageInfoDao(): StorageInfoDao
    abstract fun workLogsDao(): WorkLogsEntityDao
}
