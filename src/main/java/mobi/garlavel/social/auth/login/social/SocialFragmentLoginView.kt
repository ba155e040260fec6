package mobi.garlavel.social.auth.login.social

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import co.`milavia`.auth.entities.LoginError
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.bricks.extras.fragment.BaseFragment
import io.reactivex.functions.Consumer
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.rest.content.FunCorpRestError

/**
 * Signs in through one social network ([authSystem]): shows a progress screen, starts the login
 * when its view is created (again when the screen is rebuilt, since onDestroy cancels it) and
 * closes itself when the login ends either way.
 */
class SocialFragmentLoginView : BaseFragment(), ISocialLoginView {

    @Inject
    lateinit var socialLoginPresenter: ISocialLoginPresenter

    @Inject
    lateinit var rootNavigationController: RootNavigationController

    /**
     * Kept in the arguments, so a recreated screen signs in through the same network.
     */
    val authSystem: AuthSystem
        get() = requireArguments().getSerializable(AUTH_SYSTEM_ARG) as AuthSystem

    fun setAuthSystem(authSystem: AuthSystem) {
        val args = arguments ?: Bundle()
        args.putSerializable(AUTH_SYSTEM_ARG, authSystem)
        arguments = args
    }

    override val verificationErrorConsumer: Consumer<FunCorpRestError> = Consumer { error ->
        showMessage(error.errorDescription)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.auth_social_progress_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        socialLoginPresenter.startLogin()
    }

    override fun onDestroy() {
        if (::socialLoginPresenter.isInitialized) {
            socialLoginPresenter.onLoginCancelled()
        }
        super.onDestroy()
    }

    override fun showLoginProgress() {}

    override fun showLoginError(loginError: LoginError) {
        showMessage(loginError.errorDescription)
        close()
    }

    override fun showSuccessLogin() {
        close()
    }

    private fun close() {
        rootNavigationController.removeScreensByKey(authSystem.loginViewTag)
    }

    private fun showMessage(message: String?) {
        val context = context ?: return
        if (!message.isNullOrEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    private companion object {
        const val AUTH_SYSTEM_ARG = "mobi.garlavel.social.auth.login.social.SocialFragmentLoginView.AUTH_SYSTEM"
    }
}
