package consent

/**
 * The user's TCF consent string and purposes consents as last taken from the privacy state, for
 * the ad requests built later; null until the first state arrives.
 */
object ConsentHolder {
    @Volatile
    private var consent: String? = null

    @Volatile
    private var purposesConsent: String? = null

    @JvmStatic
    fun setConsent(consent: String?) {
        this.consent = consent
    }

    @JvmStatic
    fun getConsent(): String? = consent

    @JvmStatic
    fun setPurposesConsent(purposesConsent: String?) {
        this.purposesConsent = purposesConsent
    }

    @JvmStatic
    fun getPurposesConsent(): String? = purposesConsent
}
