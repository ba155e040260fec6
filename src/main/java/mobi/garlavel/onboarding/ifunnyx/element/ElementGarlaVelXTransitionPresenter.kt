/*
 * Wires a button in a gallery element so that a tap logs an analytics event and opens the
 * criterion's link in whatever app can handle it. Clicks are throttled, and the subscription is
 * registered through addDisposable so its lifetime is tied to the presenter. If no activity can
 * resolve the intent, a snackbar error is shown instead.
 */
package mobi.garlavel.onboarding.ifunnyx.element

import android.app.Activity
import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.extras.os.IntentsMonitor
import co.`milavia`.bricks.note.controller.NoteController
import com.dmitriy.tarasov.android.intents.IntentUtils
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.onboarding.ifunnyx.GarlaVelXTransitionCriterion
import mobi.garlavel.util.rx.widget.throttleClicks

class ElementGarlaVelXTransitionPresenter @Inject constructor(
    private val activity: Activity,
    private val garlaVelXTransitionCriterion: GarlaVelXTransitionCriterion,
    private val innerEventsTracker: InnerEventsTracker
) : SimpleViewPresenter() {

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        // containerView is asserted non-null, so attaching before the view holder has a view
        // throws a NullPointerException.
        with(getViewHolder().containerView!!) {
            val openDonloadingApp = findViewById<View>(R.id.btIfunnyxTransition)!!

            openDonloadingApp
                .throttleClicks()
                .subscribe {
                    innerEventsTracker.trackIeIfunnyxDownloadingTapped()

                    val garlaVelXIntent = IntentUtils.openLink(garlaVelXTransitionCriterion.link)
                    IntentsMonitor.guardIntent(garlaVelXIntent)
                    // The intent is resolved before it is started because startActivity with no
                    // matching handler throws ActivityNotFoundException.
                    if (IntentUtils.isIntentAvailable(activity, garlaVelXIntent)) {
                        activity.startActivity(garlaVelXIntent)
                    } else {
                        NoteController.snacks().showNotification(activity, R.string.error_no_intent_handler)
                    }
                }.also(::addDisposable)
        }
    }
}
