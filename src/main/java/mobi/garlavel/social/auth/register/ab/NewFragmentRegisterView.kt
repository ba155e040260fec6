/*
 * onViewCreated wires the page together. It wraps three fields from auth_register_fragment in
 * nick, mail and password controllers that share one checker, hooks the terms checkbox and the
 * sign-up button to the register presenter, and attaches a second presenter to the root view and
 * arguments. It then tracks the view and asks for the initial validity. Callbacks from the
 * register presenter drive the sign-up button's enabled state and the error display. onDestroyView
 * detaches that second presenter, destroys the controllers and clears every view reference.
 */
package mobi.garlavel.social.auth.register.ab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Toast
import co.`milavia`.auth.entities.RegisterError
import co.`milavia`.auth.util.AuthHelper
import co.`milavia`.bricks.extras.fragment.BaseFragment
import io.reactivex.functions.Consumer
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.rest.content.FunCorpRestError
import mobi.garlavel.social.auth.anlytics.AuthReasonProvider
import mobi.garlavel.social.auth.home.AuthNavigator
import mobi.garlavel.social.auth.home.ab.AdapterItems
import mobi.garlavel.social.auth.home.ab.IAuthNavigatorContainer
import mobi.garlavel.social.auth.register.email.IEmailRegisterPresenter
import mobi.garlavel.social.auth.register.email.IEmailRegisterView
import mobi.garlavel.social.auth.validation.AuthType
import mobi.garlavel.social.auth.validation.AuthViewController
import mobi.garlavel.social.auth.validation.MailController
import mobi.garlavel.social.auth.validation.NickController
import mobi.garlavel.social.auth.validation.RegisterPassController
import mobi.garlavel.view.MultifunctionalEditText

/**
 * The sign-up page of the auth home pager: nick, e-mail and password with their validation
 * controllers, the terms and mailing checkboxes, and the link back to the sign-in page. The
 * registration itself runs in [IEmailRegisterPresenter].
 */
class NewFragmentRegisterView : BaseFragment(), IEmailRegisterView, IAuthNavigatorContainer {

    /**
     * Receives every field and terms change and the final startRegister call; its callbacks arrive
     * through the IEmailRegisterView overrides.
     */
    @Inject
    lateinit var registerPresenter: IEmailRegisterPresenter

    /**
     * Attached in onViewCreated with the root view and arguments, and detached first in
     * onDestroyView.
     */
    @Inject
    lateinit var newFragmentRegisterPresenter: NewFragmentRegisterPresenter

    @Inject
    lateinit var keyboardController: KeyboardController

    @Inject
    lateinit var innerEventsTracker: InnerEventsTracker

    @Inject
    lateinit var authReasonProvider: AuthReasonProvider

    @Inject
    lateinit var appFeaturesHelper: GarlaVelAppFeaturesHelper

    /**
     * Set from outside through setAuthNavigator and may stay null; then tapping moveToLogin does
     * nothing.
     */
    private var authNavigator: AuthNavigator? = null

    /**
     * These view-bound references are non-null only between onViewCreated and onDestroyView, and
     * every use goes through ?. so late callbacks do nothing.
     */
    private var nickController: NickController? = null
    private var mailController: MailController? = null
    private var passController: RegisterPassController? = null
    private var signUpButton: View? = null
    private var termsAcceptanceCheckBox: CheckBox? = null
    private var termsMailingCheckbox: CheckBox? = null

    private val fieldListener = object : AuthViewController.AuthViewListener {
        override fun onFocusedViewChanged(view: MultifunctionalEditText) {}
    }

    /**
     * Dispatches by layout id, not by instance, and always passes true for showError, unlike the
     * login form, which defers to isValidationEnabled. Null text is sent as an empty string, and
     * ids other than the three fields are ignored.
     */
    private val fieldChecker = object : AuthViewController.AuthViewFiledChecker {
        override fun checkView(view: MultifunctionalEditText) {
            val text = view.text?.toString().orEmpty()
            when (view.id) {
                R.id.usernameLayout -> registerPresenter.onNickChanged(text, true)
                R.id.emailLayout -> registerPresenter.onEmailChanged(text, true)
                R.id.passwordLayout -> registerPresenter.onPasswordChanged(text, true)
            }
        }
    }

