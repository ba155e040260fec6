package co.`milavia`.auth.entities

/**
 * A failed login.
 */
class LoginError(error: String, errorDescription: String) : AuthError(error, errorDescription) {

    companion object {
        fun error(errorDescription: String?): LoginError = error("", errorDescription)

        fun error(error: String?, errorDescription: String?): LoginError =
            LoginError(error ?: "", errorDescription ?: "")

        /**
         * A LoginError is returned as it is; any other throwable becomes one with its message.
         */
        fun fromThrowable(throwable: Throwable): LoginError =
            throwable as? LoginError
                ?: (throwable as? AuthError)?.let { LoginError(it.error, it.errorDescription) }
                ?: LoginError("", throwable.message ?: "")
    }
}
