/*
 * Exposes the app id string of this advanced-bidding ads feature, read from key appId.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.ads.AdsFeatureNames
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

class VungleAdvancedBiddingParams : GarlaVelTypedAppSetting(AdsFeatureNames.VUNGLE_ADVANCED_BIDDING) {

    val appId: String by parameter(APP_ID, "")

    /**
     * Private, so the camelCase appId key is usable only inside this class.
     */
    private companion object {
        @Deprecated("")
        const val APP_ID = "appId"
    }
}
