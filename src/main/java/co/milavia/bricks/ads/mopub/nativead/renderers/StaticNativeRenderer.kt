/*
 * Turns a static native ad into views: the builder adds the main image id to the binder built from
 * the shared basis ids, createViewHolder looks the views up once per inflated layout, and bind
 * lets the base class fill the shared assets before it loads the main image.
 */
package co.`milavia`.bricks.ads.mopub.nativead.renderers

import android.view.View
import co.`milavia`.bricks.ads.mopub.nativead.holders.BaseNativeViewHolder
import co.`milavia`.bricks.ads.mopub.nativead.renderers.builders.NativeRendererBuilder
import com.mopub.nativeads.BaseNativeAd
import com.mopub.nativeads.MoPubAdRenderer
import com.mopub.nativeads.NativeImageHelper
import com.mopub.nativeads.StaticNativeAd
import com.mopub.nativeads.ViewBinder

/**
 * Renders a network's static native ad: the shared assets and the main image.
 */
class StaticNativeRenderer(viewBinder: ViewBinder) :
    BaseNativeRenderer<StaticNativeAd, BaseNativeViewHolder>(viewBinder) {

    override fun createViewHolder(view: View, binder: ViewBinder): BaseNativeViewHolder =
        BaseNativeViewHolder().apply { fillFromBinder(view, binder) }

    override fun bind(viewHolder: BaseNativeViewHolder, nativeAd: StaticNativeAd) {
        super.bind(viewHolder, nativeAd)
        // A layout without a main image view skips the image load and shows only what the base
        // bind filled.
        viewHolder.mainImageView?.let { NativeImageHelper.loadImageView(nativeAd.mainImageUrl, it) }
    }

    class Builder(basis: NativeRendererBuilder.BuilderBasis) : NativeRendererBuilder(basis) {

        /**
         * Stays 0 until setMainImageId is called, and build passes it to the binder as it stands.
         */
        private var mainImageId: Int = 0

        fun setMainImageId(id: Int) {
            mainImageId = id
        }

        override fun build(): MoPubAdRenderer<out BaseNativeAd> =
            StaticNativeRenderer(prepareBinder().mainImageId(mainImageId).build())
    }
}
