/*
 * Shows the privacy dialog for an activity when the privacy state calls for it, and routes the
 * dialog's user actions. bind subscribes to PrivacyController's state and keeps states that are
 * applicable and not accepted. It waits for AppInstallationManager's installation stream, then on
 * the main thread asks PrivacyDialogFragmentFactory for a dialog and shows it. unbind disposes
 * that subscription. The onX methods take a PrivacyType and pair state changes on
 * PrivacyController with events on PrivacyAnalyticsTracker.
 */
package mobi.garlavel.privacy.common

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import co.`milavia`.bricks.extras.utils.UriUtils
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.Navigator
import mobi.garlavel.app.installation.AppInstallationManager
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.privacy.PrivacyController
import mobi.garlavel.privacy.PrivacyState
import mobi.garlavel.privacy.PrivacyType

@ActivityScope
class PrivacyDialogController @Inject constructor(
    private val screenCriterion: PrivacyScreenCriterion,
    private val analyticsTracker: PrivacyAnalyticsTracker,
    private val privacyController: PrivacyController,
    private val activity: FragmentActivity,
    private val dialogFactory: PrivacyDialogFragmentFactory,
    private val appInstallationManager: AppInstallationManager
) {

    private var subscription: Disposable? = null
    /**
     * Makes bind and unbind idempotent: a second bind adds no second subscription, and unbind
     * before bind does nothing.
     */
    private var isBound = false

    var wasPrivacyDialogShown: Boolean = false

    /**
     * Set once the controller is bound, that is, once a privacy dialog that is due can be shown.
     */
    private val ready = AtomicBoolean(false)

    fun readyFlag(): AtomicBoolean = ready

    /**
     * Returns the state unchanged. The installation value only holds the state back until the
     * installation stream emits.
     */
    private fun keepState(
        state: PrivacyState,
        @Suppress("UNUSED_PARAMETER") installation: String
    ): PrivacyState {
        return state
    }

    private fun isApplicableAndNotAccepted(it: PrivacyState) = it.isApplicable && !it.isAccepted

    /**
     * Emits the given state each time fetchedInstallationRx emits.
     */
    private fun fetchStateWithInstallation(
        controller: PrivacyDialogController,
        state: PrivacyState
    ): ObservableSource<PrivacyState> =
        controller.appInstallationManager.fetchedInstallationRx.map { keepState(state, it) }

    private fun showPrivacyDialog(controller: PrivacyDialogController, state: PrivacyState) {
        with(controller) {
            // The factory is called without fromSettings, so only its non-settings branches apply.
            // A null result means no dialog is shown.
            controller.dialogFactory
                .createPrivacyDialog(state)
                ?.showNowIfNeeded(activity, "mobi.garlavel.gdpr.PrivacyDialogFragment.TAG")
        }
    }

    fun bind() {
        if (isBound) {
            return
        }
        isBound = true
        val controller = this
        subscription = privacyController
            .getPrivacyState()
            .filter { isApplicableAndNotAccepted(it) }
            .flatMap { fetchStateWithInstallation(controller, it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showPrivacyDialog(controller, it)
            }
        // Set after the subscription is created, so anyone reading readyFlag sees true only once
        // states can reach the dialog.
        ready.set(true)
    }

    fun unbind() {
        if (!isBound) {
            return
        }
        isBound = false
        subscription.safeDispose()
        subscription = null
    }

    fun onAccept(type: PrivacyType) {
        // On the settings screen, acceptance is only tracked and is not passed to
        // PrivacyController.
        if (!screenCriterion.isSettings()) {
            privacyController.onAccept(type)
        }
        when (type) {
            // GDPR acceptance sends no analytics event from here.
            PrivacyType.GDPR -> Unit
            PrivacyType.CCPA -> analyticsTracker.trackCCPAAccepted()
            PrivacyType.PRIVACY -> analyticsTracker.trackPrivacyAccepted()
        }
    }

    fun onRefuse(type: PrivacyType) {
        when (type) {
            PrivacyType.GDPR -> Unit
            PrivacyType.CCPA -> analyticsTracker.trackCCPANotAccepted()
            PrivacyType.PRIVACY -> analyticsTracker.trackPrivacyNotAccepted()
        }
    }

    fun onResetPrivacy(type: PrivacyType) {
        // Passes the refusal to PrivacyController, then starts the splash screen intent from
        // Navigator.resetToSplash.
        privacyController.onRefuse(type)
        activity.startActivity(Navigator.resetToSplash(activity))
    }

    fun onRevise() {
        val url = activity.getString(R.string.privacy_policy_link)
        UriUtils.openInCustomTab(Uri.parse(url), activity)
    }

    fun onViewed(type: PrivacyType) {
        when (type) {
            PrivacyType.GDPR -> analyticsTracker.trackGDPRConsentDialogViewed()
            PrivacyType.CCPA -> analyticsTracker.trackCCPAViewed()
            PrivacyType.PRIVACY -> analyticsTracker.trackPrivacyViewed()
        }
    }
}
