/*
 * Abstracts how the two kinds of native ad managers are built, so that callers depend on this
 * interface rather than on their constructors. DefaultNativeAdManagerFactory implements it with
 * injected dependencies.
 */
package co.`milavia`.bricks.ads.native_ad

import android.content.Context

import co.`milavia`.bricks.ads.AdExtraData
import co.`milavia`.bricks.ads.NativeAdManager
import co.`milavia`.bricks.ads.manager.NativeAdsRecyclerManager
import co.`milavia`.bricks.rx.Initializer

import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.NativeAdMoPubRepository
import com.mopub.nativeads.garlavel.NativeAdSourceType

interface NativeAdManagerFactory {
    /**
     * Ad placement is driven by a MoPub server positioning object rather than fixed positions.
     */
    fun createNativeAdManager(
        context: Context,
        mopubId: String,
        initializer: Initializer,
        moPubPositioning: MoPubNativeAdPositioning.MoPubServerPositioning,
        adExtraData: AdExtraData
    ): NativeAdManager

    /**
     * Builds from an existing NativeAdMoPubRepository, so no context or ad unit id is needed.
     */
    fun createNativeAdsRecyclerManager(
        nativeAdMoPubRepository: NativeAdMoPubRepository,
        initializer: Initializer,
        adExtraData: AdExtraData,
        nativeAdSourceType: NativeAdSourceType
    ): NativeAdsRecyclerManager
}
