package mobi.garlavel.config.exception

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.mopub.nativeads.BaseNativeAd
import com.mopub.nativeads.MoPubAdRenderer

/**
 * Renderer of a network the project has none for: it supports no ad, so MoPub never asks it to
 * render one; making or filling a view errors, naming this class.
 */
class ProjectInvalidMopubRenderer : MoPubAdRenderer<BaseNativeAd> {

    override fun createAdView(context: Context, parent: ViewGroup?): View =
        throw RuntimeException("ProjectInvalidMopubRenderer")

    override fun renderAdView(view: View, ad: BaseNativeAd) =
        throw RuntimeException("ProjectInvalidMopubRenderer")

    override fun supports(nativeAd: BaseNativeAd): Boolean = false
}
