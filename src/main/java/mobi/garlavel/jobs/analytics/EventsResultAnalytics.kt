/*
 * Logs an analytics event when an events send fails, with the error text and whether it was the
 * first send since this singleton was created.
 */
package mobi.garlavel.jobs.analytics

import android.os.Bundle

import co.`milavia`.bricks.nets.NetError

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.analytics.answers.AnalyticsWrapper
import mobi.garlavel.analytics.answers.Event

@Singleton
class EventsResultAnalytics @Inject constructor() {

    private var firstPack = true

    fun onEventsSendFinished(isSuccessful: Boolean, netError: NetError?) {
        if(!isSuccessful) logSendFailure(netError)

        // Cleared after any outcome, so only the first call can report a first pack.
        firstPack = false
    }

    private fun logSendFailure(e: NetError?) {
        // A failure without a NetError logs nothing.
        if (e != null) {
            val bundle = Bundle().apply {
                putBoolean(KEY_IS_FIRST_PACK, firstPack)
                putString(KEY_ERROR, e.toString())
            }
            val event = Event(EVENTS_SEND_FAILED, bundle)
            AnalyticsWrapper.log(event)
        }
    }

    private companion object {
        const val EVENTS_SEND_FAILED = "Events_Send_Failed"

        const val KEY_IS_FIRST_PACK = "is_first_pack"
        const val KEY_ERROR = "error"
    }

}
