/*
 * Renders MoPub static native ads in recycler rows, using Glide for the icon and main image. bind
 * runs the base binding and then loads the main image. onClear releases the images, but only while
 * the hosting Activity is still alive. supports limits the renderer to ads backed by
 * MoPubCustomEventNative. The nested Builder adds the adMainImage id to the view binder before it
 * creates the renderer.
 */
package mobi.garlavel.comments.nativeads.renderer.renderers.mopubads

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import co.`milavia`.bricks.ads.mopub.nativead.renderers.BaseNativeRenderer
import co.`milavia`.bricks.ads.mopub.nativead.renderers.builders.NativeRendererBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.mopub.common.util.Dips
import com.mopub.nativeads.BaseNativeAd
import com.mopub.nativeads.MoPubAdRenderer
import com.mopub.nativeads.MoPubCustomEventNative
import com.mopub.nativeads.StaticNativeAd
import com.mopub.nativeads.ViewBinder
import com.mopub.nativeads.defaultIconImageDrawableId
import com.mopub.nativeads.eventNative
import mobi.garlavel.R
import mobi.garlavel.comments.nativeads.renderer.holders.mopubads.MopubNativeAdRecyclerHolder

class MopubNativeAdRecyclerRenderer(viewBinder: ViewBinder) :
    BaseNativeRenderer<StaticNativeAd, MopubNativeAdRecyclerHolder>(viewBinder) {

    override fun createViewHolder(view: View, binder: ViewBinder): MopubNativeAdRecyclerHolder =
        MopubNativeAdRecyclerHolder.createAndFillViewHolder(view, binder)

    override fun bindIcon(iconImageView: ImageView, iconImage: String?) {
        // Clears the old drawable first, so a reused view never shows the previous ad's icon while
        // the new one loads.
        iconImageView.setImageDrawable(null)
        Glide.with(iconImageView.context)
            .asBitmap()
            .apply(
                RequestOptions()
                    .circleCrop()
                    .error(mViewBinder.defaultIconImageDrawableId)
            )
            .load(iconImage)
            .transition(BitmapTransitionOptions.withCrossFade())
            .into(BitmapImageViewTarget(iconImageView))
    }

    override fun bind(viewHolderMopub: MopubNativeAdRecyclerHolder, nativeAd: StaticNativeAd) {
        super.bind(viewHolderMopub, nativeAd)
        // The main image is bound after super.bind, on the same holder that the base class filled.
        bindMainImage(viewHolderMopub, nativeAd)
    }

    override fun onClear(view: View, nativeAd: BaseNativeAd) {
        super.onClear(view, nativeAd)

        // Glide.with rejects a destroyed Activity, so clearing is skipped when the context is not
        // a live Activity.
        val activity = view.context as? Activity ?: return
        if (activity.isDestroyed) return

        val viewHolderMopub: MopubNativeAdRecyclerHolder = getViewHolder(view)
        // Each image view may be missing from the layout, so each one is checked for null before
        // its Glide request is cleared.
        if (viewHolderMopub.mainImageView != null) {
            Glide.with(view).clear(viewHolderMopub.mainImageView!!)
        }
        if (viewHolderMopub.iconImageView != null) {
            Glide.with(view).clear(viewHolderMopub.iconImageView!!)
        }
    }

    /**
     * Returns early if the layout has no main image view.
     */
    private fun bindMainImage(view: MopubNativeAdRecyclerHolder, nativeAd: StaticNativeAd) {
        val mainImageView = view.mainImageView ?: return
        mainImageView.setImageDrawable(null)
        // A null or blank URL hides the image instead of leaving an empty space.
        if (nativeAd.mainImageUrl.isNullOrBlank()) {
            mainImageView.isVisible = false
            return
        }
        mainImageView.isVisible = true
        // Cross-fade is enabled so the placeholder fades out as the bitmap arrives.
        val factory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
        // Fit-center scaling runs before the corner rounding, and 7 dp is turned into pixels for
        // the device's screen density.
        Glide.with(mainImageView)
            .asBitmap()
            .placeholder(R.drawable.native_mopub_ad_main_image_placeholder)
            .transition(BitmapTransitionOptions.withCrossFade(factory))
            .load(nativeAd.mainImageUrl)
            .transform(FitCenter(),
                RoundedCorners(Dips.dipsToIntPixels(7F, mainImageView.context)))
            .into(BitmapImageViewTarget(mainImageView))
    }

    override fun supports(nativeAd: BaseNativeAd): Boolean =
        super.supports(nativeAd) && nativeAd.eventNative is MoPubCustomEventNative

    class Builder(basis: NativeRendererBuilder.BuilderBasis) : NativeRendererBuilder(basis) {

        override fun build(): MoPubAdRenderer<out BaseNativeAd> =
            prepareBinder().apply {
                // Registers adMainImage so the holder can find the main image view.
                mainImageId(R.id.adMainImage)
            }.build().let {
                MopubNativeAdRecyclerRenderer(it)
            }
    }
}
