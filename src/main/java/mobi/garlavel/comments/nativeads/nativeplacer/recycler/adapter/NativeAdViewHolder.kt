/*
 * RecyclerView holder that acts as an AdViewHolder, treating its bound item as the action that
 * fills the ad container. pauseRender and resumeRender hide or show the first MoPubView under
 * itemView.
 */
package mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.mopub.mobileads.MoPubView
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder

class NativeAdViewHolder(
    override val adViewType: Int,
    override val nativeViewGroup: ViewGroup,
) : RecyclerViewBaseHolder<(ViewGroup, View) -> Unit>(nativeViewGroup), AdViewHolder {

    /**
     * Starts at -1 and must be set to a real view id before binding, or the container lookup
     * fails.
     */
    override var adContainerId: Int = -1

    override fun bind(item: (ViewGroup, View) -> Unit, position: Int) {
        // Hands the item action to AdViewHolder.bind, which finds the container by adContainerId.
        bind(item)
    }

    override fun pauseRender() {
        // Does nothing if itemView holds no MoPubView.
        ViewUtils.findViewWithClass(MoPubView::class.java, itemView)?.isVisible = false
    }

    override fun resumeRender() {
        ViewUtils.findViewWithClass(MoPubView::class.java, itemView)?.isVisible = true
    }
}
