package bidfloor

import app.experiments2.WaterfallSettings

/**
 * Takes the bid floor from the in-house waterfall settings, read anew on every call.
 */
class InHouseBidFloorProvider(
    private val waterfallSettings: WaterfallSettings,
) : BidFloorProvider {
    override fun getBidFloor(): Double = waterfallSettings.bidFloor
}
