package co.`milavia`.bricks.ads.headerbidding.storage

/**
 * One header bidding bid: its price, its kind, the adapter that made it, the keywords sent to the
 * ad server and the uptime (SystemClock.uptimeMillis) until which it may be used. Long.MIN_VALUE
 * as lifetime marks a bid that counts only while it is new.
 *
 * Null values of customLocalExtras are dropped from localExtras. onRemove runs when the bid is
 * thrown away unused.
 */
class Bid(
        price: Double,
        bidType: BidType,
        val adapterName: String,
        val keywords: String,
        val lifeTimeMillis: Long,
        customLocalExtras: Map<String, Any?> = emptyMap(),
        val onRemove: () -> Unit = {}
) {

    val cost: Double = price

    val type: BidType = bidType

    @Suppress("UNCHECKED_CAST")
    val localExtras: Map<String, Any> = customLocalExtras.filterValues { it != null } as Map<String, Any>

    /**
     * A bid is new until the auction that made it is over; an old bid loses to a new one of the
     * same cost.
     */
    var isNew: Boolean = true
}
