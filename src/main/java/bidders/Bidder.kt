package bidders

import adapters.HeaderBiddingAdapter
import ads.config.HeaderBidAdFactory

/**
 * One bidder of a header bidding auction: it builds its adapter through the factory, or gives null
 * when it is off or misconfigured.
 */
interface Bidder<T> {
    fun createAdapter(provider: HeaderBidAdFactory): HeaderBiddingAdapter<T>?
}
