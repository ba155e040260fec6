package mobi.garlavel.social.auth.anlytics.impl

import mobi.garlavel.social.auth.AuthActivity
import mobi.garlavel.social.auth.anlytics.AuthReasonProvider

/**
 * Reads the reason from the intent the auth activity was started with.
 */
class AuthActivityAuthReasonProvider(activity: AuthActivity) : AuthReasonProvider {
    private val reasonFunction = ReasonFromActivityFunction(activity)

    override val authReason: String
        get() = reasonFunction()
}
