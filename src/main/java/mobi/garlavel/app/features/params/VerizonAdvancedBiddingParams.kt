/*
 * Exposes the site id string of this advanced-bidding ads feature, read from key site_id.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.ads.AdsFeatureNames
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

class VerizonAdvancedBiddingParams : GarlaVelTypedAppSetting(AdsFeatureNames.VERIZON_ADVANCED_BIDDING) {

    val siteId: String by parameter(SITE_ID, "")

    companion object {
        // Public, so code outside the class can use the same key string.
        const val SITE_ID = "site_id"
    }
}
