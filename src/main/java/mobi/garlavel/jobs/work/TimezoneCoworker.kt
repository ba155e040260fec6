/*
 * Sends a timezone string to the server and, only after the server accepts it, saves it locally
 * and tracks the change; any error becomes Retry. The @Inject constructor fixes the client to
 * GarlaVelRestRequestRx.TimeZone, while the primary constructor accepts any client.
 */
package mobi.garlavel.jobs.work

import android.annotation.SuppressLint
import androidx.annotation.WorkerThread
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.jobs.coworkers.CoworkResult
import mobi.garlavel.jobs.coworkers.Coworker
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.timezone.TimezoneStorage

class TimezoneCoworker(
    private val timezoneStorage: TimezoneStorage,
    private val apiClient: GarlaVelRestRequestRx.TimeZone,
    private val innerEventsTracker: InnerEventsTracker
) : Coworker {

    @Inject
    constructor(
        timezoneStorage: TimezoneStorage,
        innerEventsTracker: InnerEventsTracker
    ) : this(timezoneStorage, GarlaVelRestRequestRx.TimeZone, innerEventsTracker)

    @SuppressLint("CheckResult")
    @WorkerThread
    fun doWork(timezone: String) : CoworkResult {
        // Starts as Success, so a stream that completes with no value and no error also ends as
        // Success.
        val result = Ref.ObjectRef<CoworkResult>().apply { element = CoworkResult.Success }

        apiClient.updateTimeZone(timezone).blockingSubscribe({
            // Storage is written only inside the success callback, so a failed call leaves the
            // previously saved timezone in place.
            timezoneStorage.saveTimezone(timezone)
            innerEventsTracker.trackTimeZoneUpdated(timezone)
            result.element = CoworkResult.Success
        }, {
            //net error)
            result.element = CoworkResult.Retry
        })


        return result.element
    }
}
