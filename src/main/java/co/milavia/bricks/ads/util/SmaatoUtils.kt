/*
 * Bridges mediation-side data and the Smaato SDK with stateless helpers, so calls can come in any
 * order. A bid unique id read from extras becomes Smaato request parameters. Smaato banner errors
 * become MoPub or native error codes, and gender and GDPR values are passed on in the form each
 * side expects.
 */
package co.`milavia`.bricks.ads.util

import android.content.Context
import androidx.annotation.VisibleForTesting
import co.`milavia`.bricks.ads.mopub.AdUtils
import co.`milavia`.bricks.privacy.GdprState
import com.mopub.mobileads.MoPubErrorCode
import com.smaato.sdk.banner.widget.BannerError
import com.smaato.sdk.core.Gender
import com.smaato.sdk.core.repository.AdRequestParams
import nativeads.NativeErrorCode

object SmaatoUtils {

    const val SMAATO_BIDDING_BANNER_TIER_NAME = "Smaato HB"
    const val SMAATO_BIDDING_COMMENTS_MREC_TIER_NAME = "Smaato HB Native Comments MREC"
    const val SMAATO_BIDDING_MREC_TIER_NAME = "Smaato HB Native MREC"

    @VisibleForTesting
    const val SMAATO_BID_UNIQUE_ID = "sma_ub_unique_id"

    /**
     * True only when the extras hold a non-empty String under SMAATO_BID_UNIQUE_ID. A missing key
     * or a value of another type gives false; for example, an Int 5 stored there gives false.
     */
    fun checkBiddingId(localExtras: Map<String, Any>): Boolean {
        return (localExtras[SMAATO_BID_UNIQUE_ID] as? String ?: "").isNotEmpty()
    }

    /**
     * Returns null when the id is missing or not a String, or when setUBUniqueId returns null. Any
     * String value, even one that checkBiddingId rejects, is passed to the builder.
     */
    fun createAdRequestParam(extras: Map<String, Any?>): AdRequestParams? =
        (extras[SMAATO_BID_UNIQUE_ID] as? String)?.let { uniqueId ->
            val builder: AdRequestParams.Builder = AdRequestParams.builder()
            builder.setUBUniqueId(uniqueId)?.build()
        }

    fun getBannerMoPubErrorCode(bannerError: BannerError) = when (bannerError) {
        BannerError.NO_AD_AVAILABLE -> MoPubErrorCode.NETWORK_NO_FILL
        BannerError.INVALID_REQUEST -> MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR
        BannerError.NETWORK_ERROR -> MoPubErrorCode.NETWORK_INVALID_STATE
        BannerError.INTERNAL_ERROR -> MoPubErrorCode.INTERNAL_ERROR
        BannerError.CREATIVE_RESOURCE_EXPIRED -> MoPubErrorCode.EXPIRED
        // An unloaded ad is reported as no fill, the same code as NO_AD_AVAILABLE.
        BannerError.AD_UNLOADED -> MoPubErrorCode.NETWORK_NO_FILL
        BannerError.CACHE_LIMIT_REACHED -> MoPubErrorCode.TOO_MANY_REQUESTS
    }

    fun getNativeMoPubErrorCode(bannerError: BannerError) = when (bannerError) {
        BannerError.NO_AD_AVAILABLE -> NativeErrorCode.NETWORK_NO_FILL
        BannerError.INVALID_REQUEST -> NativeErrorCode.NETWORK_INVALID_REQUEST
        BannerError.NETWORK_ERROR -> NativeErrorCode.CONNECTION_ERROR
        BannerError.INTERNAL_ERROR -> NativeErrorCode.NETWORK_INVALID_STATE
        BannerError.CREATIVE_RESOURCE_EXPIRED -> NativeErrorCode.NETWORK_EXPIRED
        BannerError.AD_UNLOADED -> NativeErrorCode.NETWORK_INVALID_STATE
        BannerError.CACHE_LIMIT_REACHED -> NativeErrorCode.CACHE_LIMIT_REACHED
    }

    /**
     * Only the exact lowercase strings "male" and "female" match, so "Male" or any other value
     * becomes OTHER.
     */
    fun getSmaatoGender(garlaVelGenderValue: String) = when (garlaVelGenderValue) {
        "male" -> Gender.MALE
        "female" -> Gender.FEMALE
        else -> Gender.OTHER
    }

    fun setIABGDPRValues(context: Context, gdprState: GdprState) {
        AdUtils.setIABGDPRValues(context, gdprState)
    }
}
