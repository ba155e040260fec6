package ads.config

import android.app.Activity
import android.content.Context
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import assertions.Assertions
import e10.n_2
import logout.ActionLogoutInteractor
import logout.FacebookLogoutInteractor
import logout.GoogleLogoutInteractor
import logout.LogoutInteractor
import noop.NoopLogoutInteractor

/**
 * Every method has a body, so an implementer overrides only the factories its environment supports
 * and inherits the rest.
 */
interface LogoutProvider {
    /**
     * Create a [LogoutInteractor] suitable for a current environment
     *
     * @param logoutAction block that implements the actual logout
     * @return Logout interactor for a current environment
     */
    fun createLogoutInteractor(logoutAction: () -> n_2<Any>): LogoutInteractor {
        // Falls back to a no-op interactor so callers always get a result; the flavor in the
        // message shows which build lacks an override.
        Assertions.report("There is no logout interactor for the project: ${AppFlavor.currentFlavor}")
        return NoopLogoutInteractor()
    }

    /**
     * Create a [LogoutInteractor] suitable for a current environment
     *
     * @param logoutActionRx block that implements the actual logout
     * @return Logout interactor for a current environment
     */
    fun createLogoutInteractorRx(logoutActionRx: () -> n_2<Any>): LogoutInteractor {
        Assertions.report("There is no logout interactor for the project: ${AppFlavor.currentFlavor}")
        return NoopLogoutInteractor()
    }

    /**
     * Create a [LogoutInteractor] suitable for a current environment
     *
     * @param logoutActionRx block that implements the actual logout
     * @return Logout interactor for a current environment
     */
    fun createLogoutInteractorWithContext(
        context: Context,
        logoutActionRx: () -> n_2<Any>
    ): LogoutInteractor {
        // Same fallback as createLogoutInteractor; context is not used here.
        Assertions.report("There is no logout interactor for the project: ${AppFlavor.currentFlavor}")
        return NoopLogoutInteractor()
    }

    /**
     * Create a [LogoutInteractor] suitable for [GoogleLogoutInteractor] to sign out for google
     *
     * @param activity           Activity used to obtain the Google sign-in client
     * @param playServicesInitialization a function that initialize PlayServices
     * @param logoutAction block that implements the actual logout
     * @return a [LogoutInteractor] suitable for sign out for google
     */
    fun createGoogleLogoutInteractor(
        activity: Activity,
        playServicesInitialization: (Activity) -> n_2<Any>,
        logoutAction: () -> n_2<Any>
    ): LogoutInteractor {
        // Plain DEFAULT_SIGN_IN options, with no extra scopes or ID-token request added.
        val googleSignInOptions: GoogleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
        val googleSignInClient = GoogleSignIn.getClient(activity, googleSignInOptions)

        return GoogleLogoutInteractor(
            activity,
            googleSignInClient,
            playServicesInitialization,
            logoutAction
        )
    }

    /**
     * Creates a [LogoutInteractor] suitable for sign out for Facebook
     *
     * @param logoutAction Logout action to perform
     * @return a [LogoutInteractor] suitable for sign out for Facebook
     */
    fun createFacebookLogoutInteractor(
        logoutAction: () -> n_2<Any>
    ): LogoutInteractor {
        // Passes the shared LoginManager singleton rather than a new instance.
        return FacebookLogoutInteractor(
            LoginManager.getInstance(),
            logoutAction
        )
    }

    /**
     * Creates a basic [LogoutInteractor] that performs given logout action
     *
     * @param logoutAction Logout action to perform
     */
    fun createBasicLogoutInteractor(
        logoutAction: () -> n_2<Any>
    ): LogoutInteractor {
        // Needs no sign-in SDK client, only the given action.
        return ActionLogoutInteractor(
            logoutAction
        )
    }
}
