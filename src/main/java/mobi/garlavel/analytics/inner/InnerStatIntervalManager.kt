package mobi.garlavel.analytics.inner

/**
 * Decides how long inner analytics events may wait before they are sent, and follows the app and
 * sending state that changes this interval.
 */
interface InnerStatIntervalManager {

    fun getSendIntervalMillis(): Long

    fun onAppInvisible()

    fun onEventsSent()

    fun onFeaturedUpdated()
}
