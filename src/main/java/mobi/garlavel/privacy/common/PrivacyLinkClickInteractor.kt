/*
 * Handles taps on the links in privacy texts. Most targets open a URL in a Custom Tab through
 * onLinkClicked, taking it from string resources or a fixed address. The privacy link defers to
 * LegalInfoInteractor, and the mail link starts an email intent. Customize tracks the tap and
 * moves the GDPR view model to its details page.
 */
package mobi.garlavel.privacy.common

import android.app.Activity
import android.net.Uri
import co.`milavia`.bricks.extras.os.IntentsMonitor
import co.`milavia`.bricks.extras.utils.UriUtils
import com.dmitriy.tarasov.android.intents.IntentUtils
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.legal.LegalInfoInteractor
import mobi.garlavel.privacy.gdpr.IabGdprViewModel

@FragmentScope
class PrivacyLinkClickInteractor @Inject constructor(
    private val activity: Activity,
    private val analyticsTracker: PrivacyAnalyticsTracker,
    private val viewModel: IabGdprViewModel,
    private val legalInfoInteractor: LegalInfoInteractor
) {

    fun onPrivacyClicked() {
        legalInfoInteractor.showPrivacy()
    }

    fun onNonTcfVendorsClicked() {
        onLinkClicked(activity.getString(R.string.privacy_gdpr_vendors_non_tcf_link))
    }

    fun onCcpaPrivacyClicked() {
        onLinkClicked(activity.getString(R.string.ccpa_privacy_path))
    }

    fun onCcpaOptOutPrivacyClicked() {
        onLinkClicked("https://www.iabprivacy.com/optout.html")
    }

    fun onSupportMailClicked() {
        // The email intent has an empty subject and body, and is passed to
        // IntentsMonitor.guardIntent before startActivity.
        activity.startActivity(
            IntentUtils
                .sendEmail(activity.getString(R.string.support_garlavel_email), "", "")
                .also(IntentsMonitor::guardIntent)
        )
    }

    fun onCustomizeClicked() {
        // Tracks the tap before the page switch.
        analyticsTracker.trackGDPRCustomizeTapped()
        viewModel.moveTo(DETAILS_PAGE_INDEX)
    }

    fun onVendorsClicked() {
        onLinkClicked(activity.getString(R.string.privacy_gdpr_vendors_link))
    }

    /**
     * Parses the string as a Uri and opens it in a Custom Tab hosted by the injected activity.
     */
    fun onLinkClicked(url: String) {
        UriUtils.openInCustomTab(Uri.parse(url), activity)
    }

    private companion object {
        // Page of the GDPR view model that shows the customization details
        private const val DETAILS_PAGE_INDEX = 1
    }
}
