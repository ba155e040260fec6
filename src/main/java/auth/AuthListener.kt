package auth

/**
 * Told when the user signs in or out; isFromAuth is true when the change came from the auth flow
 * itself. Both callbacks default to no-ops.
 */
interface AuthListener {
    fun onAuthorized(isFromAuth: Boolean) {}
    fun onUnauthorized(isFromAuth: Boolean) {}
}
