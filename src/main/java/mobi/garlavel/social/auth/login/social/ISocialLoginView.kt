/*
 * The progress, error and success states of a social login screen, plus a consumer for REST
 * verification errors.
 */
package mobi.garlavel.social.auth.login.social

import co.`milavia`.auth.entities.LoginError
import io.reactivex.functions.Consumer
import mobi.garlavel.rest.content.FunCorpRestError

interface ISocialLoginView {
    val verificationErrorConsumer: Consumer<FunCorpRestError>

    fun showLoginProgress()

    fun showLoginError(loginError: LoginError)

    fun showSuccessLogin()
}
