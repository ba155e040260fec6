/*
 * Prepares a NativeResourcesBuilder for VAST native ads and returns a NativeAdRenderer over it. It
 * picks the main layout and stores the container ID and the free-scroll flag in the extras, which
 * VastNativeViewHolder reads back later.
 */
package vast

import app.ads.nimbus.LayoutTypes
import app.ads.nimbus.VastIds
import app.ads2.NativeResourcesBuilder
import co.`milavia`.bricks.ads.native_ad.NativeAdRendererBuilder
import content.kind.ContentKind
import render.AdRenderer
import utils.BoolUtils

class VastNativeAdBuilder : NativeAdRendererBuilder() {

    override fun buildInternal(nativeResourceBuilder: NativeResourcesBuilder): AdRenderer<*> {
        with(nativeResourceBuilder) {
            mainLayoutId = getLayoutResId()
            extras()["NIMBUS_VAST_CONTAINER_ID"] = VastIds.VAST_CONTAINER_ID
            // The flag is stored as an Int, and the holder treats only a stored 1 as true.
            extras()["IS_VERTICAL_FREE_SCROLL_ID"] = BoolUtils.toInt(isVerticalScrollEnabled)
        }
        return NativeAdRenderer(nativeResourceBuilder)
    }

    /**
     * ContentKind.N1 selects the fullscreen VAST layout, and any other kind selects the inline
     * one.
     */
    private fun getLayoutResId(): Int = when (fullscreenLayoutType) {
        ContentKind.N1 -> LayoutTypes.FULLSCREEN_VAST_ID
        else -> LayoutTypes.INLINE_VAST_ID
    }
}
