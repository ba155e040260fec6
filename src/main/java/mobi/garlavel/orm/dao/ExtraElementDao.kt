/*
 * Saves extra elements and reads one back by its elementType string, blocking on the caller's
 * thread.
 */
package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import mobi.garlavel.data.entity.elements.ExtraElementEntity

@Dao
interface ExtraElementDao {
    /**
     * A saved element replaces any stored row with the same key.
     */
    @Insert(onConflict = REPLACE)
    fun insert(extraElementEntities: List<ExtraElementEntity>)

    /**
     * Null when no element of this type is stored.
     */
    @Query("SELECT * FROM ExtraElementEntity WHERE elementType = :elementType LIMIT 1")
    fun query(elementType: String): ExtraElementEntity?
}
