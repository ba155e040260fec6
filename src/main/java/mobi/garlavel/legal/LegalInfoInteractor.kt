/*
 * Opens the app's legal pages (terms, privacy policy, guidelines and FAQ) in a custom tab over the
 * injected activity, and reports which optional pages the config gives an address for. Addresses
 * are read from ConfigProvider.currentConfig into the companion. The privacy link is the
 * exception: it comes from a string resource. The open* methods only delegate to the matching
 * show* methods.
 */
package mobi.garlavel.legal

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import co.`milavia`.bricks.extras.utils.UriUtils
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.di.scope.ActivityScope

@ActivityScope
class LegalInfoInteractor
@Inject constructor(
    private val activity: Activity
) {
    companion object {
        /**
         * Companion values are read once, when the companion is first initialized, so later
         * changes to currentConfig are not seen here.
         */
        private val site = ConfigProvider.currentConfig.site
        val TOS = ConfigProvider.currentConfig.tos
        private val inappPrivacy = ConfigProvider.currentConfig.inappPrivacy
        val GUIDELINES = ConfigProvider.currentConfig.guidelines
        private val faq = ConfigProvider.currentConfig.faq

        @JvmStatic
        fun isFAQAvailable(): Boolean {
            // A null or empty address counts as unavailable.
            return !TextUtils.isEmpty(faq)
        }

        @JvmStatic
        fun isInAppPrivacyAvailable(): Boolean {
            return !TextUtils.isEmpty(inappPrivacy)
        }

        @JvmStatic
        fun isGuidelinesAvailable(): Boolean {
            return !TextUtils.isEmpty(GUIDELINES)
        }
    }

    /**
     * Which legal entries the support screen offers: those the config gives an address for.
     */
    object Flags {
        @JvmStatic
        fun isFaqEnabled(): Boolean = isFAQAvailable()

        @JvmStatic
        fun isGuidelinesEnabled(): Boolean = isGuidelinesAvailable()

        @JvmStatic
        fun isPrivacyEnabled(): Boolean = isInAppPrivacyAvailable()
    }

    fun openPrivacyPolicy() = showPrivacy()

    fun openQAndA() = showFAQ()

    fun openGuidelines() = showGuidelines()

    fun openTermsOfService() = showTos()

    fun showTos() {
        val url = Uri.parse(TOS)
        UriUtils.openInCustomTab(url, activity)
    }

    fun showPrivacy() {
        // Reads the string resource rather than inappPrivacy; isInAppPrivacyAvailable only reports
        // whether that config value is set.
        val url = Uri.parse(activity.getString(R.string.privacy_policy_link))
        UriUtils.openInCustomTab(url, activity)
    }

    fun showGuidelines() {
        val url = Uri.parse(GUIDELINES)
        UriUtils.openInCustomTab(url, activity)
    }

    fun showFAQ() {
        openUrl(faq)
    }

    private fun openUrl(url: String?) {
        // Only showFAQ goes through this check, so a null or empty FAQ address opens nothing.
        if (!TextUtils.isEmpty(url)) {
            val uri = Uri.parse(url!!)
            UriUtils.openInCustomTab(uri, activity)
        }
    }
}
