/*
 * Copies remote feature and experiment values into the shared AdSettings object and the shared
 * CacheTimeouts object when the app starts, lazily and only in the main process. MiteZaInit holds
 * the helpers that supply those values. Its performInit starts three concurrent jobs in one
 * coroutine scope: syncing deactivated experiments, filling AdSettings, and rewriting
 * CacheTimeouts. The scope returns only after all three finish, so the startup is not complete
 * until every setting is in place.
 */
package mobi.garlavel.app.start.regular

import android.content.Context
import android.os.Build
import adsettings.AdSettings
import banners.InHouseBannerMediationCriterion
import cache.CacheTimeouts
import com.miteza.nativeads.FacebookAdapter
import maxads.MaxInCommentsConfig
import deactivation.DeactivatedExperimentsManager
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import app.experiments.ExperimentSettings
import ads.headerbidding.FacebookBiddingTokenProvider
import initializer.StartupInit
import inhouse.InHouseNativeCriterion
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import mobi.garlavel.app.ab.ads.BiddingExperimentHelper
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup
import co.`milavia`.start.Startup
import java.util.concurrent.TimeUnit
import units.ByteUnit

/**
 * Runs lazily and only in the main process; MiteZaInit is built by the passed factory when the
 * startup runs.
 */
class MiteZaProductParamsStartup(
    context: Context,
    init: () -> MiteZaInit
) : LazyMainProcessOnlyStartup(context = context, initializer = init) {

    class MiteZaInit(
        private val biddingExperimentHelper: BiddingExperimentHelper,
        private val appFeaturesHelper: GarlaVelAppFeaturesHelper,
        private val appExperimentsHelper: ExperimentSettings,
        private val inHouseNativeCriterion: InHouseNativeCriterion,
        private val inHouseBannerMediationCriterion: InHouseBannerMediationCriterion,
        private val maxInCommentsConfig: MaxInCommentsConfig,
        private val deactivatedExperimentsManager: DeactivatedExperimentsManager,
        private val facebookBiddingTokenProvider: FacebookBiddingTokenProvider
    ) : StartupInit {

        /**
         * This is an extension on AdSettings, so each bare setter call writes to that shared
         * object. Most values are copied straight from a helper; only the Facebook, VAST and MRAID
         * blocks are conditional.
         */
        private fun AdSettings.configureBuilder() {
            setCreativesRequestTimeoutMillis(biddingExperimentHelper.getCreativesRequestTimeoutMillis())
            setBiddingExperimentWaterfallTimeoutMillis(biddingExperimentHelper.getBiddingExperimentWaterfallTimeoutMillis())
            setBannerEnabled(appFeaturesHelper.mediationParams.isEnabled)
            setMaxImageSize(appFeaturesHelper.mediationParams.maxImageSize)
            setRetryTimeArrayInMillis(appFeaturesHelper.nativeAdRetryTimeParams.retryTimeArrayInMillis)
            setInHouseNativeAllowed(inHouseNativeCriterion.isAllowed())
            setAutoplayEnabled(appExperimentsHelper.nativeAdsInCommentsParams.isAutoplayEnabled())
            setNativeAdsEnabled(appExperimentsHelper.contentMapping.isExpEnabled)
            // Banner requests are enabled in every group of the maxAdsBannersV2 experiment except
            // variant A.
            setBannerRequestEnabled(appExperimentsHelper.maxAdsBannersV2Experiment.isNotInVariantA)
            setMaxInComments(maxInCommentsConfig.getMaxInComments())
            setInHouseBannerMediationAllowed(inHouseBannerMediationCriterion.isAllowed())
            setInterstitialEnabled(appExperimentsHelper.interstitialOnAppLeft.isEnabled())
            setPrebidOnly(appFeaturesHelper.prebidParams.isOnlyForPrebid)
            setPrebidEnabled(appFeaturesHelper.prebidParams.isEnabled)
            // Facebook and user-agent matching both come from prebidUserAgentMatchFs. isEnabled
            // decides the first and isVariantBEnabled the second.
            setFacebookEnabled(appExperimentsHelper.prebidUserAgentMatchFs.isEnabled())
            setUserAgentMatchEnabled(appExperimentsHelper.prebidUserAgentMatchFs.isVariantBEnabled())
            setAccountId(appFeaturesHelper.accountParams.accountId)
            // If neither the advanced-bidding flag nor variant B of facebookPrebidBidding is on,
            // the token provider and adapter setters are not called at all.
            if (appFeaturesHelper.facebookAdvancedBidding.isEnabled ||
                appExperimentsHelper.facebookPrebidBidding.isVariantBEnabled()
            ) {
                // The lambda defers the lookup, so facebookBiddingTokenProvider is asked for a
                // token each time the lambda is invoked, not while settings are being configured.
                setFacebookBiddingTokenProvider { getFacebookBiddingToken() }
                setFacebookAdapterClass(FacebookAdapter::class.java.canonicalName!!)
            }
            // This uses the same condition as the block above, so bidding is reported as enabled
            // exactly when the token provider and adapter class were set.
            setFacebookBiddingEnabled(
                appFeaturesHelper.facebookAdvancedBidding.isEnabled ||
                    appExperimentsHelper.facebookPrebidBidding.isVariantBEnabled()
            )
            // The VAST values are applied only when that feature is enabled. The megabyte limit is
            // converted to bytes through ByteUnit.MB before it is stored.
            appFeaturesHelper.vastVideoSettingsParams.takeIf { it.isEnabled }?.run {
                setBitrateLow(bitrateLow)
                setBitrateHigh(bitrateHigh)
                setMaxVideoSizeBytes(ByteUnit.MB.toBytes(maxVideoSizeMb))
            }
            setPlayerEnabled(appFeaturesHelper.playerParams.isEnabled)
            setInterstitialParamsEnabled(appFeaturesHelper.interstitialParams.isEnabled)
            setRewardedEnabled(appFeaturesHelper.rewardedParams.isEnabled)
            setSdkVersion("10.8.22")
            setAppId("1181828")
            // For example, maker X and model Y give the string "X_Y".
            setDeviceModel("${Build.MANUFACTURER}_${Build.MODEL}")
            // MRAID versions are passed only when the MRAID feature is enabled; otherwise the
            // setter is skipped.
            if (appFeaturesHelper.mraidParams.isEnabled) {
                setMraidVersions(
                    appFeaturesHelper.mraidParams.mraidVersions
                )
            }
        }

        private fun getFacebookBiddingToken(): String? = facebookBiddingTokenProvider.getFacebookBiddingToken()

        // Networks without their own lifetime fall back to the common lifetime
        private fun updateCacheTimeouts() {
            // Variant A returns early and leaves CacheTimeouts untouched, including isEnabled. The
            // fields named with Min receive milliseconds: a commonLifetimeMin of 30 becomes
            // 1,800,000.
            appExperimentsHelper.nativeAdCustomLifetimeExperiment.run {
                if (!isNotVariantA) return
                CacheTimeouts.apply {
                    isEnabled = true
                    // Inside CacheTimeouts.apply, a bare commonLifetimeMin would resolve to the
                    // CacheTimeouts property. The this@run qualifier makes the code read the
                    // experiment's minutes instead.
                    val commonLifeTime = TimeUnit.MINUTES.toMillis(this@run.commonLifetimeMin)
                    CacheTimeouts.commonLifetimeMin = commonLifeTime
                    // Each network falls back to the common value unless it is activated. For
                    // example, with a common value of 30 and MREC inactive, the MREC lifetime is
                    // 1,800,000 ms; with MREC activated at 10 it is 600,000 ms.
                    amazonMrecLifetimeMin = if (isAmazonMrecActivated) {
                        TimeUnit.MINUTES.toMillis(this@run.amazonMrecLifetimeMin)
                    } else {
                        commonLifeTime
                    }
                    amazonVastLifetimeMin = if (isAmazonVastActivated) {
                        TimeUnit.MINUTES.toMillis(this@run.amazonVastLifetimeMin)
                    } else {
                        commonLifeTime
                    }
                    googleLifetimeMin = if (isGoogleActivated) {
                        TimeUnit.MINUTES.toMillis(this@run.googleLifetimeMin)
                    } else {
                        commonLifeTime
                    }
                    facebookLifetimeMin = if (isFacebookActivated) {
                        TimeUnit.MINUTES.toMillis(this@run.facebookLifetimeMin)
                    } else {
                        commonLifeTime
                    }
                    applovinLifetimeMin = if (isApplovinActivated) {
                        TimeUnit.MINUTES.toMillis(this@run.applovinLifetimeMin)
                    } else {
                        commonLifeTime
                    }
                }
            }
        }

        /**
         * The three launches are children of coroutineScope and run on the caller's dispatcher. If
         * one throws, its siblings are cancelled and the exception leaves performInit.
         */
        override suspend fun performInit() {
            coroutineScope {
                launch {
                    deactivatedExperimentsManager.sync()
                }
                launch {
                    AdSettings.configureBuilder()
                }

                launch {
                    updateCacheTimeouts()
                }
            }
        }
    }

    /**
     * All settings come from feature and experiment helpers, so this startup is ordered after
     * FeaturesStartup and ExperimentsStartup.
     */
    override val dependencies: List<Class<out Startup>> =
        listOf(FeaturesStartup::class.java, ExperimentsStartup::class.java)
}
