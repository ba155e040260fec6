/*
 * Stores and reads one crash-log snapshot in Room, together with the ad state it carries. The
 * snapshot is split into six parts, each in its own table: the base data, banner state, native
 * state, last ad actions, their times and their creatives. insert writes all six inside one
 * transaction, and crashInfo reads the snapshot back through the row whose id is 1.
 */
package mobi.garlavel.data.orm.room.analytics.logs

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import mobi.garlavel.data.entity.BannerState
import mobi.garlavel.data.entity.CrashLogsInfoEntity
import mobi.garlavel.data.entity.CrashLogsInfoEntityData
import mobi.garlavel.data.entity.LastAdActions
import mobi.garlavel.data.entity.LastAdActionsCreatives
import mobi.garlavel.data.entity.LastAdActionsTime
import mobi.garlavel.data.entity.NativeState

/**
 * The per-table insert methods are protected, so other code can only write a snapshot through
 * insert, all six parts at once.
 */
@Dao
abstract class CrashLogsInfoDao {

    /**
     * Runs as one transaction, so a failure partway through leaves none of the six parts written.
     * Each insert uses REPLACE, so a row whose key already exists is overwritten.
     */
    @Transaction
    open fun insert(entity: CrashLogsInfoEntity) {

        insertCrashLogsInfoData(entity.data)
        insertBannerState(entity.bannerState)
        insertNativeState(entity.nativeState)
        insertLastAdActions(entity.lastAdActions)
        insertLastAdActionsTime(entity.lastAdActionsTime)
        insertLastAdActionsCreatives(entity.lastAdActionsCreatives)
    }

    @get:Transaction
    @get:Query("SELECT * FROM CrashLogsInfoEntityData WHERE id = 1")
    abstract val crashInfo: CrashLogsInfoEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertCrashLogsInfoData(data: CrashLogsInfoEntityData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertBannerState(bannerState: BannerState)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertNativeState(nativeState: NativeState)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertLastAdActions(lastAdActions: LastAdActions)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertLastAdActionsTime(lastAdActionsTime: LastAdActionsTime)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertLastAdActionsCreatives(entity: LastAdActionsCreatives)
}
