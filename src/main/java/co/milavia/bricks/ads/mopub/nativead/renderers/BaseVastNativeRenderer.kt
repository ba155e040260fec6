/*
 * Renders VAST ads into views inflated from the media binder's layout. renderAdView looks up or
 * makes a private holder of the binder's views, fills the text, call to action, icon and privacy
 * icon, then moves the ad's player view into the media layout. Subclasses can change how the
 * player is placed by overriding bindMedia.
 */
package co.`milavia`.bricks.ads.mopub.nativead.renderers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.mopub.nativeads.BaseNativeAd
import com.mopub.nativeads.MediaViewBinder
import com.mopub.nativeads.MoPubAdRenderer
import com.mopub.nativeads.NativeImageHelper
import com.mopub.nativeads.NativeRendererHelper
import com.mopub.nativeads.VastStaticNativeAd
import java.util.WeakHashMap

/**
 * Base of the renderers of VAST (video) native ads: inflates the media binder's layout, binds the
 * text assets and the icon, and puts the ad's player view into the media layout.
 */
abstract class BaseVastNativeRenderer(
    protected val mediaViewBinder: MediaViewBinder
) : MoPubAdRenderer<VastStaticNativeAd> {

    /**
     * Holds one holder per ad view, made on its first render and reused when the view shows
     * another ad.
     */
    private val viewHolders = WeakHashMap<View, VastViewHolder>()

    /**
     * The view is inflated without being attached; the caller adds it to the parent.
     */
    override fun createAdView(context: Context, parent: ViewGroup?): View =
        LayoutInflater.from(context).inflate(mediaViewBinder.layoutId, parent, false)

    /**
     * Only VAST static ads are drawn here; any other ad is left to another renderer.
     */
    override fun supports(nativeAd: BaseNativeAd): Boolean = nativeAd is VastStaticNativeAd

    override fun renderAdView(view: View, ad: VastStaticNativeAd) {
        val holder = viewHolders.getOrPut(view) { VastViewHolder(view, mediaViewBinder) }
        NativeRendererHelper.addTextView(holder.titleView, ad.title)
        NativeRendererHelper.addTextView(holder.textView, ad.text)
        NativeRendererHelper.addCtaButton(holder.callToActionView, view, ad.callToAction)
        holder.iconImageView?.let { NativeImageHelper.loadImageView(ad.iconImageUrl, it) }
        NativeRendererHelper.addPrivacyInformationIcon(
            holder.privacyInformationIconImageView,
            ad.privacyInformationIconImageUrl,
            ad.privacyInformationIconClickThroughUrl
        )
        // If the layout has no media layout, no player is shown and the media view is left where
        // it is.
        holder.mediaLayout?.let { bindMedia(it, ad.mediaView) }
        view.visibility = View.VISIBLE
    }

    /**
     * Leaves mediaView as the only child of mediaLayout. Rendering the same ad into the same
     * layout again returns at once, so the player is not detached.
     */
    protected open fun bindMedia(mediaLayout: ViewGroup, mediaView: View) {
        if (mediaView.parent === mediaLayout) return
        (mediaView.parent as? ViewGroup)?.removeView(mediaView)
        // Clears whatever an earlier ad left in the layout.
        mediaLayout.removeAllViews()
        mediaLayout.addView(mediaView)
    }

    /**
     * Looks up its views once, in the constructor; an id of 0 or an id the layout lacks leaves
     * that view null, and its binding step is skipped.
     */
    private class VastViewHolder(view: View, binder: MediaViewBinder) {
        val mediaLayout: ViewGroup? = view.findOptional(binder.mediaLayoutId)
        val titleView: TextView? = view.findOptional(binder.titleId)
        val textView: TextView? = view.findOptional(binder.textId)
        val callToActionView: TextView? = view.findOptional(binder.callToActionId)
        val iconImageView: ImageView? = view.findOptional(binder.iconImageId)
        val privacyInformationIconImageView: ImageView? = view.findOptional(binder.privacyInformationIconImageId)

        private fun <V : View> View.findOptional(id: Int): V? = if (id == 0) null else findViewById(id)
    }
}
