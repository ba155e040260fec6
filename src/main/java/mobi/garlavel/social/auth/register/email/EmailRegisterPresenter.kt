/*
 * Drives the email sign-up form. Each field change is validated locally with AuthHelper, and the
 * email and nick are also checked remotely through the interactor. The results update per-field
 * flags whose combined value, canRegister, is pushed to the view whenever it flips. Registration
 * runs only while canRegister holds. A registration requested after a captcha is parked in
 * registerPending and started on resume or when the form becomes valid. On pause, every in-flight
 * request is disposed, and register errors go through requestErrorConsumer to handlers that show
 * them and notify the register controller.
 */
package mobi.garlavel.social.auth.register.email

import android.content.res.Resources
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.entities.RegisterError
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.util.AuthHelper
import co.`milavia`.bricks.nets.NetError
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import mobi.garlavel.R
import mobi.garlavel.rest.RequestErrorConsumer
import mobi.garlavel.rest.content.FunCorpRestError
import mobi.garlavel.social.auth.register.GarlaVelRegisterController

class EmailRegisterPresenter(private val emailRegisterView: IEmailRegisterView,
                             private val interactor: IEmailRegisterInteractor,
                             private val registerController: GarlaVelRegisterController,
                             lifecycle: Lifecycle,
                             private val requestErrorConsumer: RequestErrorConsumer,
                             private val resources: Resources) : IEmailRegisterPresenter {
    /**
     * Holds the AND of the five validity flags; only setCanRegister writes it, so the view hears
     * only about real changes.
     */
    private var canRegister: Boolean = false
    private var emailValid: Boolean = false
    private var passwordValid: Boolean = false
    private var nickValid = false
    private var termsAccepted: Boolean = false
    private var mailingAccepted: Boolean = false
    /**
     * Set by onRegisterAfterCaptcha and cleared only once startPendingRegister actually starts a
     * request, so it survives while the form is invalid.
     */
    private var registerPending: Boolean = false
    private var nickCheckDisposable: Disposable? = null
    private var emailCheckDisposable: Disposable? = null
    private var registerDisposable: Disposable? = null
    /**
     * Collects the entered email, nick and password even when they are invalid; this same instance
     * is passed to performRegister.
     */
    private val authInfo: AuthInfo = AuthInfo(AuthSystem.EMAIL)
    /**
     * Unlike the other flags it starts true, so the form can become valid before
     * onConfirmPasswordChanged is first called.
     */
    private var confirmPassValid = true

    init {
        // Pause cancels checks and registration, resume retries a parked registration, and the
        // observer detaches itself on destroy.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                startPendingRegister()
            }

            override fun onPause(owner: LifecycleOwner) {
                onRegisterCancelled()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
            }
        })
        // These setters decide where each error kind from the register subscription goes;
        // verification errors are handed straight to the view.
        requestErrorConsumer.setNetErrorConsumer(::handleNetError)
        requestErrorConsumer.setVerificationErrorConsumer(emailRegisterView.verificationErrorConsumer)
        requestErrorConsumer.setRestErrorConsumer(::handleRestError)
        requestErrorConsumer.setGeneralErrorConsumer(::handleGeneralError)
    }

    private fun notifyRegisterSuccess(authInfo: AuthInfo) {
        emailRegisterView.showSuccessRegister()
        registerController.onRegisterSuccess(authInfo)
    }

    private fun updateCanRegister() {
        setCanRegister(emailValid && passwordValid && nickValid && termsAccepted && confirmPassValid)
    }

    private fun startPendingRegister() {
        // If the form is still invalid, the flag stays set and is retried on the next resume or
        // canRegister flip.
        if (registerPending && canStartRegister()) {
            startRegister(mailingAccepted)
            registerPending = false
        }
    }

    /**
     * The details of the net error are dropped; the user sees one fixed localized connection
     * message.
     */
    private fun handleNetError(netError: NetError) {
        val errorDescription = resources.getString(R.string.error_connection_general)
        reportRegisterError(RegisterError.error(errorDescription))
    }

    private fun handleRestError(restError: FunCorpRestError) {
        reportRegisterError(RegisterError.error(restError.errorDescription, restError.error))
    }

    private fun handleGeneralError(throwable: Throwable) {
        reportRegisterError(RegisterError.fromThrowable(throwable))
    }

    /**
     * The emitted value is ignored; any emission from the remote check marks the email as valid.
     */
    private fun onEmailCheckSuccess(email: String?, showError: Boolean, emptyResponse: Any?) {
        applyEmailResult(email, showError, AuthHelper.AuthErrorType.NONE)
    }

    /**
     * The failure is turned into an auth error type through RegisterError; any type other than
     * NONE leaves the email invalid.
     */
    private fun onEmailCheckError(email: String?, showError: Boolean, throwable: Throwable) {
        applyEmailResult(email, showError,
                RegisterError.fromThrowable(throwable).authErrorType)
    }

    private fun onNickCheckSuccess(nick: String?, showError: Boolean, emptyResponse: Any?) {
        applyNickResult(nick, showError, AuthHelper.AuthErrorType.NONE)
    }

    private fun onNickCheckError(nick: String?, showError: Boolean, throwable: Throwable) {
        applyNickResult(nick, showError,
                RegisterError.fromThrowable(throwable).authErrorType)
    }

    /**
     * Shared by the local and remote outcomes: it stores the value, derives validity from the
     * error type, and shows the error only when showError is set.
     */
    private fun applyEmailResult(email: String?, showError: Boolean,
                                 emailError: AuthHelper.AuthErrorType) {
        authInfo.email = email.orEmpty()
        setEmailValid(emailError == AuthHelper.AuthErrorType.NONE)
        if (showError) {
            emailRegisterView.showEmailError(emailError)
        }
    }

    private fun applyNickResult(nick: String?, showError: Boolean, nickError: AuthHelper.AuthErrorType) {
        authInfo.nick = nick.orEmpty()
        setNickValid(nickError == AuthHelper.AuthErrorType.NONE)
        if (showError) {
            emailRegisterView.showNickError(nickError)
        }
    }

    /**
     * Only a change of the combined value notifies the view and retries a parked registration. For
     * example, going from four true flags to five flips it to true and may start the parked
     * request.
     */
    private fun setCanRegister(canRegister: Boolean) {
        if (this.canRegister != canRegister) {
            this.canRegister = canRegister
            emailRegisterView.onAuthInfoValidityChanged(canRegister)
            startPendingRegister()
        }
    }

    /**
     * Like the other setters, it ignores unchanged values, so updateCanRegister runs only on real
     * transitions.
     */
    private fun setConfirmPassValid(valid: Boolean) {
        if (confirmPassValid != valid) {
            confirmPassValid = valid
            updateCanRegister()
        }
    }

    private fun setEmailValid(valid: Boolean) {
        if (emailValid != valid) {
            emailValid = valid
            updateCanRegister()
        }
    }

    private fun setNickValid(valid: Boolean) {
        if (nickValid != valid) {
            nickValid = valid
            updateCanRegister()
        }
    }

    private fun setPasswordValid(valid: Boolean) {
        if (passwordValid != valid) {
            passwordValid = valid
            updateCanRegister()
        }
    }

    private fun setTermsAccepted(accepted: Boolean) {
        if (termsAccepted != accepted) {
            termsAccepted = accepted
            updateCanRegister()
        }
    }

    private fun reportRegisterError(registerError: RegisterError) {
        emailRegisterView.showRegisterError(registerError)
        registerController.onRegisterError(registerError)
    }

    override fun canStartRegister(): Boolean {
        return canRegister
    }

    override fun onConfirmPasswordChanged(pass: String, confirmPass: String, showError: Boolean) {
        // Valid only when AuthHelper accepts the pair and the confirmation is non-empty, so an
        // empty confirmation turns the initial true into false.
        setConfirmPassValid(
                AuthHelper.checkConfirmPass(pass, confirmPass) == AuthHelper.AuthErrorType.NONE
                        && !confirmPass.isEmpty())
    }

    override fun onEmailChanged(email: String, showError: Boolean) {
        // Dropping the previous check keeps a late response for an older email from overwriting
        // the result for the current one.
        emailCheckDisposable.safeDispose()
        val checkEmailErrorType = AuthHelper.checkMail(email)
        // remote check is not needed case results to error already
        if (checkEmailErrorType == AuthHelper.AuthErrorType.NONE) {
            // While the server answers, the view shows REMOTE_CHECK and the email counts as
            // invalid, so registration stays blocked.
            emailRegisterView.showEmailError(AuthHelper.AuthErrorType.REMOTE_CHECK)
            setEmailValid(false)
            emailCheckDisposable = interactor.checkEmail(email)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onEmailCheckSuccess(email, showError, it) },
                            { onEmailCheckError(email, showError, it) })
        } else {
            // A local error skips the remote call and is applied at once.
            applyEmailResult(email, showError, checkEmailErrorType)
        }
    }

    override fun onNickChanged(nick: String, showError: Boolean) {
        nickCheckDisposable.safeDispose()
        val localNickError = AuthHelper.checkNick(nick)
        // Mirrors onEmailChanged: the previous check is dropped, and the nick is invalid and shown
        // as REMOTE_CHECK until the server answers.
        if (localNickError == AuthHelper.AuthErrorType.NONE) {
            // check on remote end only local check if OK
            emailRegisterView.showNickError(AuthHelper.AuthErrorType.REMOTE_CHECK)
            setNickValid(false)
            nickCheckDisposable = interactor.checkNick(nick)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onNickCheckSuccess(nick, showError, it) },
                            { onNickCheckError(nick, showError, it) })
        } else {
            applyNickResult(nick, showError, localNickError)
        }
    }

    override fun onPasswordChanged(pass: String, showError: Boolean) {
        val passError = AuthHelper.checkPass(pass)
        // The password is stored before the validity is applied, so authInfo always has the latest
        // input, valid or not.
        authInfo.password = pass
        setPasswordValid(passError == AuthHelper.AuthErrorType.NONE)
        if (showError) {
            emailRegisterView.showPasswordError(passError)
        }
    }

    override fun onRegisterAfterCaptcha() {
        // This only marks the request; startPendingRegister starts it on resume or when validity
        // changes.
        registerPending = true
    }

    override fun onRegisterCancelled() {
        nickCheckDisposable.safeDispose()
        emailCheckDisposable.safeDispose()
        registerDisposable.safeDispose()
    }

    override fun onTermsAcceptanceChanged(isAccepted: Boolean, showError: Boolean) {
        setTermsAccepted(isAccepted)
        if (showError) {
            emailRegisterView.showTermAccpetanceError(
                    if (isAccepted) AuthHelper.AuthErrorType.NONE else AuthHelper.AuthErrorType.INVALID)
        }
    }

    override fun requestIsDataValid() {
        // Re-sends the cached validity without recomputing any flag.
        emailRegisterView.onAuthInfoValidityChanged(canRegister)
    }

    override fun startRegister(isMailingAccepted: Boolean) {
        if (!canStartRegister()) {
            return
        }
        mailingAccepted = isMailingAccepted
        emailRegisterView.showRegisterProgress()
        // Disposes any running checks and an earlier registration, so only one register request is
        // alive at a time.
        onRegisterCancelled()
        // Success notifies the view and the controller; errors go to requestErrorConsumer, which
        // sends them to the handlers set in init.
        registerDisposable = interactor.performRegister(authInfo, isMailingAccepted)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ notifyRegisterSuccess(it) }, requestErrorConsumer)
    }

}
