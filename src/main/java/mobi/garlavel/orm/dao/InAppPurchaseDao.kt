package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import mobi.garlavel.inapp.entity.InAppPurchaseEntity

/**
 * The store purchases the app keeps until the backend has validated them and they are consumed.
 */
@Dao
interface InAppPurchaseDao {

    @Query("SELECT * FROM InAppPurchaseEntity")
    fun getAll(): List<InAppPurchaseEntity>

    @Query("SELECT * FROM InAppPurchaseEntity WHERE isValidated = :isValidated")
    fun getByValidated(isValidated: Boolean): List<InAppPurchaseEntity>

    @Query("SELECT * FROM InAppPurchaseEntity WHERE sku = :sku LIMIT 1")
    fun getBySku(sku: String): InAppPurchaseEntity?

    /**
     * A purchase already kept (same order) is left as it is, with its validation state.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(purchases: List<InAppPurchaseEntity>)

    @Query("UPDATE InAppPurchaseEntity SET isValidated = 1 WHERE orderId = :orderId")
    fun markAsValidated(orderId: String)

    @Query("DELETE FROM InAppPurchaseEntity WHERE orderId = :orderId")
    fun delete(orderId: String)
}
