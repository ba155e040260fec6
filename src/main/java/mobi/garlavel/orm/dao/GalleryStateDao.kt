package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Completable
import mobi.garlavel.gallery.state.data.entity.GalleryStateEntity

@Dao
abstract class GalleryStateDao {

    @Query("SELECT * FROM GalleryStateEntity WHERE id = :id")
    abstract fun query(id: String): GalleryStateEntity?

    @Insert(onConflict = REPLACE)
    abstract fun insert(states: List<GalleryStateEntity>): Completable

    @Query("DELETE FROM GalleryStateEntity WHERE id = :id")
    abstract fun delete(id: String)

    /**
     * Removes the state of [id] and hands it back, in one transaction; null when there was none.
     */
    @Transaction
    open fun deleteAndReturn(id: String): GalleryStateEntity? {
        val state = query(id)
        delete(id)
        return state
    }
}
