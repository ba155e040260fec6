/*
 * Extends the static renderer for Google ads. createViewHolder adds the rating bar, rating text,
 * NativeAdView and media view to the shared views, bind fills them after the shared assets, and
 * onClear detaches the ad from the NativeAdView. isVerticalFeed is fixed at construction.
 */
package co.`milavia`.bricks.ads.mopub.nativead.renderers

import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import co.`milavia`.bricks.ads.mopub.nativead.holders.BaseNativeViewHolder
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.mopub.nativeads.BaseNativeAd
import com.mopub.nativeads.GoogleNativeAd.GoogleStaticNativeAd
import com.mopub.nativeads.ViewBinder

/**
 * Renders Google native ads in the feed: the shared assets, the star rating (hidden when the ad
 * has none), the media view, and the Google ad attached to the layout's NativeAdView. In the
 * vertical (free scroll) feed the ad view fills the height its parent gives it.
 */
class GoogleNativeAdRenderer(
    viewBinder: ViewBinder,
    private val ids: GoogleViewIds,
    private val isVerticalFeed: Boolean
) : BaseNativeRenderer<GoogleStaticNativeAd, GoogleNativeAdRenderer.GoogleViewHolder>(viewBinder) {

    override fun supports(nativeAd: BaseNativeAd): Boolean = nativeAd is GoogleStaticNativeAd

    /**
     * An id of 0, or one the layout lacks, leaves that view null, and its step in bind is skipped.
     */
    override fun createViewHolder(view: View, binder: ViewBinder): GoogleViewHolder =
        GoogleViewHolder().apply {
            fillFromBinder(view, binder)
            ratingView = view.findOptional(ids.ratingViewId)
            ratingDescriptionView = view.findOptional(ids.ratingDescriptionViewId)
            nativeAdView = view.findOptional(ids.nativeAdViewId)
            mediaView = view.findOptional(ids.mediaViewId)
        }

    override fun bind(viewHolder: GoogleViewHolder, nativeAd: GoogleStaticNativeAd) {
        super.bind(viewHolder, nativeAd)
        // A null rating hides both rating views, so a recycled view shows no rating left over from
        // the previous ad.
        val rating = nativeAd.starRating
        viewHolder.ratingView?.let {
            it.visibility = if (rating == null) View.GONE else View.VISIBLE
            if (rating != null) it.rating = rating.toFloat()
        }
        viewHolder.ratingDescriptionView?.let {
            it.visibility = if (rating == null) View.GONE else View.VISIBLE
            // Uses one decimal in the default locale, so 4.25 shows as "4.3", or "4,3" where a
            // comma is the decimal separator.
            if (rating != null) it.text = String.format("%.1f", rating)
        }
        // Changes the existing layout params in place; if the main view has no params, nothing
        // changes.
        if (isVerticalFeed) {
            viewHolder.mainView?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // The media view is set before setNativeAd, as the Google SDK expects. Without a
        // NativeAdView the Google ad is never attached.
        viewHolder.nativeAdView?.let {
            it.setMediaView(viewHolder.mediaView)
            it.setNativeAd(nativeAd.nativeAd)
        }
    }

    /**
     * getViewHolder makes a holder if the view has none. Setting null detaches the previous ad
     * from the reused NativeAdView.
     */
    override fun onClear(view: View, nativeAd: BaseNativeAd) {
        super.onClear(view, nativeAd)
        getViewHolder(view).nativeAdView?.setNativeAd(null)
    }

    class GoogleViewHolder : BaseNativeViewHolder() {
        var ratingView: RatingBar? = null
        var ratingDescriptionView: TextView? = null
        var nativeAdView: NativeAdView? = null
        var mediaView: MediaView? = null
    }

    /**
     * Each id is looked up in the ad view; 0 means that view is absent.
     */
    class GoogleViewIds(
        val ratingViewId: Int,
        val ratingDescriptionViewId: Int,
        val nativeAdViewId: Int,
        val mediaViewId: Int
    )
}
