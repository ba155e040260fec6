package mobi.garlavel.jobs.coworkers

import android.content.Context
import androidx.annotation.WorkerThread
import javax.inject.Inject
import mobi.garlavel.app.installation.AdvertisingIdClientRxWrapper
import mobi.garlavel.app.prefs.Prefs

/**
 * Reads the advertising id info and stores whether the user limits ad tracking, under the key
 * AdLimitTrackingController reads.
 */
class GAIDUpdateCoworker @Inject constructor(
    private val prefs: Prefs,
    private val advertisingIdClientRxWrapper: AdvertisingIdClientRxWrapper
) : Coworker {

    @WorkerThread
    fun doWork(context: Context): CoworkResult {
        val info = advertisingIdClientRxWrapper.getAdvertisingIdInfo(context.applicationContext)
            .blockingGet()
            .getOrNull()
            // The lookup failed (no Play Services, or not reachable yet): try again later.
            ?: return CoworkResult.Retry
        prefs.putBoolean(KEY_LIMIT_AD_TRACKING, info.isLimitAdTrackingEnabled)
        return CoworkResult.Success
    }

    private companion object {
        const val KEY_LIMIT_AD_TRACKING = "isLimitAdTrackingEnabled"
    }
}
