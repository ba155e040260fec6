package payments

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf
import mobi.garlavel.inapp.BillingClientFactory
import mobi.garlavel.inapp.PurshaseFlowStatus

/**
 * The premium plans as the store sells them: once its billing client is connected, the details of
 * the premium subscriptions. A store that can't be reached, or answers with an error, offers no
 * plans. The paywall starts no purchase of its own, so the purchase status stays null.
 */
class PlayBillingManager(context: Context, billingClientFactory: BillingClientFactory) : BillingManager {

    private val client: BillingClient = billingClientFactory.createBillingClient(context) { _, _ -> }

    override val products: Flow<List<SkuDetails>> = callbackFlow {
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                    trySend(emptyList())
                    return
                }
                val params = SkuDetailsParams.newBuilder().setSkusList(PLAN_IDS).setType(BillingClient.SkuType.SUBS).build()
                client.querySkuDetailsAsync(params) { _, details -> trySend(details.orEmpty()) }
            }

            override fun onBillingServiceDisconnected() {
                trySend(emptyList())
            }
        })
        awaitClose { client.endConnection() }
    }

    override val purchaseFlowStatus: Flow<PurshaseFlowStatus?> = flowOf(null)

    private companion object {
        /**
         * The premium plan the features info dialog offers (its planId).
         */
        val PLAN_IDS = listOf("premium-subscription-plus-weekly-v1")
    }
}