    /**
     * REST verification errors become a short toast; empty or null descriptions show nothing.
     */
    override val verificationErrorConsumer: Consumer<FunCorpRestError> = Consumer { error ->
        showMessage(error.errorDescription)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.auth_register_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The auth reason is read once here and used only for the sign-up-viewed event below.
        val reason = authReasonProvider.authReason
        // requireNotNull makes a layout without usernameLayout, emailLayout or passwordLayout fail
        // at view creation with IllegalArgumentException.
        nickController = NickController(
            authReasonProvider, requireNotNull(view.findViewById<MultifunctionalEditText>(R.id.usernameLayout)), AuthType.REGISTRATION,
            fieldListener, fieldChecker, innerEventsTracker
        )
        mailController = MailController(
            authReasonProvider, appFeaturesHelper, requireNotNull(view.findViewById<MultifunctionalEditText>(R.id.emailLayout)), AuthType.REGISTRATION,
            fieldListener, fieldChecker, innerEventsTracker
        )
        passController = RegisterPassController(
            authReasonProvider, requireNotNull(view.findViewById<MultifunctionalEditText>(R.id.passwordLayout)), fieldListener, fieldChecker, innerEventsTracker
        )
        // The button is looked up as nullable but required when its click listener is set below,
        // so its id must exist too.
        signUpButton = view.findViewById(R.id.signUpButton)
        termsAcceptanceCheckBox = view.findViewById(R.id.termsAcceptanceCheckBox)
        termsMailingCheckbox = view.findViewById(R.id.termsMailingCheckbox)
        // Each check or uncheck is forwarded with showError true, so a terms error can appear
        // before sign-up is tapped.
        requireNotNull(termsAcceptanceCheckBox).setOnCheckedChangeListener { _, isChecked ->
            registerPresenter.onTermsAcceptanceChanged(isChecked, true)
        }
        requireNotNull(signUpButton).setOnClickListener {
            keyboardController.hideKeyboard(it)
            // The mailing opt-in is read at tap time; an unchecked or missing checkbox counts as
            // false.
            registerPresenter.startRegister(termsMailingCheckbox?.isChecked == true)
        }
        // Unlike the other views, moveToLogin is optional: without it no listener is set.
        view.findViewById<View>(R.id.moveToLogin)?.setOnClickListener {
            authNavigator?.navigateTo(AdapterItems.LOG_IN)
        }
        // With no arguments, an empty Bundle is passed, so attach always gets a non-null bundle.
        newFragmentRegisterPresenter.attach(view, arguments ?: Bundle())
        innerEventsTracker.trackRegistrationSignUpViewed(reason)
        // Requests the initial validity, so the sign-up button's enabled state is set before any
        // input.
        registerPresenter.requestIsDataValid()
    }

    /**
     * The second presenter is detached before the controllers are destroyed, and all references
     * are cleared so no destroyed view is kept.
     */
    override fun onDestroyView() {
        newFragmentRegisterPresenter.detach()
        nickController?.destroy()
        mailController?.destroy()
        passController?.destroy()
        nickController = null
        mailController = null
        passController = null
        signUpButton = null
        termsAcceptanceCheckBox = null
        termsMailingCheckbox = null
        super.onDestroyView()
    }

    override fun setAuthNavigator(authNavigator: AuthNavigator?) {
        this.authNavigator = authNavigator
    }

    /**
     * The sign-up button is enabled exactly while the presenter reports the data as valid.
     */
    override fun onAuthInfoValidityChanged(isValid: Boolean) {
        signUpButton?.isEnabled = isValid
    }

    override fun showEmailError(errorType: AuthHelper.AuthErrorType) {
        mailController?.showError(errorType)
    }

    override fun showNickError(errorType: AuthHelper.AuthErrorType) {
        nickController?.showError(errorType)
    }

    override fun showPasswordError(errorType: AuthHelper.AuthErrorType) {
        passController?.showError(errorType)
    }

    /**
     * NONE and NOT_CHECKED both clear the checkbox error; every other type shows the
     * auth_terms_not_accepted text.
     */
    override fun showTermAccpetanceError(errorType: AuthHelper.AuthErrorType) {
        if (errorType != AuthHelper.AuthErrorType.NONE && errorType != AuthHelper.AuthErrorType.NOT_CHECKED) {
            termsAcceptanceCheckBox?.error = getString(R.string.auth_terms_not_accepted)
        } else {
            termsAcceptanceCheckBox?.error = null
        }
    }

    /**
     * Disabling the button during registration keeps a second tap from starting another
     * registration.
     */
    override fun showRegisterProgress() {
        signUpButton?.isEnabled = false
    }

    /**
     * The button is re-enabled so the user can retry, and the error description is shown when it
     * is non-empty.
     */
    override fun showRegisterError(registerError: RegisterError) {
        signUpButton?.isEnabled = true
        showMessage(registerError.errorDescription)
    }

    /**
     * Success only re-enables the button; this view does not navigate away itself.
     */
    override fun showSuccessRegister() {
        signUpButton?.isEnabled = true
    }

    /**
     * Does nothing without a context or with a null or empty message.
     */
    private fun showMessage(message: String?) {
        val context = context ?: return
        if (!message.isNullOrEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
