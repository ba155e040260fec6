package debuglog

import timber.log.Timber

/**
 * Debug trace of the ad machinery, written under the given tag.
 */
object DebugLogger {
    @JvmStatic
    fun log(tag: String, message: String) {
        Timber.tag(tag).d(message)
    }
}
