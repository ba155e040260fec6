/*
 * Password field controller for the login form. It fixes the auth type to LOGIN, passes everything
 * else to PassController, and reads the auth reason from the provider on each access instead of
 * storing it.
 */
package mobi.garlavel.social.auth.validation

import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.social.auth.anlytics.AuthReasonProvider
import mobi.garlavel.view.MultifunctionalEditText

class LoginPassController(
    private val authReasonProvider: AuthReasonProvider,
    multifunctionalEditText: MultifunctionalEditText,
    listener: AuthViewController.AuthViewListener,
    fieldFiledChecker: AuthViewController.AuthViewFiledChecker,
    innerEventsTracker: InnerEventsTracker
) : PassController(multifunctionalEditText, AuthType.LOGIN, listener, fieldFiledChecker, innerEventsTracker) {
    override val authReason: String
        get() = authReasonProvider.authReason
}
