/*
 * Declares what the e-mail sign-up screen reports to its presenter: each field change, with a flag
 * for whether its error should show, the terms choice, and the start, captcha continuation and
 * cancel of registration.
 */
package mobi.garlavel.social.auth.register.email

interface IEmailRegisterPresenter {
    fun canStartRegister(): Boolean

    fun onConfirmPasswordChanged(pass: String, confirmPass: String, showError: Boolean)

    fun onEmailChanged(email: String, showError: Boolean)

    fun onNickChanged(nick: String, showError: Boolean)

    fun onPasswordChanged(pass: String, showError: Boolean)

    fun onRegisterAfterCaptcha()

    fun onRegisterCancelled()

    fun onTermsAcceptanceChanged(isAccepted: Boolean, showError: Boolean)

    fun requestIsDataValid()

    fun startRegister(isMailingAccepted: Boolean)
}
