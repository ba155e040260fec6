package mobi.garlavel.timezone

import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.jobs.configuration.JobRunnerProxy

/**
 * Sends the device time zone to the backend when it differs from the one sent last, or when that
 * was more than a day ago.
 */
@Singleton
class TimezoneManager @Inject constructor(
    private val timezoneStorage: TimezoneStorage,
    private val jobRunnerProxy: JobRunnerProxy
) {

    fun updateTimezoneIfNeeded() {
        val timezone = TimeZone.getDefault().id
        val isStale = System.currentTimeMillis() - timezoneStorage.getLastSyncTime() > SYNC_INTERVAL_MS
        if (timezone != timezoneStorage.getTimezone() || isStale) {
            jobRunnerProxy.jobRunner.runSendTimezoneJob(timezone)
        }
    }

    private companion object {
        val SYNC_INTERVAL_MS = TimeUnit.DAYS.toMillis(1)
    }
}
