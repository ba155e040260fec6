/*
 * Base for native header bidding controllers. attach hands the controller to its features
 * listener, which later fills in the timeout, adapters and isEnabled from settings, and adds the
 * analytics listener. detach reverses both steps. Subclasses report each load outcome through the
 * protected notify methods, passing the uptime at which loading began. Each notify method turns
 * that into elapsed milliseconds and calls every registered listener.
 */
package mobi.garlavel.ads.headerbidding.common

import android.os.SystemClock
import androidx.collection.ArraySet
import co.`milavia`.bricks.ads.headerbidding.adapters.HeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.adapters.NativeHeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.controllers.INativeHeaderBiddingController
import co.`milavia`.bricks.ads.headerbidding.listeners.NativeHeaderBiddingListener
import mobi.garlavel.ads.headerbidding.NativeHeaderBiddingAnalyticsListener

abstract class NativeHeaderBiddingControllerBase<T>(
    private val featuresListener: NativeHeaderBiddingFeaturesListenerBase<T>,
    private val nativeHeaderBiddingAnalyticsListener: NativeHeaderBiddingAnalyticsListener
) : INativeHeaderBiddingController {

    companion object {
        /**
         * Used until the features listener applies settings for the first time.
         */
        const val DEFAULT_TIMEOUT_MILLIS = 3_000L
    }

    /**
     * ArraySet keeps a single entry per listener, so repeated attach calls do not double-report
     * events.
     */
    private val listeners: MutableCollection<NativeHeaderBiddingListener> = ArraySet()

    /**
     * Stays false until a settings emission reaches the features listener.
     */
    var isEnabled: Boolean = false

    var timeoutMillis: Long = DEFAULT_TIMEOUT_MILLIS

    /**
     * Replaced as a whole list on each settings update rather than modified in place.
     */
    var adapters: List<NativeHeaderBiddingAdapter<T>> = emptyList()

    override fun attach() {
        featuresListener.attach(this)
        addListener(nativeHeaderBiddingAnalyticsListener)
    }

    override fun detach() {
        featuresListener.detach()
        removeListener(nativeHeaderBiddingAnalyticsListener)
    }

    private fun addListener(listener: NativeHeaderBiddingListener) {
        listeners += listener
    }

    private fun removeListener(listener: NativeHeaderBiddingListener) {
        listeners -= listener
    }

    protected fun notifyLoaded(
        adapter: HeaderBiddingAdapter,
        attemptToLoadTime: Long
    ) {
        // attemptToLoadTime must be SystemClock.uptimeMillis() taken when loading began; for
        // example, a start at 5000 and a now of 5300 give 300.
        val diff = SystemClock.uptimeMillis() - attemptToLoadTime
        for (listener in listeners) {
            listener.onLoaded(adapter, diff)
        }
    }

    protected fun notifyFailed(
        adapter: HeaderBiddingAdapter,
        attemptToLoadTime: Long
    ) {
        // Same elapsed-time rule as notifyLoaded, delivered to onFailed.
        val diff = SystemClock.uptimeMillis() - attemptToLoadTime
        for (listener in listeners) {
            listener.onFailed(adapter, diff)
        }
    }

    protected fun notifyTimedOut(
        adapter: HeaderBiddingAdapter,
        attemptToLoadTime: Long
    ) {
        // Same elapsed-time rule, delivered to onTimedOut.
        val diff = SystemClock.uptimeMillis() - attemptToLoadTime
        for (listener in listeners) {
            listener.onTimedOut(adapter, diff)
        }
    }
}
