/*
 * Rewrites Facebook placement ids in debug builds so a chosen test ad type is requested. At
 * DEFAULT the ids pass through unchanged; otherwise they get a "type#" prefix.
 */
package co.`milavia`.bricks.ads.util

import co.`milavia`.bricks.ads.util.init.lazy.FacebookNativeAdType

import kotlin.jvm.JvmField

object FacebookAdPlacementModifier {
    @JvmField
    var desiredDebugAdType: FacebookNativeAdType = FacebookNativeAdType.DEFAULT

    fun modifyInterstitialPlacementId(placementId: String): String {
        return modifyPlacementId(placementId)
    }

    fun modifyPlacementId(placementId: String) =
        if (desiredDebugAdType == FacebookNativeAdType.DEFAULT) {
            placementId
        } else {
            desiredDebugAdType.value + "#" + placementId
        }
}
