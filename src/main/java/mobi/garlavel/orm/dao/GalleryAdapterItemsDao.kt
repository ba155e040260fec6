/*
 * Blocking store of gallery adapter items, with a batch insert, a lookup by id and a batch delete
 * by id.
 */
package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import mobi.garlavel.gallery.adapter.data.entity.GalleryAdapterItemEntity

@Dao
interface GalleryAdapterItemsDao {

    @Query("SELECT * FROM GalleryAdapterItemEntity WHERE id = :id")
    fun query(id: String): GalleryAdapterItemEntity?

    @Insert(onConflict = REPLACE)
    fun insert(items: List<GalleryAdapterItemEntity>)

    /**
     * Ids with no row are skipped, and an empty list deletes nothing.
     */
    @Query("DELETE FROM GalleryAdapterItemEntity WHERE id IN (:ids)")
    fun delete(ids: List<String>)
}
