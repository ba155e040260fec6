/*
 * Lookup that hands out the default ad provider and ad factory objects. Each getter returns the
 * same singleton on every read, so swapping an implementation means changing only that getter.
 */
package ads.config

import adprovider.AdProvider
import adprovider.DefaultAdProvider
import rewarded.DefaultRewardedAdProvider
import rewarded.RewardedAdProvider

object AdProviders {

    val adProvider: AdProvider
        get() = DefaultAdProvider

    val adSourceFactory: AdSourceFactory
        get() = DefaultAdSourceFactory

    val headerBidAdFactory: HeaderBidAdFactory
        get() = DefaultHeaderBidAdFactory

    val nativeAdFactory: NativeAdFactory
        get() = DefaultNativeAdFactory

    val videoAdFactory: VideoAdFactory
        get() = DefaultVideoAdFactory

    val rewardedAdProvider: RewardedAdProvider
        get() = DefaultRewardedAdProvider
}
