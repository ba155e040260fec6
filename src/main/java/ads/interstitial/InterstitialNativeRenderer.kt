/*
 * Renders NimbusNativeFixed.Ad2 interstitials: bind moves the ad's own container view into the
 * holder's container and may adjust its layout for free scroll, while onClear empties that
 * container and drops the holder's root view reference.
 */
package ads.interstitial

import adapter.nimbus.NimbusNativeFixed
import android.view.View
import android.view.ViewGroup
import app.ads2.NativeResourcesBuilder
import co.`milavia`.bricks.ads.miteza.nativead.renderers.BaseNativeRenderer
import nativeads.NativeAd2
import co.`milavia`.bricks.extras.utils.ViewUtils

class InterstitialNativeRenderer(
    nativeResourcesModelBuilder: NativeResourcesBuilder
) : BaseNativeRenderer<NimbusNativeFixed.Ad2, InterstitialViewHolder>(nativeResourcesModelBuilder) {

    override fun supports(nativeAd: NativeAd2): Boolean {
        return nativeAd is NimbusNativeFixed.Ad2
    }

    override fun createViewHolder(
        view: View,
        nativeResourcesModelBuilder: NativeResourcesBuilder
    ): InterstitialViewHolder {
        return InterstitialViewHolder.create(view, nativeResourcesModelBuilder)
    }

    override fun onClear(view: View, nativeAd: NativeAd2) {
        val viewHolder = getViewHolder(view)
        // The safe cast skips removing children when the root view is not a ViewGroup.
        val container: ViewGroup? = viewHolder.nativeRootView as? ViewGroup
        container?.removeAllViews()

        viewHolder.setNativeRootView(null)
    }

    override fun bind(viewHolder: InterstitialViewHolder, nativeAd: NimbusNativeFixed.Ad2) {
        super.bind(viewHolder, nativeAd)

        val container = viewHolder.container!!
        val adView = nativeAd.adContainer
        // An Android view can have only one parent, so addView would throw if the ad view were
        // still attached to an earlier container.
        ViewUtils.removeFromParent(adView)
        container.addView(adView)

        // True only when the free-scroll extra was 1, in which case the container is resized using
        // the ad's aspect ratio.
        if (viewHolder.verticalFreeScroll) {
            updateLayoutParamsForFreeScroll(container, nativeAd.aspectRatio)
        }
    }
}
