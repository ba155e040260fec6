package co.`milavia`.auth.entities

import co.`milavia`.auth.exceptions.AuthCancelledException

/**
 * An auth failure with the server's error code and a description that can be shown to the user.
 */
open class AuthError(
    val error: String,
    val errorDescription: String
) : RuntimeException(errorDescription) {

    companion object {
        fun cancelled(): AuthCancelledException = AuthCancelledException()
    }
}
