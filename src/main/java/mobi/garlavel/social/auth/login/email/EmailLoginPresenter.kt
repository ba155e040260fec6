/*
 * Drives the email login screen. Text from the view is checked, stored in one AuthInfo and turned
 * into per-field flags, and the view hears about their combined state only when it flips.
 * startLogin chains the login interactor into a session update and delivers the outcome on the
 * main thread. Success and every error routed through showAndReportLoginError are reported to the
 * view and to the login controller. Lifecycle callbacks cancel the request on pause and retry a
 * login deferred by a captcha on resume.
 */
package mobi.garlavel.social.auth.login.email

import android.content.res.Resources
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.entities.LoginError
import co.`milavia`.auth.entities.LoginResult
import co.`milavia`.auth.login.ILoginInteractor
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.util.AuthHelper
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import mobi.garlavel.R
import mobi.garlavel.rest.RequestErrorConsumer
import mobi.garlavel.social.auth.login.GarlaVelLoginController
import mobi.garlavel.social.auth.login.social.SocialLoginSessionUpdateInteractor

class EmailLoginPresenter(
        private val emailILoginView: IEmailLoginView,
        private val loginInteractor: ILoginInteractor,
        private val loginAuthSessionUpdateInteractor: SocialLoginSessionUpdateInteractor,
        private val loginController: GarlaVelLoginController,
        private val lifecycle: Lifecycle,
        private val requestErrorConsumer: RequestErrorConsumer,
        resources: Resources,
) : IEmailLoginPresenter {

    /**
     * Updated in place by each email and password change, then sent as-is on login.
     */
    private val authInfo = AuthInfo(AuthSystem.EMAIL)
    private var loginDisposable: Disposable? = null

    private var authInfoValid = false
    private var emailValid = false
    private var passwordValid = false

    /**
     * Set by onLoginAfterCaptcha and cleared only once a login actually starts. If the data is
     * invalid, it waits until the data becomes valid.
     */
    private var pendingLoginAfterCaptcha = false


    init {
        // Tells the view the starting state, which is invalid, because setAuthInfoValid reports
        // only changes.
        emailILoginView.onAuthInfoValidityChanged(authInfoValid)

        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                lifecycle.removeObserver(this)
            }

            override fun onPause(owner: LifecycleOwner) {
                // Cancels any login in flight, but does not mark it pending, so it is not retried
                // on resume.
                onLoginCancelled()
            }

            override fun onResume(owner: LifecycleOwner) {
                resumePendingLogin()
            }
        })

        requestErrorConsumer.apply {
            // Network, REST and general errors all end in showAndReportLoginError. Verification
            // errors go straight to the view's own consumer.
            setNetErrorConsumer {
                showAndReportLoginError(LoginError.error(resources.getString(R.string.error_connection_general)))
            }
            setRestErrorConsumer {
                showAndReportLoginError(LoginError.error(it.error, it.errorDescription))
            }
            setGeneralErrorConsumer { showAndReportLoginError(LoginError.fromThrowable(it)) }
            setVerificationErrorConsumer(emailILoginView.verificationErrorConsumer)
        }
    }

    private fun updateAuthInfoValidity() {
        setAuthInfoValid(emailValid && passwordValid)
    }

    private fun resumePendingLogin() {
        if (pendingLoginAfterCaptcha && canStartLogin()) {
            // Starts the login before clearing the flag. startLogin checks validity again, so the
            // flag only matters while the data is valid.
            startLogin()
            pendingLoginAfterCaptcha = false
        }
    }

    private fun setAuthInfoValid(valid: Boolean) {
        if (authInfoValid != valid) {
            authInfoValid = valid
            emailILoginView.onAuthInfoValidityChanged(valid)
            // When validity turns true while a captcha login is pending, the login starts here
            // without waiting for resume.
            resumePendingLogin()
        }
    }

    private fun setEmailValid(valid: Boolean) {
        if (emailValid != valid) {
            emailValid = valid
            updateAuthInfoValidity()
        }
    }

    private fun setPasswordValid(valid: Boolean) {
        if (passwordValid != valid) {
            passwordValid = valid
            updateAuthInfoValidity()
        }
    }

    private fun showAndReportLoginError(e: LoginError) {
        emailILoginView.showLoginError(e)
        loginController.onLoginError(e)
    }

    override fun canStartLogin() = authInfoValid

    override fun onEmailChanged(email: String, showError: Boolean) {
        val emailErrorType = AuthHelper.checkMail(email)
        authInfo.email = email
        // Any error type other than NONE, for example an empty or malformed address, makes the
        // email invalid.
        setEmailValid(emailErrorType === AuthHelper.AuthErrorType.NONE)
        if (showError) {
            emailILoginView.showEmailError(emailErrorType)
        }
    }

    override fun onLoginAfterCaptcha() {
        pendingLoginAfterCaptcha = true
    }

    override fun onLoginCancelled() {
        loginDisposable.safeDispose()
    }

    override fun onPassResetRequested() {
        emailILoginView.showPasswordResetting(authInfo.email)
    }


    override fun onPasswordChanged(pass: String, showError: Boolean) {
        val passwordErrorType = AuthHelper.checkCommonError(pass)
        authInfo.password = pass
        setPasswordValid(passwordErrorType === AuthHelper.AuthErrorType.NONE)
        if (showError) {
            emailILoginView.showPasswordError(passwordErrorType)
        }
    }

    override fun requestIsDataValid() {
        emailILoginView.onAuthInfoValidityChanged(authInfoValid)
    }

    override fun startLogin() {
        if (canStartLogin()) {
            // Drops any earlier request, so only one login runs at a time and stale results cannot
            // reach the view.
            onLoginCancelled()
            emailILoginView.showLoginProgress()
            loginDisposable.safeDispose()
            // The error consumer gets every failure, whether from the login or from updateSession,
            // and picks the handler by error kind.
            loginDisposable = loginInteractor.performLogin(authInfo)
                    .flatMap { loginAuthSessionUpdateInteractor.updateSession(authInfo.authSystem, it) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::onSuccessLogin, requestErrorConsumer)
        }
    }

    private fun onSuccessLogin(result: LoginResult) {
        // The view is updated before the controller completes its stream.
        emailILoginView.showSuccessLogin()
        loginController.onLoginSuccess(result)
    }
}
