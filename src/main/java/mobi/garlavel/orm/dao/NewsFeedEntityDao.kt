/*
 * Stores NewsFeedEntity by id, with a blocking lookup that returns null when the row is absent and
 * a replacing insert that runs only once its Completable is subscribed.
 */
package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import io.reactivex.Completable
import mobi.garlavel.data.cache.entity.NewsFeedEntity

@Dao
interface NewsFeedEntityDao {

    @Query("SELECT * FROM NewsFeedEntity WHERE id = :id")
    fun getById(id: String): NewsFeedEntity?

    @Insert(onConflict = REPLACE)
    fun insert(entity: NewsFeedEntity): Completable
}
