package mobi.garlavel.privacy

/**
 * Builds the app's [PrivacyController].
 */
interface PrivacyControllerFactory {
    fun createPrivacyController(): PrivacyController
}
