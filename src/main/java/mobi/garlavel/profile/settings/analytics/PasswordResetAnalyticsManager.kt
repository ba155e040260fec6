/*
 * Passes a password-reset tap, with an optional user id and source, to the inner analytics event
 * tracker.
 */
package mobi.garlavel.profile.settings.analytics

import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerAnalytic

class PasswordResetAnalyticsManager @Inject constructor(private val innerAnalytic: InnerAnalytic) {

    fun trackPasswordResetTapped(userId: String?, openedFrom: String?) {
        innerAnalytic.innerEvents().trackPasswordResetTapped(userId, openedFrom)
    }
}
