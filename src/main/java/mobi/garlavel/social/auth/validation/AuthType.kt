package mobi.garlavel.social.auth.validation

/**
 * Whether a form field belongs to the login or the registration form.
 */
enum class AuthType {
    LOGIN,
    REGISTRATION
}
