package mobi.garlavel.social.auth

import co.`milavia`.auth.entities.LoginResult
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.user.AuthUser
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.functions.Function
import javax.inject.Inject
import mobi.garlavel.rest.content.FunCorpRestError
import retrofit2.HttpException

/**
 * Tells a social sign-in the backend refuses because no account uses that social account apart
 * from other failures. The backend refuses the token grant of such a sign-in with
 * [NOT_REGISTERED_ERROR]; the login then ends in a result asking for registration, carrying the
 * social account's user. Every other failure passes on as it is.
 */
class RegisterManager @Inject constructor(
    private val gson: Gson
) {

    fun checkForRegister(authSystem: AuthSystem, user: AuthUser): Function<Throwable, Observable<LoginResult>> =
        Function { error ->
            if (isNotRegistered(error)) {
                Observable.just(LoginResult(authSystem, null, user, needRegister = true))
            } else {
                Observable.error(error)
            }
        }

    private fun isNotRegistered(error: Throwable): Boolean {
        if (error !is HttpException || error.code() !in REFUSAL_CODES) {
            return false
        }
        val body = error.response()?.errorBody()?.string() ?: return false
        val restError = runCatching { gson.fromJson(body, FunCorpRestError::class.java) }.getOrNull()
        return restError?.error == NOT_REGISTERED_ERROR
    }

    private companion object {
        const val NOT_REGISTERED_ERROR = "invalid_grant"
        val REFUSAL_CODES = setOf(400, 401)
    }
}
