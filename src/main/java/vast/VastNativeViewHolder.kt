/*
 * Holds the VAST-specific views of a native ad layout, on top of those kept by
 * BaseNativeViewHolder. The renderer reads these views to style the overlay and to insert the ad
 * container. create is the entry point, and fields stay null or false until fillFromResources
 * runs. Most IDs come from the NativeResourcesBuilder, while the container ID and the free-scroll
 * flag come from its extras.
 */
package vast

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.ads.nimbus.VastIds
import app.ads2.NativeResourcesBuilder
import co.`milavia`.bricks.ads.miteza.nativead.holders.BaseNativeViewHolder

internal class VastNativeViewHolder : BaseNativeViewHolder() {

    var overlayGroupView: Group? = null
        private set

    var overlayGroupBackground: View? = null
        private set

    private var headerView: TextView? = null

    var overlayTitle: TextView? = null
        private set

    var vastContainer: ViewGroup? = null
        private set

    var verticalFreeScroll: Boolean = false
        private set

    override fun fillFromResources(view: View, builder: NativeResourcesBuilder) {
        super.fillFromResources(view, builder)
        overlayGroupView = view.findViewById(builder.overlayGroupId())
        overlayGroupBackground = view.findViewById(builder.overlayBackgroundId())
        headerView = view.findViewById(builder.headerId())
        // The overlay title uses the fixed VastIds.OVERLAY_TITLE_ID rather than a builder getter.
        overlayTitle = view.findViewById(VastIds.OVERLAY_TITLE_ID)
        // This throws if the extra is missing, so VastNativeAdBuilder.buildInternal must have set
        // it first.
        vastContainer = view.findViewById(builder.extras().get("NIMBUS_VAST_CONTAINER_ID")!!)
        // Only an extra exactly equal to 1 enables free scroll, and a missing extra counts as
        // false.
        verticalFreeScroll = builder.extras()["IS_VERTICAL_FREE_SCROLL_ID"] == 1
    }

    companion object {

        /**
         * This creates the holder and fills it at once, so callers never see an unfilled instance.
         */
        fun create(view: View, builder: NativeResourcesBuilder): VastNativeViewHolder {
            return VastNativeViewHolder().apply {
                fillFromResources(view, builder)
            }
        }
    }
}
