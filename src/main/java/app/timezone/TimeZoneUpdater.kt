/*
 * Schedules a job to send the device time zone when it differs from the stored one or the last
 * sync is at least seven days old.
 */
package app.timezone

import mobi.garlavel.jobs.runner.JobRunner
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class TimeZoneUpdater(private val storage: TimezonePrefs, private val jobRunnerProxy: JobRunner) {

    private companion object {
        private const val DEFAULT_MIN_UPDATE_PERIOD = 7L
    }

    private fun getRealTimeZone(): String {
        return TimeZone.getDefault().id
    }

    private fun isTimezoneStale(): Boolean {
        val lastUpdate = storage.getLastSyncTime()
        val currentTs = System.currentTimeMillis()
        // Counts whole days, truncated: 6.9 days gives 6 and no resend, while a never-synced 0
        // timestamp counts as stale.
        return TimeUnit.DAYS.convert(currentTs - lastUpdate, TimeUnit.MILLISECONDS) >= DEFAULT_MIN_UPDATE_PERIOD
    }

    fun updateTimezone() {
        if (getRealTimeZone() != storage.getTimezone() || isTimezoneStale()) {
            jobRunnerProxy.runSendTimezoneJob(getRealTimeZone())
        }
    }
}
