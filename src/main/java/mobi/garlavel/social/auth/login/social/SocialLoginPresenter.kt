/*
 * Runs one social sign-in attempt and routes its outcome. startLogin disposes any earlier chain
 * and shows progress, then runs the interactor's login on the io scheduler, chains the session
 * update and delivers the result on the main thread. A success goes to the view and the login
 * controller. Net, REST and general failures reach requestErrorConsumer, whose callbacks are set
 * in init, and each of them funnels into handleLoginError. Verification errors go to the view's
 * own consumer instead.
 */
package mobi.garlavel.social.auth.login.social

import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.entities.LoginError
import co.`milavia`.auth.entities.LoginResult
import co.`milavia`.auth.login.social.ISocialLoginInteractor
import co.`milavia`.bricks.nets.NetError
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.rest.RequestErrorConsumer
import mobi.garlavel.rest.content.FunCorpRestError
import mobi.garlavel.social.auth.home.SocialAuthErrorManager
import mobi.garlavel.social.auth.login.GarlaVelLoginController

class SocialLoginPresenter(
        private val view: ISocialLoginView,
        private val interactor: ISocialLoginInteractor,
        private val sessionUpdateInteractor: SocialLoginSessionUpdateInteractor,
        private var loginController: GarlaVelLoginController,
        private val requestErrorConsumer: RequestErrorConsumer,
        private val socialAuthErrorManager: SocialAuthErrorManager,
        private val innerAnalytic: InnerAnalytic,
        private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) : ISocialLoginPresenter {

    /**
     * Holds the single running login chain, replaced by each startLogin and dropped by
     * onLoginCancelled.
     */
    private var loginDisposable: Disposable? = null

    /**
     * These callbacks are set at construction, before startLogin passes requestErrorConsumer as
     * the subscriber's error handler.
     */
    init {
        requestErrorConsumer.setNetErrorConsumer { onNetError(it)}
        requestErrorConsumer.setRestErrorConsumer { onRestError(it) }
        requestErrorConsumer.setGeneralErrorConsumer { onGeneralError(it) }
        requestErrorConsumer.setVerificationErrorConsumer(view.verificationErrorConsumer)
    }

    private fun onNetError(e: NetError) {
        handleLoginError(LoginError.fromThrowable(e))
    }

    private fun onRestError(e: FunCorpRestError) {
        handleLoginError(LoginError.error(e.error, e.errorDescription))
    }

    private fun onGeneralError(e: Throwable) {
        handleLoginError(LoginError.fromThrowable(e))
    }

    /**
     * The same LoginError reaches the view first, then the controller, then the error manager.
     */
    private fun handleLoginError(e: LoginError) {
        view.showLoginError(e)
        loginController.onLoginError(e)
        socialAuthErrorManager.dispatchError(e)
    }

    private fun createSessionUpdate(loginResult: LoginResult): Observable<LoginResult> {
        return sessionUpdateInteractor.updateSession(interactor.authSystem, loginResult)
    }

    private fun handleLoginSuccess(result: LoginResult) {
        view.showSuccessLogin()
        loginController.onLoginSuccess(result)
    }

    /**
     * Same steps as handleLoginSuccess, but the given result reaches the controller without any
     * session update.
     */
    override fun onDecidedToRegister(loginResult: LoginResult) {
        view.showSuccessLogin()
        loginController.onLoginSuccess(loginResult)
    }

    override fun onLoginCancelled() {
        loginDisposable.safeDispose()
    }

    override fun startLogin() {
        if (!canStartLogin()) return

        // Drops an earlier chain so its result cannot arrive after a new attempt starts.
        onLoginCancelled()

        view.showLoginProgress()

        // The lambda records an age-restriction error for the given auth system in analytics.
        // flatMap starts the session update only after login emits.
        loginDisposable = interactor.performLogin(
                AuthInfo(interactor.authSystem),
                appFeaturesHelper.ageRestrictionParams.isEnabled,
                {authSystem ->
                    innerAnalytic.innerEvents().trackAgeRestrictionError(authSystem)
                })
                .flatMap { createSessionUpdate(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::handleLoginSuccess, requestErrorConsumer)
    }

    /**
     * Returns true, so the guard in startLogin passes on every call.
     */
    override fun canStartLogin(): Boolean {
        return true
    }
}
