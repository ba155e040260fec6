/*
 * Stores MyCommentedEntity by id, with a blocking lookup that gives null when the row is absent
 * and a replacing insert that waits for a subscriber.
 */
package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import io.reactivex.Completable
import mobi.garlavel.data.cache.entity.MyCommentedEntity

@Dao
interface MyCommentedEntityDao {

    @Query("SELECT * FROM MyCommentedEntity WHERE id = :id")
    fun getById(id: String): MyCommentedEntity?

    @Insert(onConflict = REPLACE)
    fun insert(entity: MyCommentedEntity): Completable
}
