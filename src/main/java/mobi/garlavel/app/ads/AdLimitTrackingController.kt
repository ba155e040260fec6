/*
 * Caches the advertising id's limit-ad-tracking flag in Prefs. update() fetches the info off the
 * main thread and stores the flag. isLimitAdTrackingEnabled() reads the stored value, so it
 * reflects the last successful update and returns false before any.
 */
package mobi.garlavel.app.ads

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.app.installation.AdvertisingIdClientRxWrapper
import mobi.garlavel.app.prefs.Prefs

/**
 * Controller for keeping information about AdLimitTrackingEnabled state
 */
class AdLimitTrackingController @Inject constructor(
        private val context: Context,
        private val prefs: Prefs,
        private val advertisingIdClientRxWrapper: AdvertisingIdClientRxWrapper
) {

    private fun saveLimitAdTrackingEnabled(limitAdTrackingEnabled: Boolean) {
        prefs.putBoolean("isLimitAdTrackingEnabled", limitAdTrackingEnabled)
    }

    private fun onAdInfoReceived(result: Result<AdvertisingIdClient.Info>) {
        // A failed Result or a null info leaves the stored flag unchanged.
        result.getOrNull()?.isLimitAdTrackingEnabled?.let { saveLimitAdTrackingEnabled(it) }
    }

    fun isLimitAdTrackingEnabled(): Boolean {
        return prefs.getBoolean("isLimitAdTrackingEnabled", false)
    }

    fun update() {
        // The application context is passed so the async call does not hold on to the given
        // context.
        val applicationContext = context.applicationContext
        advertisingIdClientRxWrapper.getAdvertisingIdInfo(applicationContext)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result -> onAdInfoReceived(result) }
    }

}
