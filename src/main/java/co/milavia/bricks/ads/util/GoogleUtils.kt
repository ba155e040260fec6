/*
 * Builds the AdMob network-extras bundle that carries the ads-personalization flag and the US
 * privacy string. It also translates Google ad request error codes into MoPub banner and native
 * codes. The two mutable flags are shared state that both bundle builders read at call time, so
 * they must be set before a request is built; changing them affects only requests built
 * afterwards. The CCPA helper fetches the consent string and mirrors it into the activity's
 * private preferences.
 */
package co.`milavia`.bricks.ads.util

import android.app.Activity
import android.content.Context
import android.os.Bundle
import co.`milavia`.bricks.ads.mopub.AdUtils
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.nativeads.NativeErrorCode

object GoogleUtils {

    var isGDPRApplicable = false
    /**
     * When true, this overrides isGDPRApplicable and forces personalized ads in both bundle
     * builders.
     */
    var isTargetingInGdprEnabled = false

    /**
     * This overload takes an AdManagerAdRequest.Builder and builds the same bundle as the
     * AdRequest.Builder overload below it.
     */
    fun addNetworkExtrasBundle(adRequestBuilder: AdManagerAdRequest.Builder, ccpaConsentString: String?): AdRequest.Builder {
        val builder = AdMobAdapter::class.java
        val bundle = Bundle().apply {
            // When targeting is enabled, npa is always 0; otherwise npa is 1 only when GDPR
            // applies, so flags false and true give 1.
            if (isTargetingInGdprEnabled) {
                putString("npa", "0")
            } else {
                // NPA stands for Non-Personalized Ads
                putString("npa", if (isGDPRApplicable) "1" else "0")
            }

            // IAB-USPrivacy
            ccpaConsentString?.let { putString("IABUSPrivacy_String", it) }
        }
        return adRequestBuilder.addNetworkExtrasBundle(builder, bundle)
    }

    fun addNetworkExtrasBundle(adRequestBuilder: AdRequest.Builder, ccpaConsentString: String?): AdRequest.Builder {
        val builder = AdMobAdapter::class.java
        val bundle = Bundle().apply {
            if (isTargetingInGdprEnabled) {
                putString("npa", "0")
            } else {
                // NPA stands for Non-Personalized Ads
                putString("npa", if (isGDPRApplicable) "1" else "0")
            }

            // IAB-USPrivacy
            ccpaConsentString?.let { putString("IABUSPrivacy_String", it) }
        }
        return adRequestBuilder.addNetworkExtrasBundle(builder, bundle)
    }

    /**
     * Null, or any value other than the exact lowercase strings, maps to 0.
     */
    fun getGoogleGender(garlaVelGenderValue: String?) =
        when (garlaVelGenderValue) {
            "male" -> 1
            "female" -> 2
            else -> 0
        }

    fun getIabCcpaConsentString(activity: Activity): String? {
        val iabCcpaConsentString = AdUtils.getIabCcpaConsentString(activity)
        val ccpaPrefs = activity.getPreferences(Context.MODE_PRIVATE)
        val editor = ccpaPrefs.edit()
        // Removing the key on null keeps a stale consent value from lingering; apply() writes the
        // change asynchronously.
        if (iabCcpaConsentString == null) {
            editor.remove("IABUSPrivacy_String")
        } else {
            editor.putString("IABUSPrivacy_String", iabCcpaConsentString)
        }
        editor.apply()
        return iabCcpaConsentString
    }

    /**
     * Any code outside these four maps to UNSPECIFIED.
     */
    fun getMoPubErrorCode(error: Int) =
        when (error) {
            AdRequest.ERROR_CODE_INTERNAL_ERROR -> MoPubErrorCode.INTERNAL_ERROR
            AdRequest.ERROR_CODE_INVALID_REQUEST -> MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR
            AdRequest.ERROR_CODE_NETWORK_ERROR -> MoPubErrorCode.NO_CONNECTION
            AdRequest.ERROR_CODE_NO_FILL -> MoPubErrorCode.NO_FILL
            else -> MoPubErrorCode.UNSPECIFIED
        }

    /**
     * This is the native counterpart, pairing the same four Google codes with NativeErrorCode
     * values.
     */
    fun getNativeMoPubErrorCode(error: Int) =
        when (error) {
            AdRequest.ERROR_CODE_INTERNAL_ERROR -> NativeErrorCode.SERVER_ERROR_RESPONSE_CODE
            AdRequest.ERROR_CODE_INVALID_REQUEST -> NativeErrorCode.NETWORK_INVALID_REQUEST
            AdRequest.ERROR_CODE_NETWORK_ERROR -> NativeErrorCode.CONNECTION_ERROR
            AdRequest.ERROR_CODE_NO_FILL -> NativeErrorCode.NETWORK_NO_FILL
            else -> NativeErrorCode.UNSPECIFIED
        }
}
