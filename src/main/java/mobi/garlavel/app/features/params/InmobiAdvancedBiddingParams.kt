/*
 * Holds one String setting, the InMobi advanced bidding account id, read under the camel-case key
 * "accountId" with an empty default.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.ads.AdsFeatureNames
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

class InmobiAdvancedBiddingParams :
    GarlaVelTypedAppSetting(AdsFeatureNames.INMOBI_ADVANCED_BIDDING) {

    val accountId by parameter(ACCOUNT_ID, "")

    companion object {
        const val ACCOUNT_ID = "accountId"
    }
}
