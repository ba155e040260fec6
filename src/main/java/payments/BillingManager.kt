package payments

import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.flow.Flow
import mobi.garlavel.inapp.PurshaseFlowStatus

/**
 * The store's side of the paywall: the subscription plans on sale and the status of the purchase
 * under way (null before any purchase; the codes are those of PurchaseFlowObserver).
 */
interface BillingManager {

    val products: Flow<List<SkuDetails>>

    val purchaseFlowStatus: Flow<PurshaseFlowStatus?>
}
