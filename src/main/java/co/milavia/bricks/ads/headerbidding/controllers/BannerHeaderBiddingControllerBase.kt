/*
 * Holds the state shared by banner header-bidding controllers: an enabled flag, a timeout, the
 * adapter list and a set of listeners. Subclasses call notifyLoaded, notifyFailed or
 * notifyTimedOut with an adapter and the uptime at which its request started. Each of these works
 * out the elapsed milliseconds and reports them to every registered listener. Listeners are added
 * and removed only through the final register and unregister methods.
 */
package co.`milavia`.bricks.ads.headerbidding.controllers

import android.os.SystemClock

import androidx.collection.ArraySet

import co.`milavia`.bricks.ads.IUserDataProvider
import co.`milavia`.bricks.ads.headerbidding.adapters.BannerHeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.listeners.HeaderBiddingListener
import co.`milavia`.bricks.ads.headerbidding.logs.IHeaderBiddingLogger

abstract class BannerHeaderBiddingControllerBase<T>(
    val userDataProvider: IUserDataProvider,
    protected val logger: IHeaderBiddingLogger
) : IBannerHeaderBiddingController {

    var isEnabled = false
    /**
     * Defaults to 3000 ms, and the timeout property returns it unchanged.
     */
    var timeoutMillis: Long = DEFAULT_TIMEOUT_MILLIS
    var adapters: List<BannerHeaderBiddingAdapter<T>> =
        emptyList()
    /**
     * Being an ArraySet, it holds a listener at most once, so a second register adds nothing and a
     * single unregister removes it.
     */
    private val headerBiddingListeners: Collection<HeaderBiddingListener> = ArraySet<HeaderBiddingListener>()

    protected val timeout: Long
        get() = timeoutMillis

    /**
     * startTimeInMillis must come from SystemClock.uptimeMillis: a start of 1000 with a current
     * uptime of 1450 reports 450, while a value from another clock gives a meaningless result.
     */
    protected fun notifyFailed(adapter: BannerHeaderBiddingAdapter<T>, startTimeInMillis: Long) {
        // elapsed time is measured once and shared by all listeners
        val elapsedMillis = SystemClock.uptimeMillis() - startTimeInMillis
        headerBiddingListeners.iterator().forEach {
            headerBiddingListener -> headerBiddingListener.onFailed(adapter, elapsedMillis)
        }
    }

    protected fun notifyLoaded(adapter: BannerHeaderBiddingAdapter<T>, startTimeInMillis: Long) {
        val elapsedMillis = SystemClock.uptimeMillis() - startTimeInMillis
        headerBiddingListeners.iterator().forEach {
            headerBiddingListener -> headerBiddingListener.onLoaded(adapter, elapsedMillis)
        }
    }

    protected fun notifyTimedOut(adapter: BannerHeaderBiddingAdapter<T>, startTimeInMillis: Long) {
        val elapsedMillis = SystemClock.uptimeMillis() - startTimeInMillis
        headerBiddingListeners.iterator().forEach {
            headerBiddingListener -> headerBiddingListener.onTimedOut(adapter, elapsedMillis)
        }
    }

    /**
     * The cast to a mutable collection works because the object behind the read-only type is a
     * mutable ArraySet.
     */
    final override fun registerListener(headerBiddingListener: HeaderBiddingListener) {
        (headerBiddingListeners as MutableCollection<HeaderBiddingListener>).add(headerBiddingListener)
    }

    final override fun unregisterListener(headerBiddingListener: HeaderBiddingListener) {
        (headerBiddingListeners as MutableCollection<HeaderBiddingListener>).remove(headerBiddingListener)
    }

    companion object {
        const val DEFAULT_TIMEOUT_MILLIS: Long = 3000
    }
}
