package co.`milavia`.bricks.ads.mopub.nativead.comments.holders

import android.view.View
import co.`milavia`.bricks.ads.mopub.nativead.holders.BaseNativeViewHolder
import com.google.android.gms.ads.nativead.NativeAdView
import com.mopub.nativeads.ViewBinder

/**
 * Holder of a Google native ad in a recycler row: the shared asset views plus the NativeAdView
 * that is the root of the row's layout.
 */
class GoogleNativeAdRecyclerHolder : BaseNativeViewHolder() {

    var nativeAdView: NativeAdView? = null

    override fun fillFromBinder(view: View, binder: ViewBinder) {
        super.fillFromBinder(view, binder)
        nativeAdView = view as? NativeAdView
    }

    companion object {
        fun createAndFillViewHolder(view: View, binder: ViewBinder): GoogleNativeAdRecyclerHolder =
            GoogleNativeAdRecyclerHolder().apply { fillFromBinder(view, binder) }
    }
}
