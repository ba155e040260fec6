package mobi.garlavel.social.auth.anlytics

/**
 * The reason the auth screen was opened, sent with the registration events.
 */
interface AuthReasonProvider {
    val authReason: String
}
