package ads.config

import android.app.Activity
import android.content.Context
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import assertions.Assertions
import co.`milavia`.auth.logout.AppleLogoutInteractor
import co.`milavia`.auth.logout.FacebookLogoutInteractor
import co.`milavia`.auth.logout.GoogleLogoutInteractor
import co.`milavia`.auth.logout.ILogoutInteractor
import io.reactivex.Observable
import noop.NoopLogoutInteractor

/**
 * Every method has a body, so an implementer overrides only the factories its environment supports
 * and inherits the rest.
 */
interface LogoutProvider {
    /**
     * Create an [ILogoutInteractor] suitable for a current environment
     *
     * @param logoutAction block that implements the actual logout
     * @return Logout interactor for a current environment
     */
    fun createLogoutInteractor(logoutAction: () -> Observable<Any>): ILogoutInteractor {
        // Falls back to a no-op interactor so callers always get a result; the flavor in the
        // message shows which build lacks an override.
        Assertions.report("There is no logout interactor for the project: ${AppFlavor.current}")
        return NoopLogoutInteractor()
    }

    /**
     * Create an [ILogoutInteractor] suitable for a current environment
     *
     * @param logoutActionRx block that implements the actual logout
     * @return Logout interactor for a current environment
     */
    fun createLogoutInteractorRx(logoutActionRx: () -> Observable<Any>): ILogoutInteractor {
        Assertions.report("There is no logout interactor for the project: ${AppFlavor.current}")
        return NoopLogoutInteractor()
    }

    /**
     * Create an [ILogoutInteractor] suitable for a current environment
     *
     * @param logoutActionRx block that implements the actual logout
     * @return Logout interactor for a current environment
     */
    fun createLogoutInteractorWithContext(
        context: Context,
        logoutActionRx: () -> Observable<Any>
    ): ILogoutInteractor {
        // Same fallback as createLogoutInteractor; context is not used here.
        Assertions.report("There is no logout interactor for the project: ${AppFlavor.current}")
        return NoopLogoutInteractor()
    }

    /**
     * Create an [ILogoutInteractor] suitable for [GoogleLogoutInteractor] to sign out for google
     *
     * @param activity           Activity used to obtain the Google sign-in client
     * @param playServicesInitialization a function that initialize PlayServices
     * @param logoutAction block that implements the actual logout
     * @return an [ILogoutInteractor] suitable for sign out for google
     */
    fun createGoogleLogoutInteractor(
        activity: Activity,
        playServicesInitialization: (Activity) -> Observable<Any>,
        logoutAction: () -> Observable<Any>
    ): ILogoutInteractor {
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
     * Creates an [ILogoutInteractor] suitable for sign out for Facebook
     *
     * @param logoutAction Logout action to perform
     * @return an [ILogoutInteractor] suitable for sign out for Facebook
     */
    fun createFacebookLogoutInteractor(
        logoutAction: () -> Observable<Any>
    ): ILogoutInteractor {
        // Passes the shared LoginManager singleton rather than a new instance.
        return FacebookLogoutInteractor(
            LoginManager.getInstance(),
            logoutAction
        )
    }

    /**
     * Creates a basic [ILogoutInteractor] that performs given logout action
     *
     * @param logoutAction Logout action to perform
     */
    fun createBasicLogoutInteractor(
        logoutAction: () -> Observable<Any>
    ): ILogoutInteractor {
        // Needs no sign-in SDK client, only the given action.
        return AppleLogoutInteractor(
            logoutAction
        )
    }
}
