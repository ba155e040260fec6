/*
 * Keeps the bids for one ad type in a copy-on-write list and hands out the best one on request.
 * addBids keeps only bids that the validator accepts and whose format matches the storage's ad
 * type. pollWinBid takes the comparator's first live bid out of the list without releasing it.
 * trimBids and clearBids drop bids and pass each one to release, which subclasses override. A bid
 * whose deadline is Long.MIN_VALUE can be picked only while isNew holds, so markBidsOld retires
 * it.
 */
package app.ads.bidding

import android.os.SystemClock
import logging.AppLogger
import co.`milavia`.bricks.ads.AdType
import debuglog.DebugLogger
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Collect all bid for time span and select best one
 */
sealed class BidStorage(
    private val comparator: BidComparator,
    private val validator: EventPropertyResolver,
    private val adType: AdType
) {

    private val bidList: MutableList<Bid> by lazy(this::createBidList)

    val bids: List<Bid>
        get() = bidList

    private fun createBidList(): CopyOnWriteArrayList<Bid> = CopyOnWriteArrayList()

    private fun checkAdType(bid: Bid): Boolean {
        val isEqual = adType == bid.type.adType
        if (!isEqual) {
            AppLogger.log("Added bid = $bid with ad type not equal ${adType.name}")
        }
        return isEqual
    }

    /**
     * A bid is live when its deadline is later than the current uptime: at uptime 1000, a bid with
     * 1500 qualifies and one with 1000 does not; the comparator must sort the best bid first.
     */
    private fun selectBestBid(): Bid? {
        return bidList.filterTo(mutableListOf()) {
            it.lifeTimeMillis > SystemClock.uptimeMillis()
                    || (it.lifeTimeMillis == Long.MIN_VALUE && it.isNew)
        }.sortedWith(comparator)
            .firstOrNull()
    }

    fun addBids(bids: List<Bid>) {
        val validBids = bids.asSequence()
            .filter(validator::isValid)
            .filter(::checkAdType)
            .toList()

        bidList.addAll(validBids)

        DebugLogger.log(adType.name, "Added bids = $validBids")
    }

    fun clearBids() {
        DebugLogger.log(adType.name, "Clear all bids")
        bids.forEach(::release)
        bidList.clear()
    }

    fun pollWinBid(): Bid? {
        return selectBestBid()?.also {
            bidList.remove(it)
            DebugLogger.log(adType.name, "Get win bid and remove from storage = $it")
        }
    }

    fun markBidsOld() {
        DebugLogger.log(adType.name, "Mark bids as old $bidList")
        bidList.forEach { it.isNew = false }
    }

    open fun release(bid: Bid){
        //default no-op implementation
    }

    fun removeBid(bid: Bid) {
        if (bidList.remove(bid)) {
            DebugLogger.log(adType.name, "Remove bid = $bid")
        }
    }

    /**
     * Removes expired bids and every Long.MIN_VALUE bid, whether fresh or not, then releases each
     * one after it has left the list.
     */
    fun trimBids() {
        DebugLogger.log(adType.name, "Called trim bids")
        val validBids = bidList.filterTo(mutableListOf()) {
            it.lifeTimeMillis == Long.MIN_VALUE || it.lifeTimeMillis <= SystemClock.uptimeMillis()
        }

        bidList.removeAll(validBids)

        validBids.forEach {
            release(it)
            DebugLogger.log(adType.name, "Bid is removed = $it")
        }
    }
}
