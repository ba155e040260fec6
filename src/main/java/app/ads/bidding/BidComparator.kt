package app.ads.bidding

/**
 * Orders bids best first: the higher cost wins, then a new bid over an old one, then an Amazon
 * adapter over the others, then the bid that expires sooner (a Long.MIN_VALUE lifetime first).
 */
class BidComparator : Comparator<Bid> {

    private fun hasHigherNetworkPriority(bid: Bid) = bid.adapterName.contains("amazon", true)

    private fun compareLifeTime(lifeTimeMillis1: Long, lifeTimeMillis2: Long): Int {
        return when {
            lifeTimeMillis1 == lifeTimeMillis2 -> 0
            lifeTimeMillis1 == Long.MIN_VALUE -> -1
            lifeTimeMillis2 == Long.MIN_VALUE -> 1
            else -> lifeTimeMillis1.compareTo(lifeTimeMillis2)
        }
    }

    override fun compare(bid1: Bid, bid2: Bid): Int {
        val costResult = bid2.cost.compareTo(bid1.cost)
        if (costResult != 0) return costResult

        if (bid1.isNew != bid2.isNew) return if (bid1.isNew) -1 else 1

        val priority1 = hasHigherNetworkPriority(bid1)
        val priority2 = hasHigherNetworkPriority(bid2)
        if (priority1 != priority2) return if (priority1) -1 else 1

        return compareLifeTime(bid1.lifeTimeMillis, bid2.lifeTimeMillis)
    }
}
