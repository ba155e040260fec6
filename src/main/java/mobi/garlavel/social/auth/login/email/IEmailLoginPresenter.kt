/*
 * The actions an e-mail login form sends to its presenter: field edits with an error-display flag,
 * start, cancel, captcha and reset.
 */
package mobi.garlavel.social.auth.login.email

interface IEmailLoginPresenter {
    fun canStartLogin(): Boolean

    fun onEmailChanged(email: String, showError: Boolean)

    fun onLoginAfterCaptcha()

    fun onLoginCancelled()

    fun onPassResetRequested()

    fun onPasswordChanged(pass: String, showError: Boolean)

    fun requestIsDataValid()

    fun startLogin()
}
