/*
 * onViewCreated wraps the subclass's e-mail and password fields in MailController and
 * LoginPassController, which share one listener and one checker. The checker sends each field's
 * current text to the presenter. The presenter answers through the IEmailLoginView overrides: form
 * validity, field errors, password reset, and login progress and errors. Error display is routed
 * to whichever controller is alive. onDestroyView destroys both controllers and clears them, so
 * every call that relies on them is skipped until the view is created again.
 */
package mobi.garlavel.social.auth.login.email

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import co.`milavia`.auth.entities.LoginError
import co.`milavia`.auth.util.AuthHelper
import co.`milavia`.bricks.extras.fragment.BaseFragment
import io.reactivex.functions.Consumer
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.profile.EmailActionActivity
import mobi.garlavel.rest.content.FunCorpRestError
import mobi.garlavel.social.auth.anlytics.AuthReasonProvider
import mobi.garlavel.social.auth.home.ab.IAuthNavigatorContainer
import mobi.garlavel.social.auth.login.email.reset.EmailPasswordResetActivity
import mobi.garlavel.social.auth.validation.AuthViewController
import mobi.garlavel.social.auth.validation.AuthType
import mobi.garlavel.social.auth.validation.LoginPassController
import mobi.garlavel.social.auth.validation.MailController
import mobi.garlavel.view.MultifunctionalEditText

/**
 * The e-mail sign-in form shared by the sign-in screens: the e-mail and password fields with
 * their validation controllers, the forgotten-password link and the login through
 * [IEmailLoginPresenter]. A subclass supplies the layout and its three views.
 */
abstract class AbstractEmailLoginView : BaseFragment(), IEmailLoginView, IAuthNavigatorContainer {

    /**
     * The injected fields are lateinit, so injection must finish before onViewCreated; reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var keyboardController: KeyboardController

    @Inject
    lateinit var loginPresenter: IEmailLoginPresenter

    @Inject
    lateinit var innerEventsTracker: InnerEventsTracker

    @Inject
    lateinit var authReasonProvider: AuthReasonProvider

    @Inject
    lateinit var appFeaturesHelper: GarlaVelAppFeaturesHelper

    /**
     * These are non-null only while the view exists; showEmailError and showPasswordError do
     * nothing through ?. when they are null.
     */
    private var mailController: MailController? = null
    private var passController: LoginPassController? = null

    /**
     * True between onViewCreated and onDestroyView.
     */
    protected var isViewCreated = false
        private set

    /**
     * Focus changes are ignored; the controllers require a listener, but this form has no use for
     * it.
     */
    private val fieldListener = object : AuthViewController.AuthViewListener {
        override fun onFocusedViewChanged(view: MultifunctionalEditText) {}
    }

    /**
     * Matches the checked view by equality against the subclass's two fields, so any other view is
     * ignored. Null text is sent as an empty string, and the showError flag comes from
     * isValidationEnabled each time.
     */
    private val fieldChecker = object : AuthViewController.AuthViewFiledChecker {
        override fun checkView(view: MultifunctionalEditText) {
            val text = view.text?.toString().orEmpty()
            when (view) {
                getUsernameLayout() -> loginPresenter.onEmailChanged(text, isValidationEnabled())
                getPasswordLayout() -> loginPresenter.onPasswordChanged(text, isValidationEnabled())
            }
        }
    }

    /**
     * REST verification errors are shown as a short toast of their description; empty descriptions
     * show nothing.
     */
    override val verificationErrorConsumer: Consumer<FunCorpRestError> = Consumer { error ->
        showMessage(error.errorDescription)
    }

    /**
     * The three layout getters are called in onViewCreated and again on each field check, so they
     * must return views of the current layout.
     */
    abstract fun getUsernameLayout(): MultifunctionalEditText

    abstract fun getPasswordLayout(): MultifunctionalEditText

    abstract fun getForgotPasswordLayout(): View

    /**
     * When false, the fields are checked silently: the form's validity still follows the input,
     * but no field shows an error.
     */
    open fun isValidationEnabled() = true

    /**
     * The subclass views must be ready by this point, because the controllers are built around
     * them right after super.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        mailController = MailController(
            authReasonProvider,
            appFeaturesHelper,
            getUsernameLayout(),
            AuthType.LOGIN,
            fieldListener,
            fieldChecker,
            innerEventsTracker
        )
        passController = LoginPassController(
            authReasonProvider,
            getPasswordLayout(),
            fieldListener,
            fieldChecker,
            innerEventsTracker
        )
        getForgotPasswordLayout().setOnClickListener {
            innerEventsTracker.trackRegistrationForgotPassTapped(authReasonProvider.authReason)
            loginPresenter.onPassResetRequested()
        }
        // Asks the presenter to report the initial validity, so onFormValidityChanged gets a state
        // before the user types.
        loginPresenter.requestIsDataValid()
    }

    /**
     * The controllers are destroyed before super.onDestroyView, while the views they wrap still
     * exist.
     */
    override fun onDestroyView() {
        mailController?.destroy()
        mailController = null
        passController?.destroy()
        passController = null
        isViewCreated = false
        super.onDestroyView()
    }

    /**
     * Visibility comes from BaseFragment and is forwarded to an overridable hook.
     */
    override fun onVisibilityChanged(isVisibleToUser: Boolean) {
        super.onVisibilityChanged(isVisibleToUser)
        onLoginFormVisibilityChanged(isVisibleToUser)
    }

    /**
     * Reports the sign-in form each time it comes into view.
     */
    open fun onLoginFormVisibilityChanged(visible: Boolean) {
        // Tracked on each change to visible, so repeated showings are each reported; becoming
        // hidden is not tracked.
        if (visible) {
            innerEventsTracker.trackRegistrationLogInViewed(authReasonProvider.authReason)
        }
    }

    /**
     * Called with the validity of the whole form (both fields).
     */
    open fun onFormValidityChanged(isValid: Boolean) {}

    /**
     * Hides the keyboard and starts the login with the entered e-mail and password.
     */
    protected fun startLogin() {
        // view may be null if called after onDestroyView.
        keyboardController.hideKeyboard(view)
        loginPresenter.startLogin()
    }

    /**
     * Validity from the presenter goes only to the hook; this base class enables or disables
     * nothing itself.
     */
    override fun onAuthInfoValidityChanged(isValid: Boolean) {
        onFormValidityChanged(isValid)
    }

    override fun showEmailError(errorType: AuthHelper.AuthErrorType) {
        mailController?.showError(errorType)
    }

    override fun showPasswordError(errorType: AuthHelper.AuthErrorType) {
        passController?.showError(errorType)
    }

    /**
     * The reset screen receives the address the presenter passes under
     * EmailActionActivity.resetPasswordExtra.
     */
    override fun showPasswordResetting(email: String) {
        val intent = Intent(requireContext(), EmailPasswordResetActivity::class.java)
            .putExtra(EmailActionActivity.resetPasswordExtra, email)
        startActivity(intent)
    }

    /**
     * Login progress only hides the keyboard; no progress indicator is shown here.
     */
    override fun showLoginProgress() {
        keyboardController.hideKeyboard(view)
    }

    override fun showLoginError(loginError: LoginError) {
        showMessage(loginError.errorDescription)
    }

    /**
     * Success has no effect in this base class.
     */
    override fun showSuccessLogin() {}

    /**
     * Does nothing when the fragment has no context or the message is null or empty.
     */
    private fun showMessage(message: String?) {
        val context = context ?: return
        if (!message.isNullOrEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
