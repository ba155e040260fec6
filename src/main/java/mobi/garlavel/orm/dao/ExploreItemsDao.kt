/*
 * Stores explore items and explore channel rows by id in a session database, through blocking
 * calls that run on the caller's thread.
 */
package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import mobi.garlavel.data.entity.ExploreChannelsEntity
import mobi.garlavel.data.entity.ExploreItemEntity

@Dao
interface ExploreItemsDao {

    /**
     * REPLACE deletes any row that shares an item's key before inserting it, so saving a list
     * again refreshes those items.
     */
    @Insert(onConflict = REPLACE)
    fun insert(items: List<ExploreItemEntity>)

    /**
     * In no particular order; ids with no row are left out.
     */
    @Query("SELECT * FROM ExploreItemEntity WHERE id IN (:ids)")
    fun query(ids: List<String>): List<ExploreItemEntity>?

    @Insert(onConflict = REPLACE)
    fun insertChannels(channels: ExploreChannelsEntity)

    @Query("SELECT * FROM ExploreChannelsEntity WHERE id = :id")
    fun queryChannels(id: String): ExploreChannelsEntity?

    @Query("DELETE FROM ExploreChannelsEntity WHERE id = :id")
    fun deleteChannels(id: String)
}
