/*
 * Sends push registration tracing events to analytics, one method per stage of a worker run:
 * start, token created or updated, state update success, Rx chain error and finish. Each method
 * builds a Bundle with the worker id, thread name and a timestamp taken at call time, adds its
 * stage-specific fields and logs it as an Event through AnalyticsWrapper. The shared ID key lets
 * events from one worker run be grouped together.
 */
package push.logging

import mobi.garlavel.analytics.answers.Event
import mobi.garlavel.analytics.answers.AnalyticsWrapper
import android.os.Bundle
import androidx.work.ListenableWorker
import helpers.TimeFormatter

class PushRegisterLogger {

    fun logTokenUpdated(token: String, threadName: String, idWorker: String) {
        val eventData = Bundle()
        eventData.putString("PushRegisterLog_ID", idWorker)
        eventData.putString("PushRegisterLog_TOKEN", token)
        eventData.putString("PushRegisterLog_THREAD", threadName)
        eventData.putString("PushRegisterLog_TIME", currentTimestamp())
        AnalyticsWrapper.log(Event("PushRegisterLog_TRACK_TOKEN_UPDATED", eventData))
    }

    fun logTokenCreated(token: String, threadName: String, idWorker: String) {
        val eventData = Bundle()
        eventData.putString("PushRegisterLog_ID", idWorker)
        eventData.putString("PushRegisterLog_TOKEN", token)
        eventData.putString("PushRegisterLog_THREAD", threadName)
        eventData.putString("PushRegisterLog_TIME", currentTimestamp())
        AnalyticsWrapper.log(Event("PushRegisterLog_TRACK_TOKEN_CREATED", eventData))
    }

    fun logRxChainError(error: Throwable, threadName: String, idWorker: String) {
        val eventData = Bundle()
        eventData.putString("PushRegisterLog_ID", idWorker)
        eventData.putString("PushRegisterLog_THREAD", threadName)
        eventData.putString("PushRegisterLog_ERROR_NAME", error.toString())
        // A null cause is written as the string "null", since Kotlin's toString on a nullable
        // value does not throw.
        eventData.putString("PushRegisterLog_ERROR_CAUSE", error.cause.toString())
        eventData.putString("PushRegisterLog_TIME", currentTimestamp())
        AnalyticsWrapper.log(Event("PushRegisterLog_ERROR_RX_CHAIN", eventData))
    }

    fun logUpdatedStateSuccess(token: String, threadName: String, idWorker: String) {
        val eventData = Bundle()
        eventData.putString("PushRegisterLog_ID", idWorker)
        eventData.putString("PushRegisterLog_TOKEN", token)
        eventData.putString("PushRegisterLog_THREAD", threadName)
        eventData.putString("PushRegisterLog_TIME", currentTimestamp())
        AnalyticsWrapper.log(Event("PushRegisterLog_UPDATED_STATE_SUCCESS", eventData))
    }

    /**
     * Unlike the token and error methods, this and logWorkStarted take idWorker before threadName;
     * both are Strings, so swapped arguments compile without error.
     */
    fun logWorkFinished(result: ListenableWorker.Result, idWorker: String, threadName: String) {
        val eventData = Bundle()
        eventData.putString("PushRegisterLog_ID", idWorker)
        eventData.putString("PushRegisterLog_THREAD", threadName)
        eventData.putString("PushRegisterLog_TIME", currentTimestamp())
        eventData.putString("PushRegisterLog_RESULT", result.toString())
        AnalyticsWrapper.log(Event("PushRegisterLog_FINISH", eventData))
    }

    fun logWorkStarted(idWorker: String, threadName: String) {
        val eventData = Bundle()
        eventData.putString("PushRegisterLog_ID", idWorker)
        eventData.putString("PushRegisterLog_THREAD", threadName)
        eventData.putString("PushRegisterLog_TIME", currentTimestamp())
        AnalyticsWrapper.log(Event("PushRegisterLog_START", eventData))
    }

    private companion object {
        /**
         * Read from the wall clock on every call, so each event carries the moment it was logged.
         */
        private fun currentTimestamp(): String {
            return TimeFormatter.formatTimestamp(System.currentTimeMillis())
        }
    }
}
