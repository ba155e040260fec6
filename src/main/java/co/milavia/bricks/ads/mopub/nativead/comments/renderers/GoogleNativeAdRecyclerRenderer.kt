/*
 * Renders Google static native ads into recycler holders. The base renderer binds the common views
 * first. This class then loads the main image and the icon with Glide and attaches the Google ad
 * object to the holder's native ad view. The nested Builder takes the binder prepared by the base
 * builder, adds the main image id and creates the renderer. On clear, Glide requests on both image
 * views are cancelled, but only while the hosting activity is still alive.
 */
package co.`milavia`.bricks.ads.mopub.nativead.comments.renderers

import android.app.Activity
import android.view.View
import android.widget.ImageView
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.ads.google.R
import co.`milavia`.bricks.ads.mopub.nativead.comments.holders.GoogleNativeAdRecyclerHolder
import co.`milavia`.bricks.ads.mopub.nativead.renderers.BaseNativeRenderer
import co.`milavia`.bricks.ads.mopub.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.bitmaptransformations.AdImageCropTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.mopub.common.util.Dips
import com.mopub.nativeads.BaseNativeAd
import com.mopub.nativeads.GoogleNativeAd.GoogleStaticNativeAd
import com.mopub.nativeads.MoPubAdRenderer
import com.mopub.nativeads.ViewBinder
import com.mopub.nativeads.defaultIconImageDrawableId

class GoogleNativeAdRecyclerRenderer(
    viewBinder: ViewBinder
) : BaseNativeRenderer<GoogleStaticNativeAd, GoogleNativeAdRecyclerHolder>(viewBinder) {

    /**
     * Accepts only GoogleStaticNativeAd instances, matching the ad type parameter of the base
     * class.
     */
    override fun supports(nativeAd: BaseNativeAd): Boolean {
        return nativeAd is GoogleStaticNativeAd
    }

    override fun bind(viewHolder: GoogleNativeAdRecyclerHolder, nativeAd: GoogleStaticNativeAd) {
        // Base binding runs first and the main image second. The Google ad object is attached to
        // the native ad view only after both.
        super.bind(viewHolder, nativeAd)
        bindMainImage(viewHolder, nativeAd)
        val googleNativeAd = nativeAd.nativeAd
        if (googleNativeAd != null) {
            viewHolder.nativeAdView?.setNativeAd(googleNativeAd)
        } else {
            // A missing Google ad is reported through Assert.fail and the native ad view gets no
            // ad. The images bound above stay in place.
            Assert.fail("NativeAd cannot be null")
        }
    }

    override fun createViewHolder(view: View, binder: ViewBinder): GoogleNativeAdRecyclerHolder {
        return GoogleNativeAdRecyclerHolder.createAndFillViewHolder(view, binder)
    }

    override fun onClear(view: View, nativeAd: BaseNativeAd) {
        super.onClear(view, nativeAd)
        // Clearing runs only when the context is an Activity that is not destroyed. Glide rejects
        // requests for a destroyed activity, and a non-Activity context skips clearing too.
        if ((view.context as? Activity)?.isDestroyed == false) getViewHolder(view).run {
            // Clearing cancels any load still in flight, so a reused view does not later receive
            // an image meant for a previous ad.
            mainImageView?.also(Glide.with(view)::clear)
            iconImageView?.also(Glide.with(view)::clear)
        }
    }

    /**
     * Binds the main image of the ad's media content to the image view inside the ad.
     * If there's no media content, the image view is hidden.
     */
    private fun bindMainImage(viewHolder: GoogleNativeAdRecyclerHolder, nativeAd: GoogleStaticNativeAd) {
        viewHolder.mainImageView?.let { view ->
            if (nativeAd.nativeAd?.mediaContent == null) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                // Cross-fade is enabled so the placeholder fades out while the loaded image fades
                // in, instead of the new image drawing on top of it.
                val cross = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
                // Transformations run in order: fit-center, then the ad crop, then rounded corners
                // of 7 dp. For example, at a screen density of 3 the corner radius becomes 21 px.
                Glide.with(view).asDrawable()
                    .placeholder(R.drawable.native_google_ad_main_image_placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade(cross))
                    .load(nativeAd.nativeAd?.mediaContent?.mainImage)
                    .transform(
                        FitCenter(),
                        AdImageCropTransformation(),
                        RoundedCorners(Dips.dipsToIntPixels(7f, view.context))
                    )
                    .into(DrawableImageViewTarget(view))
            }
        }
    }

    override fun bindIcon(iconImageView: ImageView, iconImageUrl: String?) {
        // The old bitmap is removed first, so a reused view shows no earlier icon while the new
        // one loads.
        iconImageView.setImageBitmap(null)
        // Icons are circle-cropped. A failed load, or a null URL, shows the default icon drawable
        // from the view binder.
        Glide
            .with(iconImageView.context)
            .asBitmap()
            .transition(BitmapTransitionOptions.withCrossFade())
            .load(iconImageUrl)
            .apply(
                RequestOptions()
                    .circleCrop()
                    .error(mViewBinder.defaultIconImageDrawableId)
            )
            .into(BitmapImageViewTarget(iconImageView))
    }

    /**
     * Reuses the binder prepared by the base builder and adds only the main image view id before
     * creating the renderer.
     */
    class Builder(basis: NativeRendererBuilder.BuilderBasis) : NativeRendererBuilder(basis) {

        override fun build(): MoPubAdRenderer<out BaseNativeAd> {
            val binder = prepareBinder().apply {
                mainImageId(R.id.adMainImage)
            }.build()
            return GoogleNativeAdRecyclerRenderer(binder)
        }
    }
}
