/*
 * Holds the header bids for one ad type in a copy-on-write list. get pops the best bid that is
 * still usable, according to BidsComparator. markAsOld and trim change which bids stay usable, and
 * trim and clearAll pass each removed bid to preRemoveAction first.
 */
package co.`milavia`.bricks.ads.headerbidding.storage

import android.os.SystemClock
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.ads.AdType
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Used to store all header bids.
 */
sealed class BidsStorage(
        private val comparator: BidsComparator,
        private val type: AdType
) {

    private val bidsList: MutableList<Bid> by lazy {
        CopyOnWriteArrayList<Bid>()
    }

    val bids: List<Bid> get() = bidsList

    /**
     * Bids of another ad type are dropped and reported through Assert.fail, but the matching ones
     * are still added.
     */
    fun addAll(bids: List<Bid>) {
        val filteredBids = mutableListOf<Bid>()

        bids.forEach {
            if (type == it.type.adType) filteredBids.add(it)
        }

        if (filteredBids.size != bids.size)
            Assert.fail("Added bid with ad type not equal ${type.name}")

        bidsList.addAll(filteredBids)
    }

    open fun preRemoveAction(bid: Bid) {}

    fun clearAll() {
        bids.forEach {
            preRemoveAction(it)
        }
        bidsList.clear()
    }

    /**
     * MIN_VALUE is never above uptime, so such a bid survives the filter only while it is new.
     * Other bids survive only while their lifetime is still ahead of uptime. The chosen bid is
     * removed from storage.
     */
    fun get(): Bid? {
        val filteredBids = bidsList.filter {
            !(it.lifeTimeMillis <= SystemClock.uptimeMillis()
                    && (it.lifeTimeMillis != Long.MIN_VALUE || !it.isNew))
        }
        return filteredBids
                .sortedWith(comparator)
                .lastOrNull()
                ?.apply {
                    bidsList.remove(this)
                }
    }

    /**
     * After this, get discards MIN_VALUE bids and trim removes them.
     */
    fun markAsOld() {
        var filteredBids = mutableListOf<Bid>()

        bidsList.forEach {
            if (type == it.type.adType) filteredBids.add(it)
        }

        filteredBids?.forEach {
            it.isNew = false
        }
    }

    /**
     * Drops expired bids and every MIN_VALUE bid regardless of isNew, running preRemoveAction on
     * each one before it is removed.
     */
    fun trim() {
        bidsList.removeAll { bid ->
            val outdated = bid.lifeTimeMillis <= SystemClock.uptimeMillis()
                    || bid.lifeTimeMillis == Long.MIN_VALUE
            if (outdated) preRemoveAction(bid)
            return@removeAll outdated
        }
    }
}
