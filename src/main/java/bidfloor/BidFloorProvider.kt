package bidfloor

/**
 * The lowest CPM an in-house bid may be placed at.
 */
interface BidFloorProvider {
    fun getBidFloor(): Double
}
