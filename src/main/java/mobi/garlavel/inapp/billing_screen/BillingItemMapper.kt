package mobi.garlavel.inapp.billing_screen

import java.util.concurrent.TimeUnit
import mobi.garlavel.inapp.InAppPurchase
import mobi.garlavel.rest.inapps.ActivePurchase
import mobi.garlavel.util.DateUtils

object BillingItemMapper {

    fun map(inapp: InAppPurchase): BillingAdapterItem {
        return BillingAdapterItem(
            sku = inapp.sku!!,
            isActive = inapp.isValidated
        )
    }

    fun map(inapp: ActivePurchase): BillingAdapterItem {
        return BillingAdapterItem(
            sku = inapp.purchaseType,
            isActive = true,
            text = DateUtils.formatDateOnlyWithSlashes(TimeUnit.SECONDS.toMillis(inapp.expireTimestamp))
        )
    }
}
