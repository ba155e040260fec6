/*
 * Holds the Amazon banner header-bidding settings as typed properties, each read through
 * parameter() under a key kept in the companion object.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.ads.AdsFeatureNames
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

class AmazonHeaderBiddingParams :
    GarlaVelTypedAppSetting(AdsFeatureNames.AMAZON_BANNER_HEADER_BIDDING) {

    val appId by parameter(APP_ID, "")
    val slotId by parameter(SLOT_ID, "")
    val mopubLoadId by parameter(MOPUB_LOAD_ID, "")
    val priceMappingString by parameter(PRICE_MAPPING, "")
    /**
     * Inferred as Long from the 0L default, while the four identifiers above are Strings
     * defaulting to empty.
     */
    val bidLifeTimeMillis by parameter(BID_LIFETIME, 0L)

    companion object {
        const val APP_ID = "app_id"
        const val SLOT_ID = "slot_id"
        const val MOPUB_LOAD_ID = "mopub_load_id"
        const val PRICE_MAPPING = "price_mapping"
        const val BID_LIFETIME = "bid_lifetime"
    }
}
