/*
 * Renders MREC native ads by moving the ad's own view into a content container of the row layout.
 * The builder stores the container id, createViewHolder finds the container once per row, bind
 * swaps in the ad view, and onClear empties the container when the row is released.
 */
package co.`milavia`.bricks.ads.renderers

import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.ads.mopub.nativead.holders.BaseNativeViewHolder
import co.`milavia`.bricks.ads.mopub.nativead.renderers.BaseNativeRenderer
import co.`milavia`.bricks.ads.mopub.nativead.renderers.builders.NativeRendererBuilder
import com.mopub.nativeads.BaseNativeAd
import com.mopub.nativeads.MRECStaticNativeAd
import com.mopub.nativeads.MoPubAdRenderer
import com.mopub.nativeads.ViewBinder

/**
 * Renders MREC native ads: the network's own ad view goes into the content container of the
 * layout, replacing what a previous ad left there.
 */
class RecyclerMRECRenderer(
    viewBinder: ViewBinder,
    private val contentViewId: Int
) : BaseNativeRenderer<MRECStaticNativeAd, RecyclerMRECRenderer.MRECViewHolder>(viewBinder) {

    /**
     * Only MRECStaticNativeAd instances are accepted by this renderer.
     */
    override fun supports(nativeAd: BaseNativeAd): Boolean = nativeAd is MRECStaticNativeAd

    override fun createViewHolder(view: View, binder: ViewBinder): MRECViewHolder =
        MRECViewHolder().apply {
            fillFromBinder(view, binder)
            contentView = view.findOptional(contentViewId)
        }

    override fun bind(viewHolder: MRECViewHolder, nativeAd: MRECStaticNativeAd) {
        super.bind(viewHolder, nativeAd)
        // A layout without the container gets the shared assets only.
        val container = viewHolder.contentView ?: return
        val adView = nativeAd.adView
        // Clearing first drops the ad view a recycled row still holds, so the row shows just the
        // new one.
        container.removeAllViews()
        // The ad view may still sit in the container of an earlier row.
        (adView.parent as? ViewGroup)?.removeView(adView)
        container.addView(adView)
    }

    override fun onClear(view: View, nativeAd: BaseNativeAd) {
        super.onClear(view, nativeAd)
        // Emptying the container detaches the ad view, so a later bind can add it to another row
        // without a parent conflict.
        getViewHolder(view).contentView?.removeAllViews()
    }

    class MRECViewHolder : BaseNativeViewHolder() {
        var contentView: ViewGroup? = null
    }

    class RecyclerMRECRendererBuilder(basis: NativeRendererBuilder.BuilderBasis) : NativeRendererBuilder(basis) {

        private var contentViewId = 0

        fun setContentViewId(id: Int) {
            contentViewId = id
        }

        override fun build(): MoPubAdRenderer<out BaseNativeAd> =
            RecyclerMRECRenderer(prepareBinder().build(), contentViewId)
    }
}
