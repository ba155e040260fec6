package banner

/**
 * The banner of a screen: whether banners may be shown again after a full-screen ad (after the
 * given delay, 0 for at once) and whether the banner rotates its ads.
 */
interface BannerAdController {
    fun enableBannerAds(delayMillis: Long)

    fun setRotationEnabled(isRotationEnabled: Boolean)
}
