/*
 * Sends poll outcomes to trackPollViewed: false for a failure and true for a success, each with
 * the poll id.
 */
package poll.analytics

import app.analytics.AnalyticsEventReporter

class PollAnalyticsReporter(private val innerEventsTracker: AnalyticsEventReporter) {

    fun reportPollFailure(pollId: String) = innerEventsTracker.trackPollViewed(false, pollId)

    fun reportPollSuccess(pollId: String) = innerEventsTracker.trackPollViewed(true, pollId)
}
