package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import io.reactivex.Completable
import mobi.garlavel.data.entity.CommentedContentTable

@Dao
interface CommentedContentDao {

    /**
     * In no particular order; ids with no row are left out.
     */
    @Query("SELECT * FROM CommentedContentTable WHERE id IN (:ids)")
    fun fetchItemsByIds(ids: List<String>): List<CommentedContentTable>

    @Insert(onConflict = REPLACE)
    fun insert(items: List<CommentedContentTable>): Completable
}
