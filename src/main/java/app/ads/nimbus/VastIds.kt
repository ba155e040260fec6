package app.ads.nimbus

import mobi.garlavel.R

/**
 * The view ids of the Nimbus VAST layouts: the container the ad's own view is added to, the
 * overlay title shown when the video is done, and the container of the native interstitial.
 */
object VastIds {
    @JvmField
    val VAST_CONTAINER_ID: Int = R.id.nimbusVastContainer

    @JvmField
    val OVERLAY_TITLE_ID: Int = R.id.tvNimbusVastOverlayTitle

    @JvmField
    val NIMBUS_INTERSTITIAL_CONTAINER_ID: Int = R.id.nimbusInterstitialContainer
}
