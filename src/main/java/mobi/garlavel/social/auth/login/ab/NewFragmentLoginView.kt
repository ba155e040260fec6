/*
 * Implements an email login form on top of AbstractEmailLoginView. It binds the root, buttons,
 * credential fields and forgot-password view, and exposes them through the base class's getters. A
 * focus presenter is attached to the root view. The sign-up button shows only when the email auth
 * experiment is disabled and, when pressed, asks the navigator for the sign-up item. Login goes
 * through startLogin, the login button is enabled or disabled as form validity changes, and every
 * view reference is released in onDestroyView.
 */
package mobi.garlavel.social.auth.login.ab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gnext.x.R
import mobi.garlavel.social.auth.utils.ParentViewFocusPresenter
import mobi.garlavel.social.auth.login.email.AbstractEmailLoginView
import mobi.garlavel.view.MultifunctionalEditText
import mobi.garlavel.social.auth.home.AuthNavigator
import mobi.garlavel.main.FragmentAppearedProvider
import mobi.garlavel.social.auth.home.AuthController
import mobi.garlavel.social.auth.home.ab.AdapterItems
import auth.email.view.EmailAuthExperimentGate
import javax.inject.Inject

class NewFragmentLoginView :
    AbstractEmailLoginView() {

    @Inject
    lateinit var parentViewFocusPresenter: ParentViewFocusPresenter

    @Inject
    lateinit var fragmentAppearedProvider: FragmentAppearedProvider

    @Inject
    lateinit var emailAuthCriterion: EmailAuthExperimentGate

    @Inject
    lateinit var authController: AuthController

    /**
     * Set from outside via setAuthNavigator and may be null, in which case sign-up clicks do
     * nothing.
     */
    private var authNavigator: AuthNavigator? = null
    private var rootView: View? = null
    private var signUpButton: View? = null
    private var loginButton: View? = null
    private var usernameLayout: MultifunctionalEditText? = null
    private var passwordLayout: MultifunctionalEditText? = null
    private var forgotPassword: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.auth_login_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every view is bound before super.onViewCreated so the overridden getters already return
        // non-null values if the base class calls them during its own setup.
        rootView = view.findViewById(R.id.clRootView)
        signUpButton = view.findViewById(R.id.signUpButton)
        loginButton = view.findViewById(R.id.loginButton)
        usernameLayout = view.findViewById(R.id.usernameLayout)
        passwordLayout = view.findViewById(R.id.passwordLayout)
        forgotPassword = view.findViewById(R.id.forgotPassword)
        super.onViewCreated(view, savedInstanceState)
        // requireNotNull throws IllegalArgumentException if the layout has no clRootView.
        parentViewFocusPresenter.attach(requireNotNull(rootView))
        // With the experiment enabled the button is GONE, but it still gets its click listener
        // below.
        requireNotNull(signUpButton).visibility = if (emailAuthCriterion.isExperimentDisabled()) View.VISIBLE else View.GONE
        requireNotNull(signUpButton).setOnClickListener { v ->
            onSignUpClicked(v)
        }
        requireNotNull(loginButton).setOnClickListener { v ->
            onLoginClicked(v)
        }
    }

    override fun onDestroyView() {
        // Assumes onViewCreated ran; if loginButton or signUpButton is null here, requireNotNull
        // throws instead of skipping.
        requireNotNull(loginButton).setOnClickListener(null)
        requireNotNull(signUpButton).setOnClickListener(null)
        parentViewFocusPresenter.detach()
        // All view references are cleared before super.onDestroyView, so getters called after this
        // point throw.
        rootView = null
        signUpButton = null
        loginButton = null
        usernameLayout = null
        passwordLayout = null
        forgotPassword = null
        super.onDestroyView()
    }

    override fun setAuthNavigator(authNavigator: AuthNavigator?) {
        this.authNavigator = authNavigator
    }

    override fun onLoginFormVisibilityChanged(visible: Boolean) {
        super.onLoginFormVisibilityChanged(visible)
        // The same visibility flag is passed on to the shared provider after the base class
        // handles it.
        fragmentAppearedProvider.setFragmentAppeared(visible)
    }

    override fun onFormValidityChanged(isValid: Boolean) {
        // Guards against changes that arrive while no view exists, when loginButton is null and
        // requireNotNull would throw.
        if (isViewCreated) {
            requireNotNull(loginButton).isEnabled = isValid
        }
    }

    /**
     * Returning false turns off whatever validation the base class makes depend on this flag.
     */
    override fun isValidationEnabled() = false

    /**
     * This getter and the two below throw IllegalArgumentException outside the view's lifetime,
     * between onDestroyView and the next onViewCreated.
     */
    override fun getUsernameLayout(): MultifunctionalEditText {
        return requireNotNull(usernameLayout)
    }

    override fun getPasswordLayout(): MultifunctionalEditText {
        return requireNotNull(passwordLayout)
    }

    override fun getForgotPasswordLayout(): View {
        return requireNotNull(forgotPassword)
    }

    private fun onSignUpClicked(view: View) {
        // Safe call: with no navigator set, the click is dropped without error.
        authNavigator?.navigateTo(AdapterItems.SIGN_UP)
    }

    private fun onLoginClicked(view: View) {
        // Login itself runs in the base class's startLogin; this fragment only forwards the click.
        startLogin()
    }
}
