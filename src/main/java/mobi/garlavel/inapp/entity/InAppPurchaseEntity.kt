/*
 * Room table row for one purchase, keyed by order id, holding the SKU, the raw data and a
 * validation flag.
 */
package mobi.garlavel.inapp.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import co.`milavia`.bricks.DontObfuscate

@DontObfuscate
@Entity
data class InAppPurchaseEntity(
        @PrimaryKey val orderId: String,
        var sku: String,
        var data: String,
        var isValidated: Boolean
)
