package co.`milavia`.bricks.ads.miteza.nativead.renderers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads2.NativeResourcesBuilder
import co.`milavia`.bricks.ads.miteza.nativead.holders.BaseNativeViewHolder
import nativeads.NativeAd2
import render.AdRenderer
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Base of the renderers of loaded native ads: inflates the resources' layout, keeps one view
 * holder per ad view and binds the resources' background to the ad's root view. Subclasses make
 * their holder, say which ads they draw and bind the ad's own views.
 */
abstract class BaseNativeRenderer<T : Any, VH : BaseNativeViewHolder>(
    protected val nativeResourcesModelBuilder: NativeResourcesBuilder
) : AdRenderer<T> {

    private val viewHolders = WeakHashMap<View, WeakReference<VH>>()

    protected abstract fun createViewHolder(view: View, nativeResourcesModelBuilder: NativeResourcesBuilder): VH

    abstract fun supports(nativeAd: NativeAd2): Boolean

    /**
     * The registry asks with any loaded ad: a renderer answers for the native ads it draws.
     */
    override fun supports(nativeAd: Any): Boolean = nativeAd is NativeAd2 && supports(nativeAd)

    open fun createAdView(context: Context, parent: ViewGroup?): View =
        LayoutInflater.from(context).inflate(nativeResourcesModelBuilder.layoutId, parent, false)

    /**
     * Binds the ad to the view; the ad must be one this renderer [supports].
     */
    @Suppress("UNCHECKED_CAST")
    open fun renderAdView(view: View, nativeAd: Any) {
        bind(getViewHolder(view), nativeAd as T)
        view.visibility = View.VISIBLE
    }

    protected fun getViewHolder(view: View): VH =
        viewHolders[view]?.get()
            ?: createViewHolder(view, nativeResourcesModelBuilder).also { viewHolders[view] = WeakReference(it) }

    protected open fun bind(viewHolder: VH, nativeAd: T) {
        bindBackground(viewHolder.nativeRootView)
    }

    /**
     * Paints the root view in the resources' background colour; 0 leaves the layout's own.
     */
    protected open fun bindBackground(nativeRootView: View?) {
        val color = nativeResourcesModelBuilder.backgroundColor
        if (color != 0) nativeRootView?.setBackgroundColor(color)
    }

    /**
     * Called when the ad leaves its view: subclasses take out what they put in. The base binding
     * keeps nothing to release.
     */
    open fun onClear(view: View, nativeAd: NativeAd2) = Unit

    /**
     * In the free scroll feed the ad container keeps the ad's aspect ratio (width / height); an
     * unknown ratio (0) leaves the container as the layout made it.
     */
    protected fun updateLayoutParamsForFreeScroll(container: ViewGroup, aspectRatio: Double) {
        container.updateLayoutParamsForFreeScroll(aspectRatio)
    }

    @JvmName("updateContainerForFreeScroll")
    protected fun ViewGroup.updateLayoutParamsForFreeScroll(aspectRatio: Double) {
        if (aspectRatio <= 0.0) return
        val params = layoutParams ?: return
        if (params is ConstraintLayout.LayoutParams) {
            params.dimensionRatio = "H,$aspectRatio:1"
            params.height = 0
        } else {
            val width = (parent as? View)?.width ?: width
            if (width <= 0) return
            params.height = (width / aspectRatio).toInt()
        }
        layoutParams = params
    }
}
