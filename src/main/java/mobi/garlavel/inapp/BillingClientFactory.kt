package mobi.garlavel.inapp

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * Makes the store billing client, so the client can be replaced where the store is not at hand.
 */
interface BillingClientFactory {
    fun createBillingClient(context: Context, updateListener: PurchasesUpdatedListener): BillingClient
}
