/*
 * Reveals the terms checkboxes once any of the username, email or password fields gains focus, and
 * hides the header views while the keyboard is open. attach builds a FocusHolder over the view,
 * which turns focus listeners on the three fields into one "any field focused" stream. The
 * presenter filters and delays that stream, then shows the checkboxes on the main thread. A second
 * subscription switches header visibility from the keyboard state. The holder is kept so detach
 * can remove its listeners and end running transitions.
 */
package mobi.garlavel.social.auth.register.ab

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.TransitionManager
import co.`milavia`.bricks.extras.utils.ViewUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.BasePresenter
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.util.observeKeyboard
import mobi.garlavel.view.MultifunctionalEditText

@FragmentScope
class ViewsVisibilityPresenter @Inject constructor(
    private val keyboardController: KeyboardController,
) : BasePresenter() {

    /**
     * Assigned only at the end of attach and cleared in detach. It is the presenter's only handle
     * for unbinding the listeners.
     */
    private var holder: FocusHolder? = null

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)

        val focusHolder = FocusHolder(view)

        // Only true values pass the filter, so distinctUntilChanged lets just the first one
        // through. The checkboxes are therefore shown at most once per attach through this chain.
        // delay runs on RxJava's computation scheduler by default, so observeOn moves back to the
        // main thread before the views are touched.
        addDisposable(
            focusHolder.getFocusStates()
                .filter { shouldShowCheckbox(focusHolder, it) }
                .distinctUntilChanged()
                .delay(DELAY_SHOW_CHECKBOX_MILLIS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { showCheckboxes(focusHolder, it) }
        )

        // distinctUntilChanged skips repeated identical states, so the header transition is not
        // restarted for the same keyboard state.
        addDisposable(
            observeKeyboardState()
                .distinctUntilChanged()
                .subscribe { focusHolder.setSignupFieldsVisible(it) }
        )

        holder = focusHolder
    }

    /**
     * Example: with email focused and only one checkbox visible, this yields true. If both
     * checkboxes are already visible, it yields false whatever the focus.
     */
    private fun shouldShowCheckbox(holder: FocusHolder, focused: Boolean) = !holder.isCheckboxVisible() && focused

    /**
     * The value is ignored. Given the filter, it can only be true here.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun showCheckboxes(holder: FocusHolder, aBoolean: Boolean) {
        holder.showCheckboxes()
    }

    /**
     * startWith emits the current keyboard state first, so the headers match the keyboard as soon
     * as attach runs.
     */
    private fun observeKeyboardState(): Observable<Boolean> {
        return observeKeyboard(keyboardController)
            .startWith(keyboardController.isKeyboardOpened)
    }

    override fun detach() {
        super.detach()
        holder?.unbind()
        holder = null
    }

    /**
     * Owns the focus subjects and listeners for the three fields, and performs the view changes
     * for both subscriptions.
     */
    private class FocusHolder(view: View) : NewBaseControllerViewHolder(view) {

        /**
         * Each subject is seeded with false, so combineLatest emits at once. That first combined
         * false is dropped by the filter.
         */
        private val usernameSubject: Subject<Boolean> = BehaviorSubject.createDefault(false)
        private val emailSubject: Subject<Boolean> = BehaviorSubject.createDefault(false)
        private val passwordSubject: Subject<Boolean> = BehaviorSubject.createDefault(false)

        /**
         * The listeners are kept as fields so that the same lambda instances passed to add can
         * later be passed to remove.
         */
        private val usernameFocusListener = { _: View, focus: Boolean -> usernameSubject.onNext(focus) }
        private val emailFocusListener = { _: View, focus: Boolean -> emailSubject.onNext(focus) }
        private val passwordFocusListener = { _: View, focus: Boolean -> passwordSubject.onNext(focus) }

        init {
            bindFocusListeners()
        }

        private fun bindFocusListeners() {
            // The !! throws if the container or any of the three fields is missing.
            containerView?.findViewById<MultifunctionalEditText>(R.id.usernameLayout)!!
                .addOnFocusChangeListener(usernameFocusListener)
            containerView?.findViewById<MultifunctionalEditText>(R.id.emailLayout)!!
                .addOnFocusChangeListener(emailFocusListener)
            containerView?.findViewById<MultifunctionalEditText>(R.id.passwordLayout)!!
                .addOnFocusChangeListener(passwordFocusListener)
        }

        fun getFocusStates(): Observable<Boolean> {
            return Observable.combineLatest(
                usernameSubject,
                emailSubject,
                passwordSubject,
                Function3 { usernameFocused: Boolean, emailFocused: Boolean, passwordFocused: Boolean ->
                    combineFocusStates(usernameFocused, emailFocused, passwordFocused)
                }
            )
        }

        /**
         * Example: username false, email true, password false gives true. Only all three false
         * gives false.
         */
        private fun combineFocusStates(username: Boolean, email: Boolean, password: Boolean): Boolean {
            return username || email || password
        }

        fun isCheckboxVisible(): Boolean {
            // Both checkboxes must be VISIBLE. A single visible one still counts as not shown.
            return containerView?.findViewById<View>(R.id.termsMailingCheckbox)!!.visibility == View.VISIBLE &&
                containerView?.findViewById<View>(R.id.termsAcceptanceCheckBox)!!.visibility == View.VISIBLE
        }

        override fun unbind() {
            super.unbind()
            unbindFocusListeners()
            // Ends any pending delayed transition on the root after the listeners are removed.
            TransitionManager.endTransitions(containerView?.findViewById<ViewGroup>(R.id.newAuthSignUpRoot))
        }

        private fun unbindFocusListeners() {
            containerView?.findViewById<MultifunctionalEditText>(R.id.usernameLayout)!!
                .removeOnFocusChangeListener(usernameFocusListener)
            containerView?.findViewById<MultifunctionalEditText>(R.id.emailLayout)!!
                .removeOnFocusChangeListener(emailFocusListener)
            containerView?.findViewById<MultifunctionalEditText>(R.id.passwordLayout)!!
                .removeOnFocusChangeListener(passwordFocusListener)
        }

        fun showCheckboxes() {
            // The transition is started on the top of the hierarchy (rootView), so the visibility
            // change below animates.
            TransitionManager.beginDelayedTransition(
                containerView?.findViewById<ConstraintLayout>(R.id.newAuthSignUpRoot)!!.rootView as ViewGroup
            )
            ViewUtils.setVisibility(
                arrayOf<View?>(
                    containerView?.findViewById(R.id.termsMailingCheckbox),
                    containerView?.findViewById(R.id.termsAcceptanceCheckBox)
                ),
                true
            )
        }

        // Hides the header views while the keyboard is open
        fun setSignupFieldsVisible(keyboardOpened: Boolean) {
            TransitionManager.beginDelayedTransition(
                containerView?.findViewById<ConstraintLayout>(R.id.newAuthSignUpRoot)!!.rootView as ViewGroup
            )
            // Example: keyboardOpened true passes false, which hides the title, login question,
            // login link and description. Closing the keyboard shows them again.
            ViewUtils.setVisibility(
                arrayOf<View?>(
                    containerView?.findViewById(R.id.signupTitle),
                    containerView?.findViewById(R.id.loginQuestion),
                    containerView?.findViewById(R.id.moveToLogin),
                    containerView?.findViewById(R.id.signupDescription),
                ),
                !keyboardOpened
            )
        }
    }

    private companion object {
        /**
         * Wait in milliseconds between the first focus and the checkboxes appearing.
         */
        const val DELAY_SHOW_CHECKBOX_MILLIS: Long = 150
    }
}
