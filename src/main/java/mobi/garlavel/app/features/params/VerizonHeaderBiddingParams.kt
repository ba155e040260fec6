/*
 * Exposes the site, placement and bid lifetime parameters of the banner header-bidding ads
 * feature; the lifetime is read as text and turned into a number by a getter.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.ads.AdsFeatureNames
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

class VerizonHeaderBiddingParams : GarlaVelTypedAppSetting(AdsFeatureNames.VERIZON_BANNER_HEADER_BIDDING) {

    private val bidLifeTimeMillisString: String by parameter(BID_LIFETIME, "")

    /**
     * Parsed on each access: "1500" gives 1500, while "" or "1.5" gives 0.
     */
    val bidLifeTimeMillis: Long
        get() = bidLifeTimeMillisString.toLongOrNull() ?: 0L


    val siteID: String by parameter(SITE_ID,"")

    val placementAd: String by parameter(PLACEMENT_ID,"")

    companion object {
        const val SITE_ID = "site_id"
        const val PLACEMENT_ID = "placement_id"
        const val BID_LIFETIME = "bid_lifetime"
    }
}
