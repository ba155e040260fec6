/*
 * Renders NimbusNativeAuto.Ad2 native ads into VastNativeViewHolder views. bind first runs the
 * base binding and styles the overlay. It then sets CTA visibility, registers a completion
 * callback that reveals the overlay group, and inserts the ad's own container view. onClear takes
 * that view back out so the layout can be reused.
 */
package vast

import adapter.nimbus.NimbusNativeAuto
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.ads2.NativeResourcesBuilder
import co.`milavia`.bricks.ads.miteza.nativead.renderers.BaseNativeRenderer
import nativeads.NativeAd2

internal class NativeAdRenderer(
    nativeResourcesModelBuilder: NativeResourcesBuilder
) : BaseNativeRenderer<NimbusNativeAuto.Ad2, VastNativeViewHolder>(nativeResourcesModelBuilder) {

    override fun supports(nativeAd : NativeAd2) = nativeAd is NimbusNativeAuto.Ad2

    override fun createViewHolder(view: View, nativeResourcesModelBuilder: NativeResourcesBuilder): VastNativeViewHolder {
        return VastNativeViewHolder.create(view, nativeResourcesModelBuilder)
    }

    override fun bind(viewHolder: VastNativeViewHolder, nativeAd: NimbusNativeAuto.Ad2) {
        super.bind(viewHolder, nativeAd)
        styleOverlay(
            overlayBackground = viewHolder.overlayGroupBackground,
            overlayTitle = viewHolder.overlayTitle
        )
        // The CTA is hidden when callToAction is null or empty; nothing happens if the layout has
        // no CTA view.
        viewHolder.getCallToActionView()?.apply {
            isVisible = !nativeAd.callToAction.isNullOrEmpty()
        }
        val adContainer = nativeAd.adContainer
        // The overlay group appears only after the ad reports completion, so it stays in whatever
        // visibility the layout gives it until then.
        nativeAd.onCompleteCallback = {
            showOverlayGroup(viewHolder)
        }
        // This requires fillFromResources to have found the container under the ID from the
        // NIMBUS_VAST_CONTAINER_ID extra.
        viewHolder.vastContainer!!.addView(adContainer)
        if (viewHolder.verticalFreeScroll) {
            // In vertical free scroll, the container's layout params follow the ad's aspect ratio.
            viewHolder.vastContainer!!.updateLayoutParamsForFreeScroll(nativeAd.aspectRatio)
        }
    }

    override fun onClear(view: View, nativeAd: NativeAd2) {
        super.onClear(view, nativeAd)
        val holder = getViewHolder(view)
        // Removing the container's children detaches adContainer. Android's addView rejects a
        // child that already has a parent, so this lets the ad be added again.
        holder.vastContainer?.removeAllViews()
    }

    private fun showOverlayGroup(viewHolder: VastNativeViewHolder) {
        viewHolder.overlayGroupView?.isVisible = true
    }

    private fun styleOverlay(overlayBackground: View?, overlayTitle: TextView?) {
        with(nativeResourcesModelBuilder) {
            overlayBackground?.setBackgroundColor(overlayBackgroundColor())
            overlayTitle?.apply {
                // This sets the icon on either the start or the top side. If isOverlayIconOnTop()
                // is true, the top slot gets overlayIconRes() and start gets 0. If it is false,
                // the icon goes on start instead, and 0 means no drawable.
                setCompoundDrawablesWithIntrinsicBounds(
                    if (isOverlayIconOnTop()) 0 else overlayIconRes(),
                    if (isOverlayIconOnTop()) overlayIconRes() else 0,
                    0,
                    0
                )
                setTextAppearance(overlayTitleTextAppearance())
            }
        }
    }
}
