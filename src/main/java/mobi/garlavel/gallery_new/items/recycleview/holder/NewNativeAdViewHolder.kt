/*
 * A gallery item holder that also satisfies AdViewHolder by exposing the ad view type and the
 * native ad container view group.
 */
package mobi.garlavel.gallery_new.items.recycleview.holder

import android.view.View
import android.view.ViewGroup

import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.AdViewHolder
import mobi.garlavel.gallery_new.items.controllers.nativead.NewNativeAdViewController

class NewNativeAdViewHolder(
    override val adViewType: Int,
    override val nativeViewGroup: ViewGroup,
    controller: NewNativeAdViewController,
    view: View
) : NewGalleryItemViewHolder(controller, view), AdViewHolder {
    /**
     * Starts at -1 and is a var, so the ad placement code can assign a container id later.
     */
    override var adContainerId = -1
}
