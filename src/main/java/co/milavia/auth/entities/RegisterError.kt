package co.`milavia`.auth.entities

import co.`milavia`.auth.util.AuthHelper
import retrofit2.HttpException

/**
 * A failed registration; [authErrorType] tells which field check failed, NONE for other failures.
 */
class RegisterError(
    error: String,
    errorDescription: String,
    val authErrorType: AuthHelper.AuthErrorType = AuthHelper.AuthErrorType.NONE
) : AuthError(error, errorDescription) {

    companion object {
        fun error(errorDescription: String?, error: String? = ""): RegisterError =
            RegisterError(error ?: "", errorDescription ?: "")

        /**
         * A field that did not pass a check, e.g. BUSY for a nick or email already taken.
         */
        fun checkError(authErrorType: AuthHelper.AuthErrorType): RegisterError =
            RegisterError("", "", authErrorType)

        /**
         * A server refusal (HTTP 4xx) of a field check is a taken value: users/check_nick and
         * users/check_email answer 200 only when the nick or e-mail is free.
         */
        fun fromThrowable(throwable: Throwable): RegisterError =
            throwable as? RegisterError
                ?: (throwable as? AuthError)?.let { RegisterError(it.error, it.errorDescription) }
                ?: (throwable as? HttpException)?.takeIf { it.code() in 400..499 }
                    ?.let { RegisterError("", it.message ?: "", AuthHelper.AuthErrorType.BUSY) }
                ?: RegisterError("", throwable.message ?: "")
    }
}
