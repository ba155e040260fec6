package co.`milavia`.auth.exceptions

import co.`milavia`.auth.entities.AuthError

/**
 * The user closed the sign-in flow.
 */
class AuthCancelledException : AuthError(ERROR_CANCELLED, "Authorization was cancelled") {
    companion object {
        const val ERROR_CANCELLED = "cancelled"
    }
}
