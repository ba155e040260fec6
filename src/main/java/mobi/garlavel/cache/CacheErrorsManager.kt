/*
 * Turns cache errors into a low-space notification for the user. Each error is posted to the main
 * thread, only NO_SPACE_LEFT is acted on, and repeats are throttled so that at most one
 * notification appears per CACHE_ERROR_POPUP_PERIOD_MILLIS.
 */
package mobi.garlavel.cache

import android.content.Context
import android.os.SystemClock
import co.`milavia`.bricks.extras.utils.ThreadsUtils
import co.`milavia`.bricks.note.controller.NoteController
import javax.inject.Inject
import mobi.garlavel.R

class CacheErrorsManager @Inject constructor(
    private val context: Context
) {

    /**
     * Zero means no notification has been shown yet; otherwise this holds the elapsedRealtime of
     * the last one, a clock unaffected by wall-clock changes.
     */
    private var lastErrorPopupTime: Long = 0

    fun onCacheError(error: CacheError) {
        ThreadsUtils.postOnMainThread { handleCacheError(error, this) }
    }

    private fun handleCacheError(error: CacheError, cacheErrorsManager: CacheErrorsManager) {
        when (error) {
            CacheError.NO_SPACE_LEFT -> cacheErrorsManager.showLowSpaceNotification()
            else -> {}
        }
    }

    private fun showLowSpaceNotification() {
        val now = SystemClock.elapsedRealtime()
        // With the five-minute period, if the last notification was at 60000 ms and an error
        // arrives at 300000 ms, the gap of 240000 is not over 300000, so nothing is shown; at
        // 360001 ms it would be shown.
        if (lastErrorPopupTime == 0L || now - lastErrorPopupTime > MediaCacheSettingsProvider.CACHE_ERROR_POPUP_PERIOD_MILLIS) {
            lastErrorPopupTime = SystemClock.elapsedRealtime()
            NoteController.toasts().showNotification(context, context.getString(
                    R.string.error_cache_low_space,
                    context.getString(R.string.error_cache_low_space_internal)))
        }
    }

}
