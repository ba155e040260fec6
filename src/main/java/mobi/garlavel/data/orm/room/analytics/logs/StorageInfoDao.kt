package mobi.garlavel.data.orm.room.analytics.logs

import androidx.room.Dao

/**
 * Provided through DaoProvider and DatabaseModule; no query of it is called yet.
 */
@Dao
interface StorageInfoDao
