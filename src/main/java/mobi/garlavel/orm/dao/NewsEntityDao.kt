package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import io.reactivex.Completable
import mobi.garlavel.data.entity.NewsTable

@Dao
interface NewsEntityDao {

    /**
     * In no particular order; ids with no row are left out.
     */
    @Query("SELECT * FROM NewsTable WHERE id IN (:ids)")
    fun getByIds(ids: List<Long>): List<NewsTable>

    @Insert(onConflict = REPLACE)
    fun insert(news: List<NewsTable>): Completable
}
