package mobi.garlavel.rest.gdpr

import com.google.gson.annotations.SerializedName

/**
 * What the server knows of the user's privacy choices, and which consents it still wants asked.
 */
class PrivacyStatus(
    @SerializedName("is_gdpr_accepted")
    val isGdprAccepted: Boolean = false,
    @SerializedName("show_gdpr_acceptance")
    val shouldShowGdprAcceptance: Boolean = false,
    @SerializedName("is_ccpa_accepted")
    val isCcpaAccepted: Boolean = false,
    @SerializedName("show_ccpa_acceptance")
    val shouldShowCcpaAcceptance: Boolean = false,
    @SerializedName("is_privacy_accepted")
    val isPrivacyAccepted: Boolean = false
)
