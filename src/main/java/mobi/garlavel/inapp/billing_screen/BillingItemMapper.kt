/*
 * Turns local, store and backend purchases into BillingAdapterItem rows; only the backend mapping
 * always marks a row active and gives it expiry text.
 */
package mobi.garlavel.inapp.billing_screen

import com.android.billingclient.api.Purchase
import mobi.garlavel.inapp.sku
import java.util.concurrent.TimeUnit
import mobi.garlavel.inapp.InAppPurchase
import mobi.garlavel.rest.inapps.ActivePurchase
import mobi.garlavel.util.DateUtils

object BillingItemMapper {

    /**
     * Active only when the purchase is validated; sku must be non-null or the !! throws.
     */
    fun map(inapp: InAppPurchase): BillingAdapterItem {
        return BillingAdapterItem(
            sku = inapp.sku!!,
            isActive = inapp.isValidated
        )
    }

    /** A store purchase kept on the device that the backend has not validated yet. */
    fun map(purchase: Purchase): BillingAdapterItem {
        return BillingAdapterItem(
            sku = purchase.sku,
            isActive = false
        )
    }

    /**
     * expireTimestamp is in seconds, so it is multiplied by 1000 before date formatting (1000 s
     * becomes 1000000 ms); the purchase type serves as the sku.
     */
    fun map(inapp: ActivePurchase): BillingAdapterItem {
        return BillingAdapterItem(
            sku = inapp.purchaseType,
            isActive = true,
            text = DateUtils.formatDateOnlyWithSlashes(TimeUnit.SECONDS.toMillis(inapp.expireTimestamp))
        )
    }
}
