/*
 * Binds a native ad layout and reports impressions. Factory.create runs fillFromResources, which
 * sets contentAdView and watches it. When that container attaches to a window, hostView is
 * notified if it implements ImpressionAware.
 */
package nativead

import android.view.View
import android.view.ViewGroup

import co.`milavia`.bricks.ads.miteza.nativead.holders.BaseNativeViewHolder

import impression.ImpressionAware

import app.ads2.NativeResourcesBuilder

class NativeAdHolder : BaseNativeViewHolder() {

    lateinit var contentAdView: ViewGroup

    /**
     * While this is null or does not implement ImpressionAware, attach events are silently
     * ignored.
     */
    var hostView: View? = null

    override fun fillFromResources(view: View, builder: NativeResourcesBuilder) {
        super.fillFromResources(view, builder)

        // The container's view id comes from the builder's extras. A missing key or a missing view
        // throws NullPointerException through !!.
        val mrecProviderIdResId = builder.extras["EXTRA_MITEZA_COMMON_MREC_CONTENT_VIEW"]!!
        contentAdView = view.findViewById<ViewGroup>(mrecProviderIdResId)!!

        contentAdView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                (hostView as? ImpressionAware)?.onAttached()
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }

    companion object Factory {

        /**
         * Factory method to create provider viewHolder using builder.
         */
        fun create(view: View, nativeResourcesModelBuilder: NativeResourcesBuilder): NativeAdHolder {
            return NativeAdHolder().apply { fillFromResources(view, nativeResourcesModelBuilder) }
        }
    }
}
