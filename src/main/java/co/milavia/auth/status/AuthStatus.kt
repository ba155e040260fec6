package co.`milavia`.auth.status

/**
 * Outcome of a social sign-in step.
 */
enum class AuthStatus {
    SUCCESS,
    ERROR,
    CANCEL
}
