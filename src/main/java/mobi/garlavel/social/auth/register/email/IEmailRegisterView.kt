/*
 * Declares what a presenter can show on the e-mail sign-up screen: an error for each field, typed
 * as AuthHelper.AuthErrorType, whether the whole form is valid, registration progress, failure and
 * success, and a consumer for verification errors.
 */
package mobi.garlavel.social.auth.register.email

import co.`milavia`.auth.entities.RegisterError
import co.`milavia`.auth.util.AuthHelper
import io.reactivex.functions.Consumer
import mobi.garlavel.rest.content.FunCorpRestError

interface IEmailRegisterView {
    val verificationErrorConsumer: Consumer<FunCorpRestError>

    fun onAuthInfoValidityChanged(isValid: Boolean)

    fun showEmailError(errorType: AuthHelper.AuthErrorType)

    fun showNickError(errorType: AuthHelper.AuthErrorType)

    fun showPasswordError(errorType: AuthHelper.AuthErrorType)

    fun showTermAccpetanceError(errorType: AuthHelper.AuthErrorType)

    fun showRegisterProgress()

    fun showRegisterError(registerError: RegisterError)

    fun showSuccessRegister()
}
