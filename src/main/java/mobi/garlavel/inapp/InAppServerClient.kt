/*
 * Talks to the server for purchase validation and boost-content checks, deriving each request's
 * purchase type and item from the SKU and the preference cache. makePurchase sends a
 * base64-encoded receipt. performCheckContent asks whether the content exists and can be boosted,
 * and onPurchaseCompleted clears the cached boost content id. For content_boost the item is that
 * cached id, so makePurchase and performCheckContent must run before onPurchaseCompleted.
 */
package mobi.garlavel.inapp

import co.`milavia`.bricks.SoftAssert
import com.android.billingclient.api.Purchase
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.rest.retrofit.Retrofit

@Singleton
class InAppServerClient(private val retrofit: Retrofit, private val inAppsPrefsCache: InAppsPrefsCache, private val contentApi: GarlaVelRestRequestRx.Content) {

    /**
     * The injected constructor fixes contentApi to GarlaVelRestRequestRx.Content; the primary one
     * lets it be replaced.
     */
    @Inject
    constructor(
            retrofit: Retrofit,
            inAppsPrefsCache: InAppsPrefsCache) : this(
            retrofit,
            inAppsPrefsCache,
            GarlaVelRestRequestRx.Content
    )

    private val RECEIPT_TYPE_GOOGLE = "google"

    fun makePurchase(receipt: String, sku: String, orderId: String): Observable<RestResponse<Void>> =
            retrofit.rest.value.makePurchase(
                    InAppUtils.convertToBase64(receipt),
                    RECEIPT_TYPE_GOOGLE,
                    getPurchaseType(sku),
                    getPurchaseItem(sku),
                    orderId)

    /**
     * The colored-nick and promote SKUs need no local cleanup. Unknown SKUs are reported through
     * SoftAssert.
     */
    fun onPurchaseCompleted(sku: String) {
        when (sku) {
            "color_nick_subscription_month", "color_nick_subscription_week", "promote_account" -> {
            }
            "content_boost" -> inAppsPrefsCache.clearLastBoostedContentId()
            else -> SoftAssert.fail("unsupported sku $sku")
        }
    }

    /**
     * getPurchaseItem must return non-null here, or the !! throws before any request is made. Any
     * request error becomes CheckContentInfo(false, false).
     */
    fun performCheckContent(sku: String): Observable<CheckContentInfo> =
            contentApi.getContentRx(getPurchaseItem(sku)!!)
                    .map { it.mapContent() }
                    .onErrorReturn { it.asCheckContentInfo() }
                    .toObservable()

    /**
     * Example: a content_boost purchase with no cached content id gives null, so this returns
     * false.
     */
    fun canMakePurchase(purchase: Purchase): Boolean {
        val purchaseItem = getPurchaseItem(purchase.sku)
        return !purchaseItem.isNullOrEmpty()
    }

    /**
     * Both colored-nick SKUs share the nick_color type. An unknown SKU passes through
     * SoftAssert.fail and ends in the empty string.
     */
    private fun getPurchaseType(sku: String): String {
        when (sku) {
            "color_nick_subscription_month", "color_nick_subscription_week" -> return "nick_color"
            "content_boost" -> return "content_boost"
            "promote_account" -> return "promote_account"
            else -> SoftAssert.fail("unsupported sku $sku")
        }

        return ""
    }

    private fun getPurchaseItem(sku: String): String? {
        when (sku) {
            "color_nick_subscription_month", "color_nick_subscription_week" -> return inAppsPrefsCache.getLastChoosenGarviVo()
            "content_boost" -> return inAppsPrefsCache.lastBoostedContentId
            "promote_account" -> return "promote_account"
            else -> SoftAssert.fail("unsupported sku $sku")
        }

        return null
    }
}

/**
 * Status 200 gives true as the first value and canBeBoosted as the second. Any other status gives
 * false, false.
 */
private fun RestResponse<*>.mapContent() =
        when {
            status == 200 && (data as GarlaVel).canBeBoosted -> CheckContentInfo(true, true)
            status == 200 && !(data as GarlaVel).canBeBoosted -> CheckContentInfo(true, false)
            else -> CheckContentInfo(false, false)
        }

private fun Throwable.asCheckContentInfo() =
        CheckContentInfo(false, false)
