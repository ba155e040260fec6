/*
 * Groups the ad-related project implementations; each getter returns a fixed Impl object, and
 * nativeAdRenderers is visible only inside this module.
 */
package mobi.garlavel.config

object ProjectAds {
    val headerBiddingAdapters: ProjectHeaderBiddingAdapters
        get() = ProjectHeaderBiddingAdaptersImpl

    val bidResponseManagers: ProjectBidResponseManagers
        get() = ProjectBidResponseManagersImpl

    val initializers: ProjectInitializers
        get() = ProjectInitializersImpl

    internal val nativeAdRenderers: ProjectNativeAdRenderers
        get() = ProjectNativeAdRenderersImpl
}
