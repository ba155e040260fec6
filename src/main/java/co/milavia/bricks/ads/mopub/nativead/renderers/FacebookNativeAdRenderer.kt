/*
 * Extends the static renderer for Facebook ads. createViewHolder adds the Facebook views to the
 * shared ones, bind fills the shared assets, then the social line and the ad options, and
 * registers the views with the Facebook ad, while onClear unregisters it. The Builder collects the
 * four Facebook ids and builds the renderer from the prepared binder; the comments builder reuses
 * it through viewIds.
 */
package co.`milavia`.bricks.ads.mopub.nativead.renderers

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.`milavia`.bricks.ads.mopub.nativead.holders.BaseNativeViewHolder
import co.`milavia`.bricks.ads.mopub.nativead.renderers.builders.NativeRendererBuilder
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdLayout
import com.mopub.nativeads.BaseNativeAd
import com.mopub.nativeads.FacebookNativeBiddingAd.FacebookStaticNativeAd
import com.mopub.nativeads.MoPubAdRenderer
import com.mopub.nativeads.NativeRendererHelper
import com.mopub.nativeads.ViewBinder

/**
 * Renders Facebook native ads: the shared assets, then the Facebook media and icon views, the
 * ad options (AdChoices) view and the social context line; the ad registers its views for clicks.
 */
open class FacebookNativeAdRenderer(
    viewBinder: ViewBinder,
    private val ids: FacebookViewIds
) : BaseNativeRenderer<FacebookStaticNativeAd, FacebookNativeAdRenderer.FacebookViewHolder>(viewBinder) {

    /**
     * This check is narrower than the base one, so other static ads go to other renderers.
     */
    override fun supports(nativeAd: BaseNativeAd): Boolean = nativeAd is FacebookStaticNativeAd

    /**
     * The shared views come from the binder first, then the Facebook views by their ids; an id of
     * 0 leaves its view null.
     */
    override fun createViewHolder(view: View, binder: ViewBinder): FacebookViewHolder =
        FacebookViewHolder().apply {
            fillFromBinder(view, binder)
            mediaView = view.findOptional(ids.mediaViewId)
            adOptionsContainer = view.findOptional(ids.adOptionsViewId)
            adIconView = view.findOptional(ids.adIconViewId)
            adSocialView = view.findOptional(ids.adSocialId)
        }

    /**
     * Order: shared assets, social line, options view, and registration last, once every view is
     * filled.
     */
    override fun bind(viewHolder: FacebookViewHolder, nativeAd: FacebookStaticNativeAd) {
        super.bind(viewHolder, nativeAd)
        val facebookAd = nativeAd.nativeAd
        NativeRendererHelper.addTextView(viewHolder.adSocialView, facebookAd.adSocialContext)
        // The options view is remade on each bind, replacing the previous ad's one in a recycled
        // view. It gets the main view only when that view is a NativeAdLayout, otherwise null.
        viewHolder.adOptionsContainer?.let { container ->
            container.removeAllViews()
            container.addView(AdOptionsView(container.context, facebookAd, viewHolder.mainView as? NativeAdLayout))
        }
        // Registration needs a main view; without one the ad's views stay unregistered.
        val mainView = viewHolder.mainView ?: return
        facebookAd.registerViewForInteraction(mainView, viewHolder.mediaView, viewHolder.adIconView)
    }

    /**
     * Unregisters the Facebook ad so the recycled view no longer serves it; ads of any other type
     * are ignored.
     */
    override fun onClear(view: View, nativeAd: BaseNativeAd) {
        super.onClear(view, nativeAd)
        (nativeAd as? FacebookStaticNativeAd)?.nativeAd?.unregisterView()
    }

    class FacebookViewHolder : BaseNativeViewHolder() {
        var mediaView: MediaView? = null
        var adOptionsContainer: ViewGroup? = null
        var adIconView: MediaView? = null
        var adSocialView: TextView? = null
    }

    class FacebookViewIds(
        val mediaViewId: Int,
        val adOptionsViewId: Int,
        val adIconViewId: Int,
        val adSocialId: Int
    )

    /**
     * Open so that subclass builders can reuse the setters and viewIds with their own renderer
     * type.
     */
    open class Builder(basis: NativeRendererBuilder.BuilderBasis) : NativeRendererBuilder(basis) {

        /**
         * Each id is 0 until its setter is called, and 0 makes the holder leave that view null.
         */
        private var mediaViewId = 0
        private var adOptionsViewId = 0
        private var adIconViewId = 0
        private var adSocialId = 0

        fun setMediaViewId(id: Int) {
            mediaViewId = id
        }

        fun setAdOptionsViewId(id: Int) {
            adOptionsViewId = id
        }

        fun setAdIconViewId(id: Int) {
            adIconViewId = id
        }

        fun setAdSocialId(id: Int) {
            adSocialId = id
        }

        /**
         * Copies the ids at call time, so later setter calls don't change a renderer that is
         * already built.
         */
        protected fun viewIds() = FacebookViewIds(mediaViewId, adOptionsViewId, adIconViewId, adSocialId)

        override fun build(): MoPubAdRenderer<out BaseNativeAd> =
            FacebookNativeAdRenderer(prepareBinder().build(), viewIds())
    }
}
