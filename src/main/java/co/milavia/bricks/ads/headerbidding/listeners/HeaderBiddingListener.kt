package co.`milavia`.bricks.ads.headerbidding.listeners

import co.`milavia`.bricks.ads.headerbidding.adapters.HeaderBiddingAdapter

/**
 * Told how each adapter of a banner auction ended and how long it took.
 */
interface HeaderBiddingListener {
    fun onFailed(adapter: HeaderBiddingAdapter, tookMillis: Long)
    fun onTimedOut(adapter: HeaderBiddingAdapter, tookMillis: Long)
    fun onLoaded(adapter: HeaderBiddingAdapter, tookMillis: Long)
}
