/*
 * Coordinates login, registration and logout for one activity. It opens auth screens through
 * RootNavigationController and merges the three controllers' event streams into one stream. A
 * login that needs registration opens the register screen and switches to watching registration;
 * an email registration is followed by a silent login, while other systems reopen their login
 * screen. Each stream rebuilds itself on error, and subscribeForResult is the path that delivers
 * results to AuthResultManager.
 */
package mobi.garlavel.social.auth.home

import android.os.Bundle
import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.entities.LoginResult
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.user.AuthUser
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import co.`milavia`.bricks.utils.bundle.createBundle
import io.reactivex.Notification
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.social.auth.login.GarlaVelLoginController
import mobi.garlavel.social.auth.logout.GarlaVelLogoutController
import mobi.garlavel.social.auth.register.GarlaVelRegisterController

@ActivityScope
class AuthController @Inject constructor(
    private val loginController: GarlaVelLoginController,
    private val registerController: GarlaVelRegisterController,
    private val logoutController: GarlaVelLogoutController,
    private val rootNavigationController: RootNavigationController,
    private val authResultManager: AuthResultManager
) {
    fun goToLogin(authSystem: AuthSystem) {
        rootNavigationController.addScreen(
            authSystem.loginViewTag,
            createAuthBundle(authSystem), true
        )
    }

    fun goToLogout(authSystem: AuthSystem) {
        rootNavigationController.addScreen(
            "FragmentLogoutView",
            createAuthBundle(authSystem), true
        )
    }

    /**
     * Each source is materialized so that its completion becomes a notification with no value;
     * takeWhile stops at the first such notification, so the merged stream ends as soon as any one
     * source completes, and dematerialize unwraps the values that came before it.
     */
    fun observe(): Observable<Any> {
        return Observable.merge(
            startObservingLogin().materialize(),
            startObservingRegister().materialize(),
            startObservingLogout().materialize()
        )
            .takeWhile { it.hasValue() }
            .dematerialize()
    }

    /**
     * Results are delivered on the main thread, where AuthResultManager emits them to whoever
     * currently listens to authResult.
     */
    fun subscribeForResult() {
        observe()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(authResultManager)
    }

    /**
     * user defaults to null, so login and logout bundles carry a null user entry.
     */
    private fun createAuthBundle(system: AuthSystem, user: AuthUser? = null): Bundle {
        return createBundle {
            set("mobi.garlavel.social.auth.AuthFragmentCreator.AUTH_SYSTEM_KEY", system)
            set("mobi.garlavel.social.auth.AuthFragmentCreator.USER_KEY", user)
        }
    }

    private fun goToRegister(system: AuthSystem, user: AuthUser?) {
        rootNavigationController.addScreen(
            system.registerViewTag,
            createAuthBundle(system, user), true
        )
    }

    private fun startObservingLogin(): Observable<Any> {
        return loginController
            .observe()
            .observeOn(AndroidSchedulers.mainThread())
            .concatMap {
                // concatMap finishes this inner stream before it handles the next login event, so
                // while a registration is pending the register stream stands in for login output.
                if (it.needRegister) {
                    goToRegister(it.authSystem, it.user)
                    startObservingRegister()
                } else {
                    Observable.just(ACTION_PERFORMED)
                }
            }
            .onErrorResumeNext(Function<Throwable, ObservableSource<Any>> {
                // restart the flow so that later attempts are still observed
                startObservingLogin()
            })
    }

    private fun startObservingRegister(): Observable<Any> {
        return registerController
            .observe()
            .observeOn(AndroidSchedulers.mainThread())
            .concatMap {
                handleRegisterInfo(it)
            }
            .map { ACTION_PERFORMED }
            .onErrorResumeNext(Function<Throwable, ObservableSource<Any>> {
                // Rebuilding on error keeps this source alive, so observe does not end when a
                // registration fails.
                startObservingRegister()
            })
    }

    private fun startObservingLogout(): Observable<Any> {
        return logoutController
            .observe()
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(Function<Throwable, ObservableSource<Any>> {
                startObservingLogout()
            })
    }

    private fun handleRegisterInfo(authInfo: AuthInfo): ObservableSource<AuthInfo> {
        // For EMAIL, the original AuthInfo is re-emitted after the silent login emits. Other
        // systems open their login screen, start a separate result subscription and return an
        // empty stream, so that registration yields no ACTION_PERFORMED here.
        return if (authInfo.authSystem == AuthSystem.EMAIL) {
            silentLogin(authInfo).map { authInfo }
        } else {
            goToLogin(authInfo.authSystem)
            subscribeForResult()
            Observable.empty()
        }
    }

    private fun silentLogin(authInfo: AuthInfo): Observable<LoginResult> =
        loginController.silentLoginWith(authInfo).observeOn(AndroidSchedulers.mainThread())

    /**
     * The value is null for completion and error notifications, and that is what takeWhile in
     * observe uses as its stop signal.
     */
    private fun Notification<*>.hasValue() = value != null
}
