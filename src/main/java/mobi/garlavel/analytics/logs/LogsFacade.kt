/*
 * Sends each diagnostic to Timber at info level under the tag "Logs" as the record name, a space,
 * then a payload. The payload is either key=value text or the event's toString output.
 */
package mobi.garlavel.analytics.logs

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.logs.events.ThreadsStatsLogEvent
import mobi.garlavel.analytics.logs.events.custom.CrashLogEvent
import timber.log.Timber

/**
 * One entry point for the app's diagnostic logs: crashes, memory, thread pools, load times and
 * background sending. Each call writes one tagged log record.
 */
@Singleton
class LogsFacade @Inject constructor() {

    fun crashEvent(event: CrashLogEvent) {
        log("crash", event.toString())
    }

    fun outOfMemoryEvent() {
        // The payload is empty, so the record is the name followed by a trailing space.
        log("out_of_memory", "")
    }

    fun interstitialOnStartLoadTime(loadTime: Long) {
        log("interstitial_on_start_load_time", "time=$loadTime")
    }

    /**
     * A null message shows up as the text "error=null".
     */
    fun trackAppsflyerGetInviteError(errorMessage: String?) {
        log("appsflyer_get_invite_error", "error=$errorMessage")
    }

    fun trackThreadsStats(event: ThreadsStatsLogEvent) {
        log("threads_stats", event.toString())
    }

    /**
     * For a cold start with 3 ids the payload reads "cold_start=true count=3".
     */
    fun trackUnsentIdsStart(isColdStart: Boolean, idsCount: Int) {
        log("unsent_ids_start", "cold_start=$isColdStart count=$idsCount")
    }

    fun amazonWrongSlotsEvent(slots: String) {
        log("amazon_wrong_slots", "slots=$slots")
    }

    private fun log(name: String, payload: String) {
        Timber.tag(TAG).i("%s %s", name, payload)
    }

    private companion object {
        const val TAG = "Logs"
    }
}
