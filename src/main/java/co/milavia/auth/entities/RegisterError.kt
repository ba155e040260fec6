package co.`milavia`.auth.entities

import co.`milavia`.auth.util.AuthHelper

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

        fun fromThrowable(throwable: Throwable): RegisterError =
            throwable as? RegisterError
                ?: (throwable as? AuthError)?.let { RegisterError(it.error, it.errorDescription) }
                ?: RegisterError("", throwable.message ?: "")
    }
}
