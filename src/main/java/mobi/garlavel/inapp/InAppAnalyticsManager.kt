/*
 * Each buy-click method fixes the product type and sku and hands the rest to trackStarted. The
 * item is the content id for a boost, the color for a nick subscription and null for the account
 * promotion. Accepted and backend-failed reports take price, currency, type, sku and title from
 * the store's SkuDetails, while a store failure knows only the response code. All prices go
 * through InAppUtils.getPriceForAnalytics, and all response codes through its error mappers.
 */
package mobi.garlavel.inapp

import com.android.billingclient.api.SkuDetails
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.inner.InnerEventsTracker

/**
 * Reports the steps of an in-app purchase: the tap on a buy button (transaction started), the
 * store accepting it, and a failure in the store or on the backend.
 */
@Singleton
class InAppAnalyticsManager @Inject constructor(
    private val innerEventsTracker: InnerEventsTracker
) {

    /**
     * priceAmount goes through the same conversion as SkuDetails.priceAmountMicros in the other
     * reports, so callers give it in that same unit.
     */
    fun trackByBoostMemeClick(priceAmount: Long, currencyCode: String, contentId: String) {
        trackStarted(priceAmount, currencyCode, TYPE_INAPP, BillingConstants.AppSku.CONTENT_BOOST, contentId)
    }

    fun trackBuyPromoteClick(priceAmount: Long, currencyCode: String) {
        trackStarted(priceAmount, currencyCode, TYPE_INAPP, BillingConstants.AppSku.PROMOTE_ACCOUNT, null)
    }

    fun trackByColorNickWeekClick(priceAmount: Long, currencyCode: String, color: String) {
        trackStarted(priceAmount, currencyCode, TYPE_SUBSCRIPTION, BillingConstants.AppSku.COLOR_NICK_SUBSCRIPTION_WEEK, color)
    }

    fun trackByColorNickMonthClick(priceAmount: Long, currencyCode: String, color: String) {
        trackStarted(priceAmount, currencyCode, TYPE_SUBSCRIPTION, BillingConstants.AppSku.COLOR_NICK_SUBSCRIPTION_MONTH, color)
    }

    fun trackTransactionAcceptedOnStore(skuDetails: SkuDetails, orderId: String) {
        innerEventsTracker.trackInAppTransactionAccepted(
            InAppUtils.getPriceForAnalytics(skuDetails.priceAmountMicros),
            skuDetails.priceCurrencyCode,
            skuDetails.type,
            skuDetails.sku,
            skuDetails.title,
            orderId,
            null
        )
    }

    /**
     * The store accepted the purchase but the backend refused it. The error is tagged as coming
     * from the backend and carries the mapped response code.
     */
    fun trackTransactionFailedOnBackend(skuDetails: SkuDetails, responseCode: Int, orderId: String) {
        innerEventsTracker.trackInAppTransactionError(
            InAppUtils.getPriceForAnalytics(skuDetails.priceAmountMicros),
            skuDetails.priceCurrencyCode,
            skuDetails.type,
            skuDetails.sku,
            skuDetails.title,
            orderId,
            InAppUtils.getBackendErrorForAnalytics(responseCode),
            ERROR_FROM_BACKEND,
            null
        )
    }

    /**
     * No product details are passed here, so only the mapped code and the store tag are sent.
     */
    fun trackTransactionFailedOnStore(responseCode: Int) {
        innerEventsTracker.trackInAppTransactionErrorNoSku(
            InAppUtils.getStoreErrorForAnalytics(responseCode),
            ERROR_FROM_STORE
        )
    }

    private fun trackStarted(priceAmount: Long, currencyCode: String, type: String, sku: String, item: String?) {
        innerEventsTracker.trackInAppTransactionStart(
            InAppUtils.getPriceForAnalytics(priceAmount),
            currencyCode,
            type,
            sku,
            item,
            null
        )
    }

    /**
     * Type labels for the started events, and the source labels for errors.
     */
    private companion object {
        const val TYPE_INAPP = "inapp"
        const val TYPE_SUBSCRIPTION = "subscription"
        const val ERROR_FROM_STORE = "store"
        const val ERROR_FROM_BACKEND = "backend"
    }
}
