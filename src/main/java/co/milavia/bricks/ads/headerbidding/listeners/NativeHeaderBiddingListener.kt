/*
 * Callback contract for native header-bidding results, reporting for each adapter whether it
 * failed, timed out or loaded, with the elapsed milliseconds.
 */
package co.`milavia`.bricks.ads.headerbidding.listeners

import co.`milavia`.bricks.ads.headerbidding.adapters.HeaderBiddingAdapter

interface NativeHeaderBiddingListener {

    fun onFailed(adapter: HeaderBiddingAdapter, tookMillis: Long)

    fun onTimedOut(adapter: HeaderBiddingAdapter, tookMillis: Long)

    fun onLoaded(adapter: HeaderBiddingAdapter, tookMillis: Long)

}
