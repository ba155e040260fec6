package co.`milavia`.bricks.ads.mopub.nativead.renderers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import co.`milavia`.bricks.ads.mopub.nativead.holders.BaseNativeViewHolder
import com.mopub.nativeads.BaseNativeAd
import com.mopub.nativeads.MoPubAdRenderer
import com.mopub.nativeads.NativeImageHelper
import com.mopub.nativeads.NativeRendererHelper
import com.mopub.nativeads.StaticNativeAd
import com.mopub.nativeads.ViewBinder
import com.mopub.nativeads.adExtras
import com.mopub.nativeads.adLayoutId
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Base of the renderers of static MoPub native ads: inflates the binder's layout, keeps one view
 * holder per ad view and binds the ad's shared assets (title, text, call to action, icon, privacy
 * icon, sponsored text, extras) to it. Subclasses make their holder and bind what they add.
 */
abstract class BaseNativeRenderer<T : StaticNativeAd, VH : BaseNativeViewHolder>(
    @JvmField protected val mViewBinder: ViewBinder
) : MoPubAdRenderer<T> {

    private val viewHolders = WeakHashMap<View, WeakReference<VH>>()

    protected abstract fun createViewHolder(view: View, binder: ViewBinder): VH

    override fun createAdView(context: Context, parent: ViewGroup?): View =
        LayoutInflater.from(context).inflate(mViewBinder.adLayoutId, parent, false)

    override fun renderAdView(view: View, nativeAd: T) {
        bind(getViewHolder(view), nativeAd)
        view.visibility = View.VISIBLE
    }

    override fun supports(nativeAd: BaseNativeAd): Boolean = nativeAd is StaticNativeAd

    /**
     * The holder of the ad view, made from the binder the first time the view is rendered.
     */
    protected fun getViewHolder(view: View): VH =
        viewHolders[view]?.get()
            ?: createViewHolder(view, mViewBinder).also { viewHolders[view] = WeakReference(it) }

    protected open fun bind(viewHolder: VH, nativeAd: T) {
        NativeRendererHelper.addTextView(viewHolder.titleView, nativeAd.title)
        NativeRendererHelper.addTextView(viewHolder.textView, nativeAd.text)
        NativeRendererHelper.addCtaButton(viewHolder.callToActionView, viewHolder.mainView, nativeAd.callToAction)
        viewHolder.iconImageView?.let { bindIcon(it, nativeAd.iconImageUrl) }
        NativeRendererHelper.addPrivacyInformationIcon(
            viewHolder.privacyInformationIconImageView,
            nativeAd.privacyInformationIconImageUrl,
            nativeAd.privacyInformationIconClickThroughUrl
        )
        NativeRendererHelper.addSponsoredView(nativeAd.sponsored, viewHolder.sponsoredTextView)
        viewHolder.mainView?.let { NativeRendererHelper.updateExtras(it, mViewBinder.adExtras, nativeAd.extras) }
    }

    protected open fun bindIcon(iconImageView: ImageView, iconImageUrl: String?) {
        NativeImageHelper.loadImageView(iconImageUrl, iconImageView)
    }

    /**
     * Called when the ad leaves its view, before the view shows another ad: subclasses release
     * what they loaded into it. The base binding keeps nothing to release.
     */
    open fun onClear(view: View, nativeAd: BaseNativeAd) = Unit
}
