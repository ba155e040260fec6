/*
 * Sends a time zone as background work. getPersistableBundle stores the zone string under one
 * input key, and performJob reads it and passes it to the injected coworker, whose outcome becomes
 * the work result.
 */
package mobi.garlavel.jobs.work

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import javax.inject.Inject
import mobi.garlavel.util.workmanager.AppInstallationNeededBaseWork

/**
 * Sends the device's time zone to the server.
 */
class SendTimezoneWork(context: Context, workerParams: WorkerParameters) :
    AppInstallationNeededBaseWork(context, workerParams) {

    @Inject
    lateinit var coworker: TimezoneCoworker

    @WorkerThread
    override fun performJob(params: Data): ListenableWorker.Result {
        // Input lacking the key fails at once, without calling the coworker and without a retry.
        val timezone = params.getString(TIMEZONE) ?: return ListenableWorker.Result.failure()
        return coworker.doWork(timezone).toWorkResult()
    }

    companion object {
        private const val TIMEZONE = "timezone"

        @JvmStatic
        fun getPersistableBundle(timezone: String): Data =
            Data.Builder().putString(TIMEZONE, timezone).build()
    }
}
