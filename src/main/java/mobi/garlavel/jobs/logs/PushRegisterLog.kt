/*
 * Sends analytics events that describe a push-registration worker run: start, finish, token
 * created or updated, token state updated, and errors from the Rx chain. Each public method fills
 * a new Bundle with the worker id, the thread name and a formatted timestamp. It adds its own
 * extra fields, then passes the Bundle to AnalyticsWrapper under an event name from the companion
 * object. The class keeps no state between calls, so the methods can be called in any order.
 */
package mobi.garlavel.jobs.logs

import android.os.Bundle
import androidx.work.ListenableWorker
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.answers.AnalyticsWrapper
import mobi.garlavel.analytics.answers.Event
import mobi.garlavel.util.DateUtils

@Singleton
class PushRegisterLog @Inject constructor() {
    /**
     * Formats the wall-clock time at the moment of each call, so every event carries the time it
     * was logged, not the time the work began.
     */
    private fun currentTimestamp(): String {
        return DateUtils.formatDate(System.currentTimeMillis())
    }

    fun logErrorRxChain(error: Throwable, threadName: String, idWorker: String) {
        val bundle = Bundle().apply {
            putString(ID, idWorker)
            putString(THREAD, threadName)
            // String templates call toString, so this stores the exception class and message; when
            // there is no cause, the text "null" is stored rather than leaving the key out.
            putString(ERROR_NAME, "$error")
            putString(ERROR_CAUSE, "${error.cause}")
            putString(TIME, currentTimestamp())
        }

        AnalyticsWrapper.log(Event(ERROR_RX_CHAIN, bundle))
    }

    fun logFinish(result: ListenableWorker.Result, idWorker: String, threadName: String) {
        val bundle = Bundle().apply {
            putString(ID, idWorker)
            putString(THREAD, threadName)
            putString(TIME, currentTimestamp())
            // Stores result.toString() so the WorkManager outcome appears as plain text in the
            // event.
            putString(RESULT, result.toString())
        }

        AnalyticsWrapper.log(Event(FINISH, bundle))
    }

    fun logStart(idWorker: String, threadName: String) {
        val bundle = Bundle().apply {
            putString(ID, idWorker)
            putString(THREAD, threadName)
            putString(TIME, currentTimestamp())
        }

        AnalyticsWrapper.log(Event(START, bundle))
    }

    fun logTrackTokenCreated(token: String, threadName: String, idWorker: String) {
        val bundle = Bundle().apply {
            putString(ID, idWorker)
            putString(TOKEN, token)
            putString(THREAD, threadName)
            putString(TIME, currentTimestamp())
        }

        AnalyticsWrapper.log(Event(TRACK_TOKEN_CREATED, bundle))
    }

    fun logTrackTokenUpdated(token: String, threadName: String, idWorker: String) {
        val bundle = Bundle().apply {
            putString(ID, idWorker)
            putString(TOKEN, token)
            putString(THREAD, threadName)
            putString(TIME, currentTimestamp())
        }

        AnalyticsWrapper.log(Event(TRACK_TOKEN_UPDATED, bundle))
    }

    fun logUpdateTokenStateSuccess(token: String, threadName: String, idWorker: String) {
        val bundle = Bundle().apply {
            putString(ID, idWorker)
            putString(TOKEN, token)
            putString(THREAD, threadName)
            putString(TIME, currentTimestamp())
        }

        AnalyticsWrapper.log(Event(UPDATED_STATE_SUCCESS, bundle))
    }

    /**
     * All event names and Bundle keys share the PushRegisterLog_ prefix; both groups are marked
     * deprecated, yet each method above still uses them.
     */
    companion object {
        @Deprecated("For a search events")
        const val FINISH = "PushRegisterLog_FINISH"
        @Deprecated("For a search events")
        const val START = "PushRegisterLog_START"
        @Deprecated("For a search events")
        const val UPDATED_STATE_SUCCESS = "PushRegisterLog_UPDATED_STATE_SUCCESS"
        @Deprecated("For a search events")
        const val TRACK_TOKEN_UPDATED = "PushRegisterLog_TRACK_TOKEN_UPDATED"
        @Deprecated("For a search events")
        const val TRACK_TOKEN_CREATED = "PushRegisterLog_TRACK_TOKEN_CREATED"
        @Deprecated("For a search events")
        const val ERROR_RX_CHAIN = "PushRegisterLog_ERROR_RX_CHAIN"

        @Deprecated("For a search constants")
        const val ID = "PushRegisterLog_ID"
        @Deprecated("For a search constants")
        const val THREAD = "PushRegisterLog_THREAD"
        @Deprecated("For a search constants")
        const val TIME = "PushRegisterLog_TIME"
        @Deprecated("For a search constants")
        const val RESULT = "PushRegisterLog_RESULT"
        @Deprecated("For a search constants")
        const val ERROR_NAME = "PushRegisterLog_ERROR_NAME"
        @Deprecated("For a search constants")
        const val ERROR_CAUSE = "PushRegisterLog_ERROR_CAUSE"
        @Deprecated("For a search constants")
        const val TOKEN = "PushRegisterLog_TOKEN"
    }
}
