package co.`milavia`.bricks.ads.mopub.nativead.renderers.builders

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.mopub.nativeads.BaseNativeAd
import com.mopub.nativeads.MoPubAdRenderer
import com.mopub.nativeads.ViewBinder

/**
 * Base of the builders of MoPub native ad renderers. The basis carries the view ids every native
 * ad layout shares; each builder sets its layout and adds its own ids to the binder that
 * [prepareBinder] starts from.
 */
abstract class NativeRendererBuilder(protected val basis: BuilderBasis) {

    @LayoutRes
    private var layoutRes: Int = basis.nativeAdLayout

    fun setNativeAdLayout(@LayoutRes layout: Int) {
        layoutRes = layout
    }

    abstract fun build(): MoPubAdRenderer<out BaseNativeAd>

    /**
     * A binder for the current layout with the shared ids of the basis set.
     */
    protected fun prepareBinder(): ViewBinder.Builder =
        ViewBinder.Builder(layoutRes)
            .titleId(basis.titleId)
            .textId(basis.textId)
            .iconImageId(basis.iconImageId)
            .callToActionId(basis.callToActionId)
            .privacyInformationIconImageId(basis.privacyInformationIconImageId)

    /**
     * The layout and view ids that all native ad renderers of a screen share.
     */
    class BuilderBasis(
        @LayoutRes val nativeAdLayout: Int,
        @IdRes val titleId: Int,
        @IdRes val textId: Int,
        @IdRes val iconImageId: Int,
        @IdRes val callToActionId: Int,
        @IdRes val privacyInformationIconImageId: Int
    )
}
