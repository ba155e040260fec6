/*
 * Converts between the stored purchase row and the InAppPurchase model, copying the four fields
 * one to one in both directions.
 */
package mobi.garlavel.inapp.entity.mapper

import mobi.garlavel.domain.mappers.Mapper
import mobi.garlavel.inapp.InAppPurchase
import mobi.garlavel.inapp.entity.InAppPurchaseEntity

class InAppPurchaseEntityMapper : Mapper<InAppPurchaseEntity?, InAppPurchase?> {
    override fun map(from: InAppPurchaseEntity?): InAppPurchase? {
        return if (from == null) {
            // A null input gives null instead of an error, so an absent row or purchase can be
            // passed straight through.
            null
        } else InAppPurchase(from.orderId, from.sku, from.data, from.isValidated)
    }

    override fun mapBack(from: InAppPurchase?): InAppPurchaseEntity? {
        return if (from == null) {
            null
        } else InAppPurchaseEntity(from.orderId, from.sku, from.data, from.isValidated)
    }
}
