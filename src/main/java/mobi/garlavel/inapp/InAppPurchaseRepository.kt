package mobi.garlavel.inapp

import com.android.billingclient.api.Purchase
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.inapp.entity.InAppPurchaseEntity
import mobi.garlavel.orm.dao.InAppPurchaseDao

/**
 * Keeps the store purchases until the backend has validated them and they are consumed, with
 * whether the backend has validated each. A purchase is known by its order id.
 */
@Singleton
class InAppPurchaseRepository @Inject constructor(
    private val dao: InAppPurchaseDao
) {

    /**
     * Keeps the purchases not kept yet, as not validated.
     */
    fun saveList(purchases: List<Purchase>) {
        dao.insertAll(purchases.map { InAppPurchaseEntity(it.orderId, it.sku, it.originalJson, false) })
    }

    fun getBySku(sku: String): Purchase? = dao.getBySku(sku)?.toPurchase()

    /**
     * The kept purchases whose validation state is the one given.
     */
    fun fetchWithValidated(isValidated: Boolean): List<Purchase> =
        dao.getByValidated(isValidated).map { it.toPurchase() }

    fun fetchUnvalidated(): List<Purchase> = fetchWithValidated(false)

    fun markAsValidated(orderId: String) {
        dao.markAsValidated(orderId)
    }

    fun delete(orderId: String) {
        dao.delete(orderId)
    }

    private fun InAppPurchaseEntity.toPurchase(): Purchase = Purchase(data, PURCHASE_SIGNATURE)

    private companion object {
        /**
         * The signature is not kept: the backend validates the receipt itself.
         */
        const val PURCHASE_SIGNATURE = ""
    }
}
