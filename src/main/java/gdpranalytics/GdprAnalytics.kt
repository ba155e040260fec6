/*
 * Reports that the GDPR screen was viewed, always tagging the event with the same fixed source
 * value.
 */
package gdpranalytics

import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker

/**
 * Analytics of the GDPR consent flow.
 */
class GdprAnalytics @Inject constructor(private val innerEventsTracker: InnerEventsTracker) {

    fun trackScreenOpened() {
        innerEventsTracker.trackGDPRViewed(SOURCE)
    }

    private companion object {
        const val SOURCE = "main"
    }
}
