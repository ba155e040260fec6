/*
 * Keeps the phone state row: an insert replaces any row with the same key, and the read gives the
 * first row, or null when the table is empty.
 */
package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import mobi.garlavel.data.entity.elements.PhoneStateEntity

@Dao
interface PhoneStateDao {
    @Query("SELECT * FROM PhoneStateEntity LIMIT 1")
    fun fetchPhoneState(): PhoneStateEntity?

    @Insert(onConflict = REPLACE)
    fun insertPhoneState(phoneStateEntity: PhoneStateEntity)
}
