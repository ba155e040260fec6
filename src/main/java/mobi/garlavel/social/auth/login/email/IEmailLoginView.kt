/*
 * The callbacks an e-mail login presenter drives: form validity, per-field errors, the reset
 * screen, login progress, error and success, plus a REST-error consumer.
 */
package mobi.garlavel.social.auth.login.email

import co.`milavia`.auth.entities.LoginError
import co.`milavia`.auth.util.AuthHelper
import io.reactivex.functions.Consumer
import mobi.garlavel.rest.content.FunCorpRestError

interface IEmailLoginView {
    val verificationErrorConsumer: Consumer<FunCorpRestError>

    fun onAuthInfoValidityChanged(isValid: Boolean)

    fun showEmailError(errorType: AuthHelper.AuthErrorType)

    fun showPasswordError(errorType: AuthHelper.AuthErrorType)

    fun showPasswordResetting(email: String)

    fun showLoginProgress()

    fun showLoginError(loginError: LoginError)

    fun showSuccessLogin()
}
