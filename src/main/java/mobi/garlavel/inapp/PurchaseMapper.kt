/*
 * Converts between stored InAppPurchaseEntity records and Purchase objects by packing the original
 * JSON and signature into one '|'-joined data string.
 */
package mobi.garlavel.inapp

import com.android.billingclient.api.Purchase

import mobi.garlavel.domain.mappers.Mapper
import mobi.garlavel.inapp.entity.InAppPurchaseEntity

class PurchaseMapper : Mapper<InAppPurchaseEntity, Purchase> {
    override fun map(from: InAppPurchaseEntity?): Purchase? {
        // A null entity or null data gives null; the first part becomes the JSON, the second the
        // signature.
        from?.data?.split('|')?.let {
            return Purchase(it[0], it[1])
        }
        return null
    }

    override fun mapBack(from: Purchase?): InAppPurchaseEntity {
        // The input must be non-null.
        return from!!.run {
            InAppPurchaseEntity(
                orderId,
                sku,
                originalJson + "|" + signature,
                false
            )
        }
    }
}
