/*
 * Production BillingClientFactory that builds a BillingClient for the given context, sending every
 * purchase update to the passed listener, with pending purchases enabled.
 */
package mobi.garlavel.inapp

import android.content.Context

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener

import javax.inject.Singleton

@Singleton
class ProdBillingClientFactory : BillingClientFactory {
    override fun createBillingClient(context: Context, updateListener: PurchasesUpdatedListener): BillingClient =
        BillingClient
            .newBuilder(context)
            .apply {
                setListener(updateListener)
                enablePendingPurchases()
            }
            .build()
}
