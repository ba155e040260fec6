/*
 * Creates native ad managers by combining the caller's context, ad unit id, initializer and extra
 * data with dependencies injected into this factory. Each create call takes a header bidding
 * controller from the Provider. The user data provider is shared by every manager this factory
 * builds, and the bid response controller is shared by every NativeAdManager.
 */
package co.`milavia`.bricks.ads.native_ad

import android.content.Context

import co.`milavia`.bricks.ads.AdExtraData
import co.`milavia`.bricks.ads.IUserDataProvider
import co.`milavia`.bricks.ads.NativeAdManager
import co.`milavia`.bricks.ads.headerbidding.cache.BidResponseController
import co.`milavia`.bricks.ads.headerbidding.controllers.INativeHeaderBiddingController
import co.`milavia`.bricks.ads.manager.NativeAdsRecyclerManager
import co.`milavia`.bricks.rx.Initializer

import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.NativeAdMoPubRepository
import com.mopub.nativeads.garlavel.NativeAdSourceType

import javax.inject.Inject
import javax.inject.Provider

class DefaultNativeAdManagerFactory @Inject constructor(
    private var provider: Provider<INativeHeaderBiddingController>,
    private val userDataProvider: IUserDataProvider,
    private val bidResponseController: BidResponseController
) : NativeAdManagerFactory {

    override fun createNativeAdManager(
        context: Context,
        mopubId: String,
        initializer: Initializer,
        moPubPositioning: MoPubNativeAdPositioning.MoPubServerPositioning,
        adExtraData: AdExtraData
    ): NativeAdManager {
        // Constructor argument order differs from this method's parameter order, so check
        // positions when adding or reordering arguments.
        return NativeAdManager(
            context, mopubId, adExtraData,
            initializer, provider.get(), userDataProvider,
            moPubPositioning, bidResponseController
        )
    }

    override fun createNativeAdsRecyclerManager(
        nativeAdMoPubRepository: NativeAdMoPubRepository,
        initializer: Initializer,
        adExtraData: AdExtraData,
        nativeAdSourceType: NativeAdSourceType
    ): NativeAdsRecyclerManager {
        // Unlike NativeAdManager, the recycler manager gets no BidResponseController. It takes its
        // ads from the given repository instead of a context and ad unit id.
        return NativeAdsRecyclerManager(
            nativeAdMoPubRepository, adExtraData, initializer,
            userDataProvider, provider.get(),
            nativeAdSourceType
        )
    }
}
