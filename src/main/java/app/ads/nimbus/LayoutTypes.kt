package app.ads.nimbus

import mobi.garlavel.R

/**
 * The layouts of the Nimbus VAST ads: fullscreen, inline in the feed, and the native interstitial.
 */
object LayoutTypes {
    @JvmField
    val FULLSCREEN_VAST_ID: Int = R.layout.nimbus_vast_fullscreen

    @JvmField
    val INLINE_VAST_ID: Int = R.layout.nimbus_vast_inline

    @JvmField
    val NATIVE_INTERSTITIAL: Int = R.layout.nimbus_native_interstitial
}
