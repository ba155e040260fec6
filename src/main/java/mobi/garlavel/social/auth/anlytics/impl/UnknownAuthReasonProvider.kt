package mobi.garlavel.social.auth.anlytics.impl

import mobi.garlavel.social.auth.anlytics.AuthReasonProvider

/**
 * For hosts that carry no reason.
 */
class UnknownAuthReasonProvider : AuthReasonProvider {
    override val authReason: String
        get() = "unknown"
}
