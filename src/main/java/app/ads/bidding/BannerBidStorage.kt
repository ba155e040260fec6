/*
 * Bid storage for banner ads, where releasing a bid runs its own remove callback.
 */
package app.ads.bidding

import co.`milavia`.bricks.ads.AdType

class BannerBidStorage(comparator: BidComparator, validator: EventPropertyResolver) :
    BidStorage(comparator, validator, AdType.BANNER) {

    override fun release(bid: Bid) {
        bid.remove.invoke()
    }
}
