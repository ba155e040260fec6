package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import mobi.garlavel.data.entity_new.CommentEntity

@Dao
interface CommentCacheEntityDao {

    @Insert(onConflict = REPLACE)
    fun insert(comments: List<CommentEntity>)

    /**
     * In no particular order; ids with no row are left out.
     */
    @Query("SELECT * FROM CommentEntity WHERE id IN (:ids)")
    fun query(ids: List<String>): List<CommentEntity>?
}
