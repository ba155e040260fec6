/*
 * Carries three nullable price values: two maximum bid prices and a dynamic floor.
 */
package app.ads2

class BidPriceInfo(
    val maxBidPrice: Double?,
    val maxBidPriceLastAction: Double?,
    val dynamicCpmFloor: Double?
)
