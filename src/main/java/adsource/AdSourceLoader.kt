package adsource

import adapters.HeaderBiddingAdapter

/**
 * A header bidding source for one native placement: it names its placement and network.
 */
interface AdSourceLoader<T> : HeaderBiddingAdapter<T> {
    fun getSourceId(): String

    fun getNetworkName(): String

    fun getPlacement(): String?
}
