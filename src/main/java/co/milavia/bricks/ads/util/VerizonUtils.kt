/*
 * Converts mediation-side values into Verizon SDK types. Error codes and gender strings go through
 * fixed mappings, and GDPR and CCPA consent are built into one DataPrivacy object. The helpers
 * keep no state.
 */
package co.`milavia`.bricks.ads.util

import co.`milavia`.bricks.privacy.GdprState
import com.verizon.ads.DataPrivacy
import com.verizon.ads.ErrorInfo
import com.verizon.ads.RequestMetadata
import nativeads.NativeErrorCode

internal object VerizonUtils {

    const val VERIZON_TIER_NAME = "Verizon HB"
    const val VERIZON_MREC_TIER_NAME = "Verizon HB Native MREC"
    const val VERIZON_COMMENTS_MREC_TIER_NAME = "Verizon HB Native Comments MREC"

    /**
     * Only codes -3, -2 and -1 get specific native codes. Any other value, for example 0 or 5,
     * falls back to UNSPECIFIED.
     */
    fun getNativeMopubError(errorInfo: ErrorInfo) = when (errorInfo.errorCode) {
        -3 -> NativeErrorCode.NETWORK_INVALID_REQUEST
        -2 -> NativeErrorCode.NETWORK_EXPIRED
        -1 -> NativeErrorCode.NETWORK_NO_FILL

        else -> {
            NativeErrorCode.UNSPECIFIED
        }
    }

    fun getVerizonGender(garlaVelGenderValue: String) = when (garlaVelGenderValue) {
        "male" -> RequestMetadata.Gender.MALE
        "female" -> RequestMetadata.Gender.FEMALE
        else -> RequestMetadata.Gender.UNKNOWN
    }

    fun makeDataPrivacy(
        gdprState: GdprState,
        ccpaConsentString: String?
    ): DataPrivacy {
        val privacyClient = DataPrivacy.Builder().apply {
            // The GDPR consent string is set only when consent is available, and the CCPA string
            // only when it is non-null. The contractual-agreement flag is always false.
            if (gdprState.isConsentAvailable) {
                setGdprConsent(gdprState.consentString)
            }
            ccpaConsentString?.let {
                setCcpaPrivacy(it)
            }
            setGdprContractualAgreement(false)
        }.build()
        return privacyClient
    }
}
