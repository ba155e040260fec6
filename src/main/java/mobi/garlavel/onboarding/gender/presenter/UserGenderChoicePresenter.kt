/*
 * Drives the onboarding gender-choice screen. On attach it hands the view to
 * TypedGenderChoicePresenter and subscribes to three streams. The first sets the visibility of the
 * progress bar, gender block and close button, and completes the screen when the result is false.
 * The second tracks the chosen gender, sends it without waiting and closes. The third tracks a
 * close-button tap and closes. Both close paths write a preference flag before completing the
 * screen, and that flag decides which visibility source later attaches use.
 */
package mobi.garlavel.onboarding.gender.presenter

import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.utils.RxResult
import co.`milavia`.bricks.utils.RxStatus
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.onboarding.gender.di.GenderClosableCriterion
import mobi.garlavel.onboarding.gender.interactions.GenderChoiceInteractions
import mobi.garlavel.onboarding.main.OnboardingScreenInteractions
import mobi.garlavel.onboarding.user.OnboardingUserDataManager

@FragmentScope
class UserGenderChoicePresenter @Inject constructor(
    private val innerEventsTracker: InnerEventsTracker,
    private val onboardingScreenInteractions: OnboardingScreenInteractions,
    private val onboardingUserDataManager: OnboardingUserDataManager,
    private val genderChoiceInteractions: GenderChoiceInteractions,
    private val prefs: Prefs,
    private val typedGenderChoicePresenter: TypedGenderChoicePresenter,
    @GenderClosableCriterion private val isGenderClosable: Boolean,
) : SimpleViewPresenter() {

    /**
     * Inside with, `this` is the presenter, so the helper calls receive the presenter while holder
     * keeps the view holder; every subscription is registered through addDisposable.
     */
    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        val holder = this
        with(this@UserGenderChoicePresenter) {
            typedGenderChoicePresenter.attach(holder.view, args)
            // Work is subscribed on io but observed on the main thread because updateViewState
            // touches views. Each result updates visibility first, and then only a false data
            // value passes the filter and completes the screen.
            addDisposable(observeOnboardingViewState().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext { updateViewState(holder, this, it) }
                .filter { isGenderNotChosen(it) }
                .subscribe { onScreenCompleted(this, it) })
            // doOnNext runs before the subscriber, so analytics records the gender before it is
            // sent and the screen closes.
            addDisposable(genderChoiceInteractions.genderChoiceChanges()
                .doOnNext { onGenderAccepted(this, it) }
                .subscribe { onGenderSelected(this, it) })
            // The !! makes attach throw if the container holds no ivClose view; a tap is tracked
            // first, then the screen is closed.
            addDisposable(holder.containerView?.findViewById<View>(R.id.ivClose)!!.clicks()
                .doOnNext { onGenderClosed(this, it) }
                .subscribe { onCloseButtonClicked(this, it) })
        }
    }

    override fun NewBaseControllerViewHolder.detachInternal() {
        typedGenderChoicePresenter.detach()
    }

    /**
     * With the flag unset (default false), a single RxResult(true) shows the choice at once. With
     * the flag set, the data manager decides, preceded by an IN_PROGRESS item so the spinner shows
     * while waiting. For example, after a close sets the flag, a later attach shows the spinner
     * and, if the manager emits false, completes the screen.
     */
    private fun observeOnboardingViewState(): Observable<RxResult<Boolean>> {
        return if (prefs.getBoolean(IS_NEED_SHOW_CHOICE_ONBOARDING_KEY, false)) {
            onboardingUserDataManager.needShowGenderOnboarding().startWith(RxResult(RxStatus.IN_PROGRESS))
        } else {
            Observable.just(RxResult(true))
        }
    }

    private fun updateViewState(holder: NewBaseControllerViewHolder, presenter: UserGenderChoicePresenter, result: RxResult<Boolean>) {
        // Any other result leaves the views unchanged; a false value is handled by the filter in
        // attachInternal instead.
        when {
            result.status == RxStatus.IN_PROGRESS -> {
                ViewUtils.setVisibility(holder.containerView?.findViewById<View>(R.id.delayedProgressBar), isVisible = true)
                ViewUtils.setVisibility(
                    arrayOf(
                        holder.containerView?.findViewById<View>(R.id.llGender),
                        holder.containerView?.findViewById<View>(R.id.ivClose),
                    ),
                    isVisible = false,
                )
            }
            result.hasData() && result.data -> {
                ViewUtils.setVisibility(holder.containerView?.findViewById<View>(R.id.delayedProgressBar), isVisible = false)
                ViewUtils.setVisibility(holder.containerView?.findViewById<View>(R.id.llGender), isVisible = true)
                // The close button appears only when the injected GenderClosableCriterion value is
                // true.
                ViewUtils.setVisibility(holder.containerView?.findViewById<View>(R.id.ivClose), isVisible = presenter.isGenderClosable)
            }
        }
    }

    private fun isGenderNotChosen(result: RxResult<Boolean>) =
        result.hasData() && !result.data

    private fun onScreenCompleted(presenter: UserGenderChoicePresenter, it: RxResult<Boolean>) {
        presenter.onboardingScreenInteractions.screenCompleted()
    }

    private fun onGenderAccepted(presenter: UserGenderChoicePresenter, it: String) {
        presenter.innerEventsTracker.trackGenderAccepted(it)
    }

    private fun onGenderSelected(presenter: UserGenderChoicePresenter, it: String) {
        presenter.sendGenderWithoutWaitingForResponse(it)
        presenter.closeGenderChoice()
    }

    private fun onGenderClosed(presenter: UserGenderChoicePresenter, it: Unit) {
        presenter.innerEventsTracker.trackGenderClosed()
    }

    private fun onCloseButtonClicked(presenter: UserGenderChoicePresenter, it: Unit) {
        presenter.closeGenderChoice()
    }

    private fun sendGenderWithoutWaitingForResponse(gender: String) {
        // The returned stream is subscribed with no handlers, so its outcome is ignored and the
        // screen closes without waiting for it.
        onboardingUserDataManager.sendUserData(gender, null).subscribeOn(Schedulers.io()).subscribe()
    }

    private fun closeGenderChoice() {
        // The flag is saved before the screen is completed. Once it is set, later attaches go
        // through needShowGenderOnboarding instead of showing the choice directly.
        prefs.putBoolean(IS_NEED_SHOW_CHOICE_ONBOARDING_KEY, true)
        onboardingScreenInteractions.screenCompleted()
    }

    companion object {

        private const val IS_NEED_SHOW_CHOICE_ONBOARDING_KEY = "PREF_NEW_USER_GENDER_CHOICE_SHOWED"
    }
}
