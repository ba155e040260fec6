/*
 * Orders bids so that the greatest one is the preferred one: a null bid ranks lowest, then higher
 * cost wins, then a new bid beats an old one, then a bid whose adapter name matches a fixed
 * substring wins, and lifetime decides last.
 */
package co.`milavia`.bricks.ads.headerbidding.storage

import javax.inject.Inject

class BidsComparator @Inject constructor() : Comparator<Bid> {

    /**
     * Ranks a sooner lifetime higher, and a MIN_VALUE lifetime above any other; for example, 1000
     * vs 2000 gives 2000.compareTo(1000) = 1, so the first ranks higher.
     */
    private fun compareLifeTime(lifeTimeMillis1: Long, lifeTimeMillis2: Long): Int {
        return when {
            lifeTimeMillis1 == lifeTimeMillis2 -> 0
            lifeTimeMillis1 == Long.MIN_VALUE -> 1
            lifeTimeMillis2 == Long.MIN_VALUE -> -1
            else -> lifeTimeMillis2.compareTo(lifeTimeMillis1)
        }
    }

    private fun hasHigherNetworkPriority(bid: Bid) = bid.adapterName.contains("amazon", true)

    /**
     * Returning a positive value ranks bid1 above bid2, and BidsStorage.get takes the last, and so
     * greatest, element after sorting.
     */
    override fun compare(bid1: Bid?, bid2: Bid?): Int {
        if (bid1 == null && bid2 == null) return 0
        if (bid1 == null) return -1
        if (bid2 == null) return 1

        val costResult = bid1.cost.compareTo(bid2.cost)
        if (costResult != 0) return costResult

        if (bid1.isNew == bid2.isNew) {
            return if (hasHigherNetworkPriority(bid1) == hasHigherNetworkPriority(bid2))
                compareLifeTime(bid1.lifeTimeMillis, bid2.lifeTimeMillis)
            else if (hasHigherNetworkPriority(bid1)) 1 else -1
        } else if (bid1.isNew) {
            return 1
        }

        return -1
    }
}
