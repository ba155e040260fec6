/*
 * The caller sets the network and the user into the arguments before the fragment is shown.
 * onViewCreated binds the views, prefills them only on first creation, and wires the sign-up
 * button to startRegister. The request runs on the io scheduler and reports on the main thread. On
 * success the AuthInfo goes to the register controller and the screens keyed by the network's
 * register tag are removed; on failure the button is re-enabled and any description is toasted.
 * View references live only from onViewCreated to onDestroyView, while the request subscription
 * lasts until onDestroy.
 */
package mobi.garlavel.social.auth.register.social

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Toast
import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.entities.RegisterError
import co.`milavia`.auth.register.ISocialRegisterInteractor
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.user.AuthUser
import co.`milavia`.bricks.extras.fragment.BaseFragment
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.social.auth.register.GarlaVelRegisterController
import mobi.garlavel.view.MultifunctionalEditText

/**
 * Sign-up of a social account the backend does not know yet ([authSystem]): a nick and an e-mail,
 * prefilled from what the network told about the user ([setUser]), and the terms. The account is
 * registered with the network's token; the result goes to [GarlaVelRegisterController].
 */
class SocialFragmentRegisterView : BaseFragment() {

    @Inject
    lateinit var registerInteractor: ISocialRegisterInteractor

    @Inject
    lateinit var registerController: GarlaVelRegisterController

    @Inject
    lateinit var rootNavigationController: RootNavigationController

    @Inject
    lateinit var keyboardController: KeyboardController

    /**
     * Outlives the view, so a running registration is disposed only in onDestroy; each new sign-up
     * disposes the previous subscription first.
     */
    private var registerDisposable: Disposable? = null
    private var nickLayout: MultifunctionalEditText? = null
    private var emailLayout: MultifunctionalEditText? = null
    private var termsAcceptanceCheckBox: CheckBox? = null
    private var termsMailingCheckbox: CheckBox? = null
    private var signUpButton: View? = null

    /**
     * Kept in the arguments, so a recreated screen registers through the same network.
     */
    val authSystem: AuthSystem
        get() = requireArguments().getSerializable(AUTH_SYSTEM_ARG) as AuthSystem

    /**
     * Has to be called before authSystem is read; without it, requireArguments or the cast in
     * authSystem throws.
     */
    fun setAuthSystem(authSystem: AuthSystem) {
        ensureArguments().putSerializable(AUTH_SYSTEM_ARG, authSystem)
    }

    /**
     * A null user still stores the key, and onViewCreated then leaves both fields as inflated.
     */
    fun setUser(user: AuthUser?) {
        ensureArguments().putParcelable(USER_ARG, user)
    }

    /**
     * Creates and stores an empty Bundle on first use, so setAuthSystem and setUser write into the
     * same arguments in either order.
     */
    private fun ensureArguments(): Bundle = arguments ?: Bundle().also { arguments = it }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.auth_social_register_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nickLayout = view.findViewById(R.id.usernameLayout)
        emailLayout = view.findViewById(R.id.emailLayout)
        termsAcceptanceCheckBox = view.findViewById(R.id.termsAcceptanceCheckBox)
        termsMailingCheckbox = view.findViewById(R.id.termsMailingCheckbox)
        signUpButton = view.findViewById(R.id.signUpButton)
        // Prefills only on first creation, so a recreated screen does not overwrite the fields
        // with the network's values again; requireArguments throws if no arguments were ever set.
        if (savedInstanceState == null) {
            val user: AuthUser? = requireArguments().getParcelable(USER_ARG)
            // A missing name or e-mail leaves its field untouched.
            user?.name?.let { requireNotNull(nickLayout).setText(it) }
            user?.email?.let { requireNotNull(emailLayout).setText(it) }
        }
        requireNotNull(signUpButton).setOnClickListener { startRegister(it) }
    }

    override fun onDestroyView() {
        // Drops every view reference, because the fragment can outlive its view; the request
        // callbacks use safe calls and skip views that are gone.
        signUpButton?.setOnClickListener(null)
        nickLayout = null
        emailLayout = null
        termsAcceptanceCheckBox = null
        termsMailingCheckbox = null
        signUpButton = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Disposed here and not in onDestroyView, so a request keeps running across a view
        // recreation; its error callback then finds signUpButton null or rebound.
        registerDisposable.safeDispose()
        super.onDestroy()
    }

    private fun startRegister(button: View) {
        // An unchecked checkbox and a missing one (view gone) both stop here: the error is set on
        // the checkbox and nothing is sent.
        if (termsAcceptanceCheckBox?.isChecked != true) {
            termsAcceptanceCheckBox?.error = getString(R.string.auth_terms_not_accepted)
            return
        }
        termsAcceptanceCheckBox?.error = null
        keyboardController.hideKeyboard(button)
        // Empty fields or views that are already gone give empty strings instead of null.
        val authInfo = AuthInfo(authSystem).apply {
            nick = nickLayout?.text?.toString().orEmpty()
            email = emailLayout?.text?.toString().orEmpty()
        }
        // Disabled so a second tap cannot start a parallel request; only the error path enables it
        // again, and on success it stays disabled.
        button.isEnabled = false
        // Ensures that only the latest request can report back.
        registerDisposable.safeDispose()
        // The mailing flag is false when its checkbox is unchecked or gone.
        registerDisposable = registerInteractor.performRegister(authInfo, termsMailingCheckbox?.isChecked == true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The controller gets the account first, then the register screens of this network
                // are removed.
                registerController.onRegisterSuccess(it)
                rootNavigationController.removeScreensByKey(authSystem.registerViewTag)
            }, { error ->
                signUpButton?.isEnabled = true
                // The button is re-enabled before this, so a failure always allows a retry; a
                // toast appears only with a context (fragment attached) and a non-empty
                // description.
                val registerError = RegisterError.fromThrowable(error)
                context?.let { context ->
                    if (registerError.errorDescription.isNotEmpty()) {
                        Toast.makeText(context, registerError.errorDescription, Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }

    private companion object {
        /**
         * The keys carry the full class name so they stay distinct from other entries in the same
         * Bundle.
         */
        const val AUTH_SYSTEM_ARG = "mobi.garlavel.social.auth.register.social.SocialFragmentRegisterView.AUTH_SYSTEM"
        const val USER_ARG = "mobi.garlavel.social.auth.register.social.SocialFragmentRegisterView.USER"
    }
}
