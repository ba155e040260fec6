/*
 * Counts consecutive download successes and failures and publishes a ConnectionQuality through
 * LiveData after every report. notifyLoaded updates one counter, resets the other and then
 * recomputes the quality.
 */
package mobi.garlavel.gallery.cache

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Counts success and failed downloads. Is used to calculate download [ConnectionQuality].
 */
@Singleton
class ContentDownloadConnectionObservable @Inject constructor(

) {

    val connectionQuality = MutableLiveData<ConnectionQuality>()

    private var consecutiveSuccesses = 0
    private var consecutiveFailures = 0

    private fun updateConnectionQuality(){
        var quality = ConnectionQuality.NORMAL
        // The check is strictly greater than 1. One failure keeps NORMAL, a second consecutive
        // failure gives POOR, and any success resets to NORMAL.
        if (consecutiveFailures > MAX_CONSECUTIVE_FAILURES_FOR_POOR_CONN){
            quality = ConnectionQuality.POOR
        }
        // postValue may be called from any thread.
        connectionQuality.postValue(quality)
    }

    fun notifyLoaded(isSucceed: Boolean) {
        if (isSucceed) {
            consecutiveSuccesses++
            consecutiveFailures = 0
        } else {
            consecutiveFailures++
            consecutiveSuccesses = 0
        }
        updateConnectionQuality()
    }

    companion object {
        private const val MAX_CONSECUTIVE_FAILURES_FOR_POOR_CONN = 1
    }
}
