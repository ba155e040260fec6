/*
 * Handles one crash record: it tries to attach storage details, reports the record to the inner
 * analytics as either an ANR or an app crash, and then hands it to the logs facade. If gathering
 * storage details fails, the error goes to Assert.fail and reporting still goes ahead.
 */
package mobi.garlavel.jobs.work.status.sender

import co.`milavia`.bricks.Assert
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.analytics.logs.LogsFacade
import mobi.garlavel.analytics.logs.events.custom.CrashLogEvent
import mobi.garlavel.analytics.logs.events.custom.CrashType
import mobi.garlavel.analytics.logs.storage.StorageInformationController

class AppCrashedEventsProcessor @Inject constructor(
    private val innerAnalytic: InnerAnalytic,
    private val logsFacade: LogsFacade,
    private val storageInformationController: StorageInformationController
) {
    fun process(crashLogEvent: CrashLogEvent) {
        crashLogEvent
            .runCatching {
                // Blocks the calling thread until the storage stream emits; if the stream
                // completes empty, null is passed on instead.
                enrichWithStorageInfo(storageInformationController.getStorageInfo(false).blockingFirst(null))
            }.onFailure(Assert::fail)

        trackCrashEvent(crashLogEvent)
        logsFacade.crashEvent(crashLogEvent)
    }

    private fun trackCrashEvent(event: CrashLogEvent) {
        if (isAnrEvent(event)) {
            innerAnalytic.innerEvents().trackANR(event)
        } else {
            innerAnalytic.innerEvents().trackAppCrashed(event)
        }
    }

    private fun isAnrEvent(event: CrashLogEvent): Boolean {
        // Compares against the enum's string form; any other type text counts as an app crash.
        return event.type == CrashType.ANR.toString()
    }
}
