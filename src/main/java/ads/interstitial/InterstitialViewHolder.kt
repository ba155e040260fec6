/*
 * Holds the views of a native interstitial: create fills a new holder from the resources builder,
 * finding the ad container by the id stored in its extras and reading the free-scroll flag.
 */
package ads.interstitial

import android.view.View
import android.view.ViewGroup
import app.ads2.NativeResourcesBuilder
import co.`milavia`.bricks.ads.miteza.nativead.holders.BaseNativeViewHolder

class InterstitialViewHolder : BaseNativeViewHolder() {
    var container: ViewGroup? = null
        private set
    var verticalFreeScroll = false
        private set

    override fun fillFromResources(view: View, builder: NativeResourcesBuilder) {
        super.fillFromResources(view, builder)

        // The !! throws if the container-id extra was never set.
        container = view.findViewById(builder.extras()["NIMBUS_INTERSTITIAL_CONTAINER_ID"]!! as Int)
        // A missing key gives null, which is not equal to 1, so free scroll stays off.
        verticalFreeScroll = builder.extras()["IS_VERTICAL_FREE_SCROLL_ID"] as Int? == 1
    }

    companion object {
        fun create(
            view: View,
            builder: NativeResourcesBuilder
        ): InterstitialViewHolder {
            val viewHolder = InterstitialViewHolder()
            viewHolder.fillFromResources(view, builder)
            return viewHolder
        }
    }
}
