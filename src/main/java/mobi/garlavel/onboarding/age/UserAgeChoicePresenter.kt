/*
 * Drives the age-entry screen's view. On attach, it first decides whether the screen should show
 * at all, showing a progress bar while it waits and completing the screen at once when the answer
 * is false. It then validates the typed birth year to enable the Done button and animates the
 * title as the keyboard opens or closes. A Done click tracks the year, sends it without waiting,
 * marks the screen as shown in prefs and completes the screen.
 */
package mobi.garlavel.onboarding.age

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.TransitionManager
import co.`milavia`.bricks.utils.RxResult
import co.`milavia`.bricks.utils.RxStatus
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.editorActions
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.onboarding.main.OnboardingScreenInteractions
import mobi.garlavel.onboarding.user.OnboardingUserDataManager
import mobi.garlavel.util.SnackHelper
import mobi.garlavel.util.observeKeyboard

class UserAgeChoicePresenter @Inject constructor(
    private val innerEventsTracker: InnerEventsTracker,
    private val onboardingScreenInteractions: OnboardingScreenInteractions,
    private val snackHelper: SnackHelper,
    private val prefs: Prefs,
    private val onboardingUserDataManager: OnboardingUserDataManager,
    private val keyboardController: KeyboardController
) : SimpleViewPresenter() {
    /**
     * The upper bound is the calendar year at first access and stays fixed for this presenter's
     * lifetime.
     */
    private val ageRange: IntRange by lazy(object : Function0<IntRange> {
        override fun invoke(): IntRange =
            IntRange(1900, Calendar.getInstance().get(Calendar.YEAR))
    })

    /**
     * Requires exactly four characters and a value inside ageRange; for example, "1899" fails the
     * range check and "199" fails the length check.
     */
    private fun isBirthYearValid(year: String): Boolean {
        return year.length == 4 && year.toInt() in ageRange
    }

    /**
     * The subscription is not added to the presenter's disposables, so detach does not cancel it
     * and its result is ignored.
     */
    private fun sendAgeWithoutWaitingForResponse(age: String) {
        onboardingUserDataManager
            .sendUserData(null, age)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * A bias of 1 moves the title to the bottom of its constrained space while the keyboard is
     * open, and 0.5 centres it again.
     */
    private fun animateTitleForKeyboard(keyboardOpened: Boolean) {
        TransitionManager.beginDelayedTransition(
            getViewHolder().clUserDataDialogRoot
        )

        setTitleVerticalBias(verticalBias = if (keyboardOpened) 1f else 0.5f)
    }

    private fun NewBaseControllerViewHolder.showInvalidBirthYearError(editorActionId: Int) {
        snackHelper.showNotification(this.view, R.string.user_data_dialog_invalid_birthyear_text)
    }

    private fun NewBaseControllerViewHolder.showKeyboardOnFocus(focus: Boolean) {
        keyboardController.showKeyboard(etvAge)
    }

    /**
     * The params are assigned back so the view lays itself out again with the new bias.
     */
    private fun setTitleVerticalBias(verticalBias: Float) {
        val layoutParams = getViewHolder().tvDialogTitle.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.verticalBias = verticalBias

        getViewHolder().tvDialogTitle.layoutParams = layoutParams
    }

    /**
     * Only closeAgeChoice sets this pref. Until then the input shows straight away without asking
     * the manager. Once it is set, an IN_PROGRESS result goes ahead of the manager's answer so
     * that the progress bar appears first.
     */
    private fun observeOnboardingViewState(): Observable<RxResult<Boolean>> {
        return if (prefs.getBoolean("PREF_NEW_USER_AGE_CHOICE_SHOWED", false)) {
            onboardingUserDataManager.needShowAgeOnboarding()
                .startWith(RxResult(RxStatus.IN_PROGRESS))
        } else {
            Observable.just(RxResult(true))
        }
    }

    /**
     * A result that is neither in progress nor true, such as false, leaves visibility unchanged;
     * false is handled by completing the screen.
     */
    private fun NewBaseControllerViewHolder.showLoadingState(ageOnboardingState: RxResult<Boolean>) {
        if (ageOnboardingState.status === RxStatus.IN_PROGRESS) {
            delayedProgressBar.visibility = View.VISIBLE
            widgetsGroup.visibility = View.GONE
        } else if (ageOnboardingState.hasData() && ageOnboardingState.data) {
            delayedProgressBar.visibility = View.GONE
            widgetsGroup.visibility = View.VISIBLE
        }
    }

    /**
     * Only a result that carries data equal to false means the screen should be skipped.
     */
    private fun isOnboardingCompleted(result: RxResult<Boolean>): Boolean {
        return result.hasData() && !result.data
    }

    private fun completeScreen(result: RxResult<Boolean>) {
        onboardingScreenInteractions.screenCompleted()
    }

    /**
     * Setting the pref makes later attaches ask the manager before they show the input.
     */
    private fun closeAgeChoice() {
        if (keyboardController.isKeyboardOpened) {
            keyboardController.hideKeyboard(getViewHolder().etvAge)
        }
        prefs.putBoolean("PREF_NEW_USER_AGE_CHOICE_SHOWED", true)
        onboardingScreenInteractions.screenCompleted()
    }

    private fun NewBaseControllerViewHolder.updateDoneButton(buttonEnabled: Boolean) {
        tvDoneButton.isEnabled = buttonEnabled
    }

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        addDisposable(
            observeOnboardingViewState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { showLoadingState(it) }
                .filter(::isOnboardingCompleted)
                .subscribe(::completeScreen)
        )

        val inputAge = etvAge
        // textChanges emits the current text at once, so Done starts disabled when the field is
        // empty. throttleLast passes at most the latest text in each 300 ms window.
        addDisposable(
            inputAge
                .textChanges()
                .throttleLast(300, TimeUnit.MILLISECONDS)
                .map { newYear ->
                    isBirthYearValid(newYear.toString())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateDoneButton(it) })

        // Only focus gained passes the filter, so the keyboard is requested every time the field
        // takes focus.
        addDisposable(
            inputAge
                .focusChanges()
                .filter { it }
                .subscribe { showKeyboardOnFocus(it) }
        )

        // The predicate returns true only for Done with an invalid year. That consumes the action
        // and emits it, while every other action goes through to the field unconsumed.
        addDisposable(
            inputAge
                .editorActions { s ->
                    s == EditorInfo.IME_ACTION_DONE &&
                            !isBirthYearValid(inputAge.text.toString())
                }
                .subscribe { showInvalidBirthYearError(it) }
        )

        addDisposable(
            keyboardController
                .observeKeyboard()
                .subscribe(::animateTitleForKeyboard)
        )

        // The age is read from the field at click time, and tracking runs before the send and the
        // close.
        addDisposable(
            tvDoneButton
                .clicks()
                .map { inputAge.text.toString() }
                .doOnNext { age ->
                    trackAgeAccepted(age = age)
                }
                .subscribe(::onDoneClicked)
        )
    }

    /**
     * The year is placed into a January 1 midnight timestamp, because only the year is collected.
     */
    private fun trackAgeAccepted(age: String) {
        val dateOfBirth = String.format(DATA_TIME_ANALYTICS_FORMAT, age)
        innerEventsTracker.trackAgeAccepted(dateOfBirth)
    }

    private fun onDoneClicked(age: String) {
        sendAgeWithoutWaitingForResponse(age)
        closeAgeChoice()
    }

    companion object {
        const val DATA_TIME_ANALYTICS_FORMAT = "%s-01-01 00:00:00"
    }
}

/**
 * Each of these properties runs findViewById on every access, and the !! throws if the id is
 * missing from the view.
 */
private val NewBaseControllerViewHolder.clUserDataDialogRoot: ConstraintLayout
    get() = view.findViewById<ConstraintLayout>(R.id.clUserDataDialogRoot)!!

private val NewBaseControllerViewHolder.etvAge: EditText
    get() = view.findViewById<EditText>(R.id.etvAge)!!

private val NewBaseControllerViewHolder.tvDialogTitle: TextView
    get() = view.findViewById<TextView>(R.id.tvDialogTitle)!!

private val NewBaseControllerViewHolder.tvDoneButton: TextView
    get() = view.findViewById<TextView>(R.id.tvDoneButton)!!

private val NewBaseControllerViewHolder.delayedProgressBar: View
    get() = view.findViewById<View>(R.id.delayedProgressBar)!!

private val NewBaseControllerViewHolder.widgetsGroup: View
    get() = view.findViewById<View>(R.id.widgetsGroup)!!
