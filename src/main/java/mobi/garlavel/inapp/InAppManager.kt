/*
 * Wraps the billing client, the local purchase repository and the preference cache in one
 * singleton that starts purchases, reports whether new purchases may proceed, and builds display
 * prices. Every buy call goes through buySku. For a content boost it first stores the target
 * content id in the cache, then returns the client's purchase-flow LiveData, and callers detach
 * from it through removeFlowObserver. Price getters read the client's SKU detail list on each
 * call. The boost price also checks the repository and cache, so a paid boost with no content id
 * is offered as free.
 */
package mobi.garlavel.inapp

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.R

@Singleton
class InAppManager @Inject constructor(
    private val billingClient: GarlaVelBillingClient,
    private val inAppRepository: InAppPurchaseRepository,
    private val inAppsPrefsCache: InAppsPrefsCache,
    private val context: Context
) {
    /**
     * Connections start when the singleton is built, before any buy or price call reaches the
     * client.
     */
    init {
        billingClient.startDataSourceConnections()
    }

    //region buying
    fun buyContentBoost(activity: Activity, contentId: String, forFree: Boolean = false) =
        buySku(activity, "content_boost", forFree, contentId)

    fun buyPromoteAccount(activity: Activity) = buySku(activity, "promote_account", false)

    fun buyColoredNickWeek(activity: Activity) = buySku(activity, "color_nick_subscription_week", false)

    fun buyColoredNickMonth(activity: Activity) = buySku(activity, "color_nick_subscription_month", false)
    //endregion

    //region checks
    fun isReady() = billingClient.isAvailableForPurchases

    /**
     * True when there are no unvalidated transactions, or when one of them is a content boost and
     * the cache holds no last boosted content id (null or empty). Any other unvalidated
     * transaction makes this false.
     */
    fun isTransactionsEnabled(): Boolean {
        val unvalidatedTransactions = inAppRepository.fetchUnvalidated()
        val isLastBoostedContentPresent =
            unvalidatedTransactions.firstOrNull { it.sku == "content_boost" } != null &&
                    inAppsPrefsCache.lastBoostedContentId.isNullOrEmpty()
        return isLastBoostedContentPresent || unvalidatedTransactions.isEmpty()
    }

    /**
     * Same boost-without-content test over the records fetched with validated = false.
     * getBoostContentPrice uses it to switch to the free price.
     */
    fun isBoostTransactionWithoutContentPresent() =
        inAppRepository.fetchWithValidated(false).any { it.sku == "content_boost" } &&
                inAppsPrefsCache.lastBoostedContentId.isNullOrEmpty()

    fun isUnvalidatedColoredNickTransactionPresent(): Boolean {
        val validatedTransactions =
            inAppRepository.fetchWithValidated(false)
        return validatedTransactions.any { it.sku == "color_nick_subscription_month" || it.sku == "color_nick_subscription_week" }
    }
    //endregion

    //region prices
    val promoteAccountPrice: PriceInfo get() {
        val skuDetails = billingClient.skuDetailsList
        val sku = skuDetails?.firstOrNull { it.sku == "promote_account" }

        return PriceInfo(sku?.price ?: "", false, sku?.priceCurrencyCode ?: "", sku?.priceAmountMicros ?: 0L)
    }

    fun getBoostContentPrice(): PriceInfo {
        var price: String
        var free = false
        var currencyCode = ""
        var priceAmountMicros = 0L

        val skuDetails = billingClient.skuDetailsList
        val sku = skuDetails?.firstOrNull { it.sku == "content_boost" }
        price = sku?.price ?: ""
        currencyCode = sku?.priceCurrencyCode ?: ""
        priceAmountMicros = sku?.priceAmountMicros ?: 0L

        // Example: a content_boost record fetched with validated = false plus an empty
        // lastBoostedContentId turn the listed price into the localized free label with free =
        // true. Currency and micros keep their list values.
        if (isBoostTransactionWithoutContentPresent()) {
            price = context.getString(R.string.iap_free)
            free = true
        }

        return PriceInfo(price, free, currencyCode, priceAmountMicros)
    }

    fun getColoredNickPriceMonth(): PriceInfo {
        val skuDetails = billingClient.skuDetailsList
        val sku = skuDetails?.firstOrNull { it.sku == "color_nick_subscription_month" }

        return PriceInfo(sku?.price ?: "", false, sku?.priceCurrencyCode ?: "", sku?.priceAmountMicros ?: 0L)
    }

    fun getColoredNickPriceWeek(): PriceInfo {
        val skuDetails = billingClient.skuDetailsList
        val sku = skuDetails?.firstOrNull { it.sku == "color_nick_subscription_week" }

        return PriceInfo(sku?.price ?: "", false, sku?.priceCurrencyCode ?: "", sku?.priceAmountMicros ?: 0L)
    }
    //endregion

    private fun buySku(activity: Activity, sku: String, isForce: Boolean, attachment: String? = null): LiveData<PurshaseFlowStatus> {
        if (sku == "content_boost") {
            // The content id is stored before the client starts the flow. A null attachment for
            // this SKU throws here.
            inAppsPrefsCache.saveLastBoostedContentId(attachment!!)
        }
        billingClient.buySku(activity, sku, isForce)

        // The client's purchaseFlowStatusLiveData is returned for every SKU, and
        // removeFlowObserver detaches from that same property.
        return billingClient.purchaseFlowStatusLiveData
    }

    fun removeFlowObserver(observer: Observer<PurshaseFlowStatus>) {
        billingClient.purchaseFlowStatusLiveData.removeObserver(observer)
    }

    data class PriceInfo(val price: String, val isFree: Boolean, val currencyCode: String, val priceAmount: Long)
}
