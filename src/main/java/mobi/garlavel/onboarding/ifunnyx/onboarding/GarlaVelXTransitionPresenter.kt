/*
 * Drives the transition onboarding screen. On attach it picks one of two close controls, shown
 * only in soft mode, and binds the main button. A close tap, a failed launch, or reappearing after
 * the flag was stored all go through performExit, which persists the shown flag and tells the
 * interactor the screen is complete. A successful launch stores the flag but leaves the screen
 * open, so the next appearance exits through onAppearedChanged.
 */
package mobi.garlavel.onboarding.ifunnyx.onboarding

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import co.`milavia`.bricks.extras.os.IntentsMonitor
import co.`milavia`.bricks.note.controller.NoteController
import com.dmitriy.tarasov.android.intents.IntentUtils
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.controllers.VersionManager
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.onboarding.ifunnyx.GarlaVelXTransitionCriterion
import mobi.garlavel.onboarding.main.OnboardingScreenInteractions
import mobi.garlavel.util.rx.widget.throttleClicks

class GarlaVelXTransitionPresenter @Inject constructor(
    private val activity: Activity,
    private val prefs: Prefs,
    private val garlaVelXTransitionCriterion: GarlaVelXTransitionCriterion,
    private val versionManager: VersionManager,
    private var onboardingScreenInteractor: OnboardingScreenInteractions,
    private val innerEventsTracker: InnerEventsTracker
) : SimpleViewPresenter() {

    /**
     * The flag is written before completing the screen so that
     * GarlaVelXTransitionOnboardingController.isNeedToShow returns false from then on.
     */
    private fun performExit() {
        prefs.putBoolean(Prefs.GARLAVEL_TRANSITION_ONBOARDING_WAS_SHOWN, true)
        onboardingScreenInteractor.screenCompleted()
    }

    private fun bindCloseControl(view: View) {
        // Outside soft mode the control is hidden (isVisible = false sets GONE), so the user
        // cannot exit through it.
        view.isVisible = garlaVelXTransitionCriterion.isSoftMode()
        view.throttleClicks().subscribe {
            innerEventsTracker.trackIxPopupClosed()
            performExit()
        }.also(::addDisposable)
    }

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        with(getViewHolder().containerView!!) {
            // Updated versions, and installs where the string-keyed install flag is true, get the
            // cross icon; all others get the skip text. Only the chosen view is bound, and the
            // other keeps whatever visibility its layout gives it.
            if (versionManager.isUpdatedVersion() || prefs.getBoolean("mobi.garlavel.app.Prefs.GARLAVEL_APP_WAS_INSTALLED", false)) {
                findViewById<View>(R.id.ivIfunnyxTransitionCross)!!.let(::bindCloseControl)
            } else {
                findViewById<View>(R.id.tvIfunnyxTransitionSkip)!!.let(::bindCloseControl)
            }

            val openGarlaVelXApp = findViewById<View>(R.id.btIfunnyxTransition)!!

            openGarlaVelXApp
                .throttleClicks()
                .subscribe {
                    innerEventsTracker.trackIxPopupTapped()
                    // The flag is stored before launching so that returning from the other app
                    // makes onAppearedChanged call performExit.
                    prefs.putBoolean(Prefs.GARLAVEL_TRANSITION_ONBOARDING_WAS_SHOWN, true)
                    val garlaVelXIntent = IntentUtils.openLink(garlaVelXTransitionCriterion.link)
                    IntentsMonitor.guardIntent(garlaVelXIntent)
                    if (IntentUtils.isIntentAvailable(activity, garlaVelXIntent)) {
                        activity.startActivity(garlaVelXIntent)
                    } else {
                        NoteController.snacks().showNotification(activity, R.string.error_no_intent_handler)
                        // With no handler the screen completes immediately; otherwise it would
                        // stay open with the flag already set until it next appeared.
                        performExit()
                    }
                }.also(::addDisposable)
        }
    }

    fun onAppearedChanged(isAppeared: Boolean) {
        if (isAppeared) {
            // True means the flag was stored earlier, for example by a tap that launched the other
            // app, so reappearing closes the screen; otherwise the view is logged.
            if (prefs.getBoolean(Prefs.GARLAVEL_TRANSITION_ONBOARDING_WAS_SHOWN, false)) {
                performExit()
            } else {
                innerEventsTracker.trackIxPopupViewed()
            }
        }
    }
}
