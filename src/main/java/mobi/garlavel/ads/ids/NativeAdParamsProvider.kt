/*
 * Picks the native ad unit ID and ad cache size for the gallery screens and the comments screens.
 * It weighs, in a fixed order, the debug panel ad ID override, the comments experiments, the
 * onboarding experiment ID and the bidding experiment ID. Every getter reads the injected helpers
 * on each call and stores nothing, so results follow the current experiment and debug state.
 * Callers can check isNativeAdAvailable for a fragment before asking for an ID or a cache size.
 */
package mobi.garlavel.ads.ids

import android.content.Context

import androidx.fragment.app.Fragment

import javax.inject.Inject

import mobi.garlavel.ads.onboarding_ads_exp.NativeIdsOnboardingExpHelper
import mobi.garlavel.app.ab.ads.BiddingExperimentHelper
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.comments.NewCommentsFragment
import mobi.garlavel.comments.paginglibrary.PagingLibraryCommentsFragment
import mobi.garlavel.debugpanel.DebugPanelCriterion
import mobi.garlavel.debugpanel.ads.DebugMopubManager
import mobi.garlavel.gallery.CollectiveFragment
import mobi.garlavel.gallery.FeaturedFragment
import mobi.garlavel.gallery.recommended.RecommendedFragment
import mobi.garlavel.gallery.subscriptions.SubscriptionsFragment
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.gallery_new.NewCollectiveFragment
import mobi.garlavel.gallery_new.NewFeaturedFragment
import mobi.garlavel.gallery_new.recommended.NewRecommendedFragment
import mobi.garlavel.gallery_new.subscriptions.NewSubscriptionsFragment

class NativeAdParamsProvider
@Inject constructor(
    private val biddingExperimentHelper: BiddingExperimentHelper,
    private val debugMopubManager: DebugMopubManager,
    private val nativeIdsOnboardingExpHelper: NativeIdsOnboardingExpHelper,
    private val debugPanelCriterion: DebugPanelCriterion,
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper,
    private val verticalFeedCriterion: VerticalFeedCriterion
) {

    private val isNativeAdsInCommentsEnabled get() = nativeAdsInCommentsExpParams.isNativeAdsInCommentsEnabled

    private val isVastAdsInCommentsEnabled get() = vastAdsInCommentsExpParams.isVastAdsInCommentsEnabled

    // The vertical feed debug override applies only when both vertical feed V2 and the debug ad ID
    // override are on; either flag alone leaves the normal ID chain in charge.
    private val isVerticalFeedV2AdOverride get() = verticalFeedCriterion.isVerticalFeedV2Enabled && debugPanelCriterion.isAdIdsOverrideEnable()

    // A debug override alone does not change the comments ID; at least one comments experiment
    // must also be enabled, otherwise comments get no ad at all.
    private val isCommentsAdIdOverrideEnabled: Boolean
        get() = (isVastAdsInCommentsEnabled || isNativeAdsInCommentsEnabled) && debugPanelCriterion.isAdIdsOverrideEnable()

    private fun isCommentsFragment(fragment: Fragment) = fragment is NewCommentsFragment || fragment is PagingLibraryCommentsFragment

    private fun isFeedAdEligible(fragment: Fragment): Boolean =
        fragment is FeaturedFragment || fragment is CollectiveFragment || fragment is SubscriptionsFragment || fragment is RecommendedFragment

    private fun isNewGalleryAdEligible(fragment: Fragment): Boolean =
        fragment is NewFeaturedFragment || fragment is NewCollectiveFragment || fragment is NewSubscriptionsFragment || fragment is NewRecommendedFragment

    private val nativeAdsInCommentsExpParams
        get() = appExperimentsHelper.nativeAdsInCommentsParams

    private val vastAdsInCommentsExpParams
        get() = appExperimentsHelper.nativeVastAdsInCommentsParams

    // The VAST comments experiment wins over the native comments experiment when both are on. The
    // experiment value is converted with toInt, and with neither experiment on the cache holds a
    // single ad.
    val nativeAdCacheSize: Int get() = when {
        isVastAdsInCommentsEnabled -> vastAdsInCommentsExpParams.nativeAdsCacheSize.toInt()
        isNativeAdsInCommentsEnabled -> nativeAdsInCommentsExpParams.nativeAdsCacheSize.toInt()
        else -> 1
    }

    val nativeAdCacheSizeNewGallery: Int get() = appFeaturesHelper.verticalFeedAdsConfig.nativeAdsCacheSize.toInt()

    // Checked in this order: debug override, VAST experiment, native experiment. The VAST branch
    // takes the context, so it can return a default ID, while the native branch returns the
    // experiment value as is. A null result means comments show no native ad.
    fun getNativeAdIdForComments(context: Context): String? = when {
        isCommentsAdIdOverrideEnabled -> context.getString(debugMopubManager.currentNativeCommentsId.mopubId)
        isVastAdsInCommentsEnabled -> vastAdsInCommentsExpParams.getNativeAdsInCommentsExperimentMoPubIdOrDefault(context)
        isNativeAdsInCommentsEnabled -> nativeAdsInCommentsExpParams.nativeAdsInCommentsExperimentMoPubId
        else -> null
    }

    // Always returns an ID. The debug override beats the onboarding experiment ID, and the bidding
    // experiment ID is used only when onboarding gives null.
    fun getNativeAdIdForNewGallery(context: Context): String {
        val onboardingExpAdId = nativeIdsOnboardingExpHelper.nativeId
        return when {
            isVerticalFeedV2AdOverride -> context.getString(debugMopubManager.currentNativeId.mopubId)
            onboardingExpAdId != null -> onboardingExpAdId
            else -> biddingExperimentHelper.biddingExperimentNativeMopubId
        }
    }

    // Only new gallery fragments and comments fragments count here; the older feed fragments that
    // resolveNativeAdId accepts are not included.
    fun isNativeAdAvailable(fragment: Fragment): Boolean = isNewGalleryAdEligible(fragment) || isCommentsFragment(fragment)

    // Comments fragments are neither feed nor new gallery fragments, so they get null here even
    // with the debug override on. Unlike getNativeAdIdForNewGallery, the debug override here does
    // not need vertical feed V2. For any accepted fragment the onboarding ID comes first, then the
    // bidding ID.
    fun resolveNativeAdId(fragment: Fragment): String? {
        val onboardingExpAdId = nativeIdsOnboardingExpHelper.nativeId
        return when {
            !isFeedAdEligible(fragment) && !isNewGalleryAdEligible(fragment) -> null
            debugPanelCriterion.isAdIdsOverrideEnable() -> fragment.getString(debugMopubManager.currentNativeId.mopubId)
            else -> onboardingExpAdId ?: biddingExperimentHelper.biddingExperimentNativeMopubId
        }
    }
}
