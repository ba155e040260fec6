/*
 * Blocking access to recent tags: list them newest first, add or refresh one, remove one, or clear
 * them all.
 */
package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import mobi.garlavel.orm.model.RecentTagEntity

@Dao
interface RecentTagsDao {
    /**
     * Newest first.
     */
    @Query("SELECT * FROM RecentTagEntity ORDER BY timestamp DESC")
    fun fetchAllRecentTags(): List<RecentTagEntity>

    @Insert(onConflict = REPLACE)
    fun insertRecentTagEntity(recentTagEntity: RecentTagEntity)

    /**
     * Matches the row by the entity's primary key and ignores its other fields.
     */
    @Delete
    fun deleteRecentTagEntity(recentTagEntity: RecentTagEntity)

    @Query("DELETE FROM RecentTagEntity")
    fun deleteAllRecentTagEntities()
}
