/*
 * Blocking store of GarlaVelJsonEntity rows keyed by id, with a replacing batch insert, a lookup
 * and a batch delete.
 */
package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import mobi.garlavel.data.entity.GarlaVelJsonEntity

@Dao
interface GarlaVelJsonEntityDao {

    /**
     * Null when nothing is stored under this id.
     */
    @Query("SELECT * FROM GarlaVelJsonEntity WHERE id = :id")
    fun query(id: String): GarlaVelJsonEntity?

    @Insert(onConflict = REPLACE)
    fun insert(entities: List<GarlaVelJsonEntity>)

    @Query("DELETE FROM GarlaVelJsonEntity WHERE id IN (:ids)")
    fun delete(ids: List<String>)
}
