/*
 * Room DAO for stored content final sizes keyed by file name: it reads all rows or one, inserts
 * with replace on conflict, and deletes every row whose file name is outside a given list.
 */
package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import mobi.garlavel.cache.ContentFinalSizeEntity

@Dao
abstract class ContentDao {
    @Query("SELECT * FROM ContentFinalSizeEntity")
    abstract fun fetchAllContentSizes(): List<ContentFinalSizeEntity>

    @Query("SELECT * FROM ContentFinalSizeEntity WHERE filename = :filename LIMIT 1")
    abstract fun fetchContentSize(filename: String): ContentFinalSizeEntity?

    @Query("DELETE FROM ContentFinalSizeEntity WHERE fileName NOT IN (:filenames)")
    abstract fun deleteOtherContentSize(filenames: List<String>): Int

    /**
     * An entity with the same key overwrites the existing row.
     */
    @Insert(onConflict = REPLACE)
    abstract fun insertContentSize(contentSizeEntity: ContentFinalSizeEntity)
}
