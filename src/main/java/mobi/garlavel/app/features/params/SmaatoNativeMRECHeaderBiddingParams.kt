/*
 * Declares the Smaato native MREC bidding setting under its AdsFeatureNames key, with the same
 * three parameters, keys and defaults as the banner setting.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.ads.AdsFeatureNames
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Smaato header bidding for native MRECs.
 */
class SmaatoNativeMRECHeaderBiddingParams : GarlaVelTypedAppSetting(AdsFeatureNames.SMAATO_NATIVE_MREC_HEADER_BIDDING) {
    val publisherId by parameter("publisher_id", "")
    val adspaceId by parameter("adspace_id", "")
    val bidLifeTimeMillis by parameter("bid_lifetime", 0L)
}
