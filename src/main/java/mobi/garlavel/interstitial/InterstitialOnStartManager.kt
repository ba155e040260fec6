package mobi.garlavel.interstitial

import android.content.Intent
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.ads.interstitial.InterstitialAdController
import mobi.garlavel.app.session.UISessionDataManager
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.gallery.dialog.GalleryDialogsController

/**
 * Decides whether an interstitial ad may be shown when the user comes back to the app (the
 * interstitial on start experiment), and follows that ad while it loads and shows.
 *
 * The user really left the app when an outgoing intent was not held back, or when a screen forces
 * it (the app icon onboarding); a new start after that, in a new UI session, may show the ad. No
 * ad is shown while onboarding popups were shown on this start, or while the gallery has dialogs
 * of its own to show. While the ad loads or shows, the gallery stays frozen.
 */
@Singleton
class InterstitialOnStartManager @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) : UISessionDataManager {

    /**
     * Set when onboarding popups were shown on this start; no ad then.
     */
    var wasPopupsOnStart: Boolean = false

    private var appLeft = false
    private var newStart = false
    private var sessionExpired = false
    private var galleryDialogsController: GalleryDialogsController? = null

    /**
     * True while an ad loads or shows over the gallery.
     */
    var isGalleryFrozen: Boolean = false
        private set

    /**
     * The monitor held the intent back (a suspicious ad redirect) or let it leave the app.
     */
    fun setAppLeftIfNeeded(intercepted: Boolean, intent: Intent) {
        if (!intercepted) {
            appLeft = true
        }
    }

    fun setForceAppLeft() {
        appLeft = true
    }

    /**
     * A start intent reached the app.
     */
    fun onNewIntent(intent: Intent) {
        newStart = true
    }

    override fun onSessionValidated(isFromAuth: Boolean) {
        sessionExpired = false
    }

    override fun onSessionExpired(isFromAuth: Boolean) {
        if (!isFromAuth) {
            sessionExpired = true
            wasPopupsOnStart = false
        }
    }

    fun attachGalleryDialogsController(controller: GalleryDialogsController) {
        galleryDialogsController = controller
    }

    fun detachGalleryDialogsController() {
        galleryDialogsController = null
    }

    /**
     * True when this start may show the interstitial: the experiment is on, the user had left
     * the app (or the session expired, for the expired-session variant), and nothing else is
     * shown on this start.
     */
    fun needShowInterstitial(): Boolean {
        val experiment = appExperimentsHelper.interstitialOnStartExperiment
        if (!experiment.isInterstitialOnStartEnabled() || !newStart) {
            return false
        }
        val cameBack = appLeft || (experiment.showWithExpiredSession && sessionExpired)
        return cameBack && !wasPopupsOnStart && galleryDialogsController?.hasDialogsToShow() != true
    }

    fun onInterstitialLoadingStarted() {
        newStart = false
        isGalleryFrozen = true
    }

    fun onAdShown(adController: InterstitialAdController) {
        appLeft = false
        isGalleryFrozen = true
    }

    /**
     * The ad was closed or given up; the next one needs a new leave.
     */
    fun onInterstitialFinished(adController: InterstitialAdController) {
        appLeft = false
        unfreeze()
    }

    fun unfreeze() {
        isGalleryFrozen = false
    }
}
