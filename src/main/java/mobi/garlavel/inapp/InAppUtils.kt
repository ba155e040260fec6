/*
 * Stateless helpers for in-app purchases: matching a purchase to its product details, Base64
 * encoding, deciding whether a product may be bought now, and turning store codes, backend HTTP
 * codes and micro prices into analytics values. The availability check reads the same preference
 * key that InAppsPrefsCache writes for boosted content.
 */
package mobi.garlavel.inapp

import android.util.Base64

import co.`milavia`.bricks.Assert

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

import mobi.garlavel.app.prefs.Prefs

/**
 * The product of a purchase: the app sells one product per purchase.
 */
val Purchase.sku: String
    get() = skus.first()

object InAppUtils {

    // Returns the first entry whose sku equals the purchase's first sku, or null when the list is
    // null or nothing matches; Purchase.sku calls first(), so a purchase with an empty skus list
    // throws here.
    fun getSkuDetails(
        purchase: Purchase,
        skuDetailsList: List<SkuDetails>?
    ): SkuDetails? {
        var skuDetails: SkuDetails? = null
        skuDetailsList?.let {
            for (details in it) {
                if (purchase.sku == details.sku) {
                    skuDetails = details
                    break
                }
            }
        }
        return skuDetails
    }

    // Encodes the string's bytes, in Kotlin's default UTF-8, with Android's DEFAULT Base64 flags.
    fun convertToBase64(string: String): String {
        return Base64.encodeToString(string.toByteArray(), Base64.DEFAULT)
    }

    fun validateSkuPurchaseAvailability(sku: String): Boolean {
        // The two subscription skus and "promote_account" are always allowed; "content_boost" is
        // allowed only while a boosted content id is stored, the value
        // InAppsPrefsCache.saveLastBoostedContentId writes and clearLastBoostedContentId removes.
        return when (sku) {
            "color_nick_subscription_month",
            "color_nick_subscription_week",
            "promote_account",
            -> true
            "content_boost" -> Prefs.instance().getString("mobi.garlavel.app.Prefs.BOOSTED_CONTENT_ID_KEY", null) != null
            else -> {
                // Any other sku reaches Assert.fail; if that returns, the sku is reported as
                // unavailable.
                Assert.fail("Wrong sku")
                false
            }
        }
    }

    fun getStoreErrorForAnalytics(errorCode: Int): String {
        // Unlisted codes, OK included, map to "error", the same string that ERROR gives.
        return when (errorCode) {
            BillingClient.BillingResponseCode.USER_CANCELED -> "user_canceled"
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> "service_unavailable"
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "billing_unavailable"
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "item_unavailable"
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "developer_error"
            BillingClient.BillingResponseCode.ERROR -> "error"
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "item_already_owned"
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "item_not_owned"
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "feature_not_supported"
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> "service_disconnected"
            else -> "error"
        }
    }

    fun getBackendErrorForAnalytics(httpCode: Int): String {
        // Known backend codes get a name; any other code is sent as its number, e.g. 403 becomes
        // "403".
        return when (httpCode) {
            422 -> "invalid_purchase_item"
            417 -> "invalid_purchase_payload"
            500 -> "backend_unavailable"
            409 -> "re_purchase_with_same_transaction"
            400 -> "unsupported_receipt_type"
            402 -> "store_refused_transaction"
            504 -> "store_unavailable"
            else -> httpCode.toString()
        }
    }

    fun getPriceForAnalytics(priceMicros: Long): Int {
        // Integer division truncates, e.g. 1_990_000 and 1_999_999 both give 199.
        return (priceMicros / 10000).toInt()
    }
}
