/*
 * Sets the interstitial layout type and stores a container view id and a free-scroll flag as
 * extras, which InterstitialViewHolder reads back, then wraps the built resources in an
 * InterstitialNativeRenderer.
 */
package ads.interstitial

import app.ads.nimbus.LayoutTypes
import app.ads.nimbus.VastIds
import app.ads2.NativeResourcesBuilder
import co.`milavia`.bricks.ads.native_ad.AbstractNativeAd
import render.AdRenderer
import utils.BoolUtils

class InterstitialNativeAd : AbstractNativeAd() {

    override fun buildInternal(nativeResourceBuilder: NativeResourcesBuilder): AdRenderer<*> {
        nativeResourceBuilder.setLayoutType(LayoutTypes.NATIVE_INTERSTITIAL)
        nativeResourceBuilder.extras()["NIMBUS_INTERSTITIAL_CONTAINER_ID"] = VastIds.NIMBUS_INTERSTITIAL_CONTAINER_ID
        // Stored as an Int because the holder reads this extra as Int? and treats only 1 as
        // enabled.
        nativeResourceBuilder.extras()["IS_VERTICAL_FREE_SCROLL_ID"] = BoolUtils.toInt(isVerticalScrollEnabled)
        return InterstitialNativeRenderer(nativeResourceBuilder.build())
    }
}
