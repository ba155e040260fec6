/*
 * Holds two values in memory, which reset to their defaults in a new process and are changed only
 * through the static setters.
 */
package rtb

/**
 * Settings sent with every bid request.
 */
object SdkSettings {
    var isTestMode: Boolean = false
        private set
    var gdprConsent: String? = null
        private set

    @JvmStatic
    fun setTestMode(testMode: Boolean) {
        isTestMode = testMode
    }

    @JvmStatic
    fun setGdprConsent(consent: String?) {
        gdprConsent = consent
    }
}
