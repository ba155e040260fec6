package mobi.garlavel.social.auth.logout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import co.`milavia`.auth.entities.LogoutError
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.bricks.extras.fragment.BaseFragment
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.main.menu.navigation.RootNavigationController

/**
 * Signs out of one auth system ([authSystem]). The logout itself follows the screen's lifecycle
 * in [ILogoutPresenter]; the screen shows progress and closes itself when the logout ends.
 */
class FragmentLogoutView : BaseFragment(), ILogoutView {

    @Inject
    lateinit var logoutPresenter: ILogoutPresenter

    @Inject
    lateinit var rootNavigationController: RootNavigationController

    /**
     * Kept in the arguments, so a recreated screen signs out of the same system.
     */
    val authSystem: AuthSystem
        get() = requireArguments().getSerializable(AUTH_SYSTEM_ARG) as AuthSystem

    fun setAuthSystem(authSystem: AuthSystem) {
        val args = arguments ?: Bundle()
        args.putSerializable(AUTH_SYSTEM_ARG, authSystem)
        arguments = args
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.auth_social_progress_fragment, container, false)
    }

    override fun showLogoutProgress() {}

    override fun showLogoutSuccess() {
        close()
    }

    override fun showLogoutError(logoutError: LogoutError) {
        context?.let { context ->
            if (logoutError.errorDescription.isNotEmpty()) {
                Toast.makeText(context, logoutError.errorDescription, Toast.LENGTH_SHORT).show()
            }
        }
        close()
    }

    private fun close() {
        rootNavigationController.removeScreensByKey(SCREEN_KEY)
    }

    private companion object {
        const val SCREEN_KEY = "FragmentLogoutView"
        const val AUTH_SYSTEM_ARG = "mobi.garlavel.social.auth.logout.FragmentLogoutView.AUTH_SYSTEM"
    }
}
