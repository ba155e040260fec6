package ads

import com.miteza.native_ad.NativeAd
import render.AdRenderer

/**
 * A native ad placed in a feed: the ad, its adapter and the renderer that draws it.
 */
interface AdModel {
    val ad: NativeAd
    val eventNative: EventNative?
    var renderer: AdRenderer<*>
    var rendererAdType: Int
}
