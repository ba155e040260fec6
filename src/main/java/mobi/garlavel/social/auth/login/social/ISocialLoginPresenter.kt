/*
 * Drives one social login: a start guard, start, cancel, and registering after a result.
 */
package mobi.garlavel.social.auth.login.social

import co.`milavia`.auth.entities.LoginResult

interface ISocialLoginPresenter {
    fun canStartLogin(): Boolean

    fun onDecidedToRegister(loginResult: LoginResult)

    fun onLoginCancelled()

    fun startLogin()
}
