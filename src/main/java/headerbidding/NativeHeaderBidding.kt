package headerbidding

import com.miteza.native_ad.waterfall.NativeWaterfallLoader

/**
 * Header bidding of one native placement: it runs from start to release and gives the loader of
 * the waterfall its bids go into.
 */
interface NativeHeaderBidding : NativeHeaderBiddingController {
    fun getWaterfallLoader(): NativeWaterfallLoader?

    fun start()

    fun release()
}
