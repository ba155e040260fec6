package co.`milavia`.auth.entities

/**
 * A failed logout.
 */
class LogoutError(error: String, errorDescription: String) : AuthError(error, errorDescription) {

    companion object {
        /**
         * A LogoutError is returned as it is; any other throwable becomes one with its message, or
         * with [defaultDescription] when it has none.
         */
        fun fromThrowable(throwable: Throwable, defaultDescription: (() -> String)? = null): LogoutError =
            throwable as? LogoutError
                ?: (throwable as? AuthError)?.let { LogoutError(it.error, it.errorDescription) }
                ?: LogoutError("", throwable.message ?: defaultDescription?.invoke() ?: "")
    }
}
