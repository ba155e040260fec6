/*
 * Inserts analytics events, reads them oldest first in capped batches, and deletes them by id or
 * by age.
 */
package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import mobi.garlavel.jobs.WorkModel

/**
 * The stored analytics events ([WorkModel]), oldest first.
 */
@Dao
interface WorkLogsEntityDao {

    /**
     * No conflict strategy is set, so one clashing key aborts the whole batch.
     */
    @Insert
    fun insertAll(items: List<WorkModel>)

    /**
     * A limit of 50 gives the 50 oldest rows, and a negative limit means no limit to SQLite.
     */
    @Query("SELECT * FROM work_logs ORDER BY time ASC LIMIT :limit")
    fun getWorkEntityWithLimit(limit: Long): List<WorkModel>

    @Query("DELETE FROM work_logs WHERE id IN (:ids)")
    fun deleteIds(ids: List<Long>)

    /**
     * Strictly older: a row whose time equals timeMillis is kept.
     */
    @Query("DELETE FROM work_logs WHERE time < :timeMillis")
    fun deleteOlderThan(timeMillis: Long)
}
