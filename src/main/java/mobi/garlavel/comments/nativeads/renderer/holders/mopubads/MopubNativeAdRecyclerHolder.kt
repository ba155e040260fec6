package mobi.garlavel.comments.nativeads.renderer.holders.mopubads

import android.view.View
import co.`milavia`.bricks.ads.mopub.nativead.holders.BaseNativeViewHolder
import com.mopub.nativeads.ViewBinder

/**
 * Holder of a static MoPub native ad in a recycler row.
 */
class MopubNativeAdRecyclerHolder : BaseNativeViewHolder() {

    companion object {
        fun createAndFillViewHolder(view: View, binder: ViewBinder): MopubNativeAdRecyclerHolder =
            MopubNativeAdRecyclerHolder().apply { fillFromBinder(view, binder) }
    }
}
