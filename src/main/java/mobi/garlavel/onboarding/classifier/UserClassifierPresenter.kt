/*
 * Asks during onboarding whether the user is new to the app or had it before, and records the
 * answer. On attach, both buttons feed one click stream. Each accepted tap is tracked, sent to the
 * server in the background, stored locally and in session storage, and then reported as a
 * completed screen. The subscription joins the presenter's disposables.
 */
package mobi.garlavel.onboarding.classifier

import android.os.Bundle
import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.dialog.user.data.UserDataRepository
import mobi.garlavel.onboarding.main.OnboardingScreenInteractions
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.terms.model.UserUISessionStorage

class UserClassifierPresenter @Inject constructor(
    private val screenInteractions: OnboardingScreenInteractions,
    private val sessionStorage: UserUISessionStorage,
    private val eventsTracker: InnerEventsTracker,
    private val prefs: Prefs,
    private val userDataRepository: UserDataRepository
) : SimpleViewPresenter() {

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        subscribeToChoiceClicks()
    }

    private fun subscribeToChoiceClicks() {
        // true: the user is new to the app
        val firstTimeClick = getViewHolder().containerView?.findViewById<View>(R.id.button_first_time_in_app)!!
            .clicks()
            .map { true }

        val hadBeforeClick = getViewHolder().containerView?.findViewById<View>(R.id.button_i_had_app_before)!!
            .clicks()
            .map { false }

        // Throttling keeps only the first tap in each one-second window, so taps at 0 ms and 400
        // ms, even on different buttons, finish the screen once.
        Observable.merge(firstTimeClick, hadBeforeClick)
            .throttleFirst(1, TimeUnit.SECONDS)
            .doOnNext { isNewApp -> eventsTracker.trackIsNewTapped(isNewApp) }
            .subscribe { isNewApp ->
                sendIsNewUser(isNewApp)
                finishClassifier(isNewApp)
            }
            .addDisposable()
    }

    private fun finishClassifier(isNewUser: Boolean) {
        sessionStorage.put("classify.shown", true)

        prefs.putBoolean("PREF_NEW_USER_CLASSIFIER_SHOWED", true)
        userDataRepository.setNewUser(isNewUser)

        screenInteractions.screenCompleted()
    }

    /**
     * The request runs on the IO scheduler, and its empty handlers drop both result and error, so
     * the screen finishes without waiting for it.
     */
    private fun sendIsNewUser(isNewUser: Boolean) {
        GarlaVelRestRequest.Users.sendIsNewUser(isNewUser)
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { })
    }
}
