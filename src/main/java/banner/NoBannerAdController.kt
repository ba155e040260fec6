package banner

/**
 * The controller of a screen without banners: every call does nothing.
 */
class NoBannerAdController : BannerAdController {
    override fun enableBannerAds(delayMillis: Long) = Unit

    override fun setRotationEnabled(isRotationEnabled: Boolean) = Unit
}
