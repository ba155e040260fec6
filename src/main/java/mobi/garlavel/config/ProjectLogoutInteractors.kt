/*
 * Builds a logout interactor for each network through interface default methods, each wrapping a
 * logoutAction callback that returns an Observable. Google gets a fresh GoogleSignInClient for the
 * given activity, Facebook uses the shared LoginManager, and Apple wraps only the action. Twitter,
 * VK and Odnoklassniki report a soft assertion naming Project.current and return a
 * ProjectInvalidLogoutInteractor.
 */
package mobi.garlavel.config

import android.app.Activity
import android.app.Application
import android.content.Context

import co.`milavia`.auth.logout.AppleLogoutInteractor
import co.`milavia`.auth.logout.FacebookLogoutInteractor
import co.`milavia`.auth.logout.GoogleLogoutInteractor
import co.`milavia`.auth.logout.ILogoutInteractor
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.rx.Initializer

import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

import io.reactivex.Observable

import mobi.garlavel.config.exception.ProjectInvalidLogoutInteractor

interface ProjectLogoutInteractors {

    fun twitterLogoutInteractor(
        application: Application,
        twitterInitializer: Initializer,
        logoutAction: () -> Observable<Any>
    ): ILogoutInteractor {
        // If SoftAssert.fail returns normally, the caller gets a ProjectInvalidLogoutInteractor,
        // and the application, initializer and action are not passed on.
        SoftAssert.fail("There is no logout interactor for the project: ${Project.current}")
        return ProjectInvalidLogoutInteractor()
    }

    fun googleLogoutInteractor(
        activity: Activity,
        playServicesInitialization: (Activity) -> Observable<Any>,
        logoutAction: () -> Observable<Any>
    ): ILogoutInteractor {
        // The options are DEFAULT_SIGN_IN with no added scopes, and the client is bound to this
        // activity, which is also handed to the interactor with playServicesInitialization.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
        val googleSignInClient = GoogleSignIn.getClient(activity, gso)
        return GoogleLogoutInteractor(activity, googleSignInClient, playServicesInitialization, logoutAction)
    }

    fun facebookLogoutInteractor(logoutAction: () -> Observable<Any>): ILogoutInteractor {
        // getInstance returns the Facebook SDK's process-wide LoginManager rather than a new one
        // for each call.
        val loginManager = LoginManager.getInstance()
        return FacebookLogoutInteractor(loginManager, logoutAction)
    }

    fun vkLogoutInteractor(logoutActionRx: () -> Observable<Any>): ILogoutInteractor {
        // Same fallback as the Twitter factory.
        SoftAssert.fail("There is no logout interactor for the project: ${Project.current}")
        return ProjectInvalidLogoutInteractor()
    }

    fun odnoklassnikiLogoutInteractor(
        context: Context,
        logoutActionRx: () -> Observable<Any>
    ): ILogoutInteractor {
        // Same fallback as the Twitter and VK factories.
        SoftAssert.fail("There is no logout interactor for the project: ${Project.current}")
        return ProjectInvalidLogoutInteractor()
    }

    fun appleLogoutInteractor(logoutAction: () -> Observable<Any>): ILogoutInteractor {
        return AppleLogoutInteractor(logoutAction)
    }
}
