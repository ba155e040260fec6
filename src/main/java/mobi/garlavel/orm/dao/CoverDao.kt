package mobi.garlavel.orm.dao

import androidx.room.Dao

/**
 * Provided through DaoProvider and DatabaseModule; no query of it is called yet.
 */
@Dao
interface CoverDao
