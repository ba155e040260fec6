/*
 * Starts a main-thread hang watchdog, at most once per instance. For each ANRError, the cause's
 * stack gets a marked top frame and goes to the crash tracker. A crash event built from the full
 * ANRError stack text is then passed to the crash-events processor, and a debug line is logged. If
 * there is no cause, a plain exception carrying UNKNOWN_REASON is reported to the tracker in its
 * place.
 */
package mobi.garlavel.app.stability

import android.util.Log
import com.github.anrwatchdog.ANRError
import com.github.anrwatchdog.ANRWatchDog
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.answers.AnalyticsWrapper
import mobi.garlavel.analytics.logs.crash.CrashInfoCollector
import mobi.garlavel.analytics.logs.events.custom.CrashType
import mobi.garlavel.jobs.work.status.sender.AppCrashedEventsProcessor
import mobi.garlavel.util.crashlytics.CrashesTrackers
import timber.log.Timber

@Singleton
class ANRWatchdogManager @Inject constructor(
    private val crashInfoCollector: CrashInfoCollector,
    private val appCrashedEventsProcessor: AppCrashedEventsProcessor
) {

    private var anrStarted = false

    private fun extractCause(e: ANRError): Throwable {
        e.cause?.let {
            val stackTrace = it.stackTrace
            // Expects the cause to have at least one frame, because first() throws on an empty
            // array.
            val topFrame = stackTrace.first()
            // Copies the top frame and puts ANR_ERROR_NAME before the class and file names: for
            // example, class Foo becomes "ANRError Foo", and the method and line stay the same.
            val headError =
                StackTraceElement(
                    "$ANR_ERROR_NAME ${topFrame.className}",
                    topFrame.methodName,
                    "$ANR_ERROR_NAME ${topFrame.fileName}",
                    topFrame.lineNumber
                )
            // Changes the cause in place, so the throwable that is returned starts with the marker
            // frame.
            it.stackTrace = arrayOf(headError).plus(it.stackTrace)
        }
        return e.cause ?: Exception(UNKNOWN_REASON)
    }

    private fun onAnr(e: ANRError) {
        AnalyticsWrapper.log("ANR")
        val anrEx = extractCause(e)
        CrashesTrackers.logException(anrEx)
        // Takes the full ANRError stack text, not the changed cause.
        val event = crashInfoCollector
            .collectCrashInfo(
                Log.getStackTraceString(e),
                CrashType.ANR
            )
        appCrashedEventsProcessor.process(
            event
        )
        Timber.tag("ANR").d(anrEx, "Anr happened")
    }

    fun setup() {
        // Once the flag is set, later calls return early and start no second watchdog thread.
        if (anrStarted) return
        anrStarted = true

        ANRWatchDog(ANR_INTERVAL)
            .setReportMainThreadOnly()
            .setANRListener { e -> onAnr(e) }
            .start()
    }

    private companion object {
        const val ANR_ERROR_NAME = "ANRError"
        const val UNKNOWN_REASON = "unknown_reason"
        /**
         * The watchdog timeout in milliseconds: the main thread has to stay blocked about this
         * long before the listener fires.
         */
        const val ANR_INTERVAL = 5500
    }
}
