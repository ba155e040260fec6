/*
 * Exposes the site, placement and bid lifetime parameters of the native header-bidding ads
 * feature; unlike the banner class, it reads bid_lifetime directly as a Long.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.ads.AdsFeatureNames
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

class VerizonNativeHeaderBiddingParams : GarlaVelTypedAppSetting(AdsFeatureNames.VERIZON_NATIVE_HEADER_BIDDING) {

    val siteId: String by parameter(SITE_ID, "")

    val placementId: String by parameter(PLACEMENT_ID, "")

    val bidLifeTimeMillis: Long by parameter(BID_LIFETIME, 0L)

    companion object {
        const val SITE_ID = "site_id"
        const val PLACEMENT_ID = "placement_id"
        const val BID_LIFETIME = "bid_lifetime"
    }
}
