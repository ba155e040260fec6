/*
 * Builds the app's ad components (banner controller, header bidding, fraud sensor, interstitial
 * controller, and the on-start fullscreen loader and need-show manager). For each one it picks a
 * working or no-op implementation from criteria and config flags read at call time. Heavier
 * dependencies arrive as javax.inject Providers, and get() is called only on the branch that is
 * taken, so implementations that are not chosen are never requested. The fullscreen loader and the
 * need-show manager run the same checks in the same order, so for the same flag values both pick
 * the same ad type. createHeaderBidding also has a side effect: it registers a lifecycle observer
 * that shares the manager it returns.
 */
package ads

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import ads.config.AppFlavor
import ads.fraud.FraudAdSource
import ads.fraud.FraudSensor
import ads.headerbidding2.BannerBidderRegistry
import adcore.BannerAdListener
import co.milavia.bricks.ads.BannerAdManagerBase
import mobi.garlavel.ads.UserDataProvider
import admob.AdmobInterstitialSeparatedActivityConfig
import admob.AdmobInterstitialNeedShowManager
import admobsaver.AdmobInterstitialAdSaver
import analytics.AdInnerEventsTracker
import app.ads.FraudSensorInitializer
import app.ads.bidding.BannerBidStorage
import app.ads3.AppOpenAdHolder
import app.lanmelia.AdEligibilityConfig
import app.lanmelia.AppLeftStateController
import app.lanmelia.AutoOpenListener
import app.lanmelia.AutoOpenViewListener
import app.lanmelia.BannerBidFloorProvider
import app.lanmelia.DefaultNativeRenderersConfigurator
import app.lanmelia.FeatureFlagCriterion
import app.lanmelia.IdpNativeRenderersConfigurator
import app.lanmelia.NativeRenderersConfigurator
import app.lanmelia.NonVerticalFeedAdsCriterion
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import app.experiments.ExperimentSettings
import app.interstitial3.InterstitialAdHolder
import appopen.AppOpenNeedShowManager
import appopen.AppOpenSeparatedActivityConfig
import banner.BannerAdController
import banner.BannerAdControllerImpl
import mobi.garlavel.main.ad.BannerAdSemaphore
import banner.BannerFraudSensorTracker
import banner.NoBannerAdController
import bidfloor.BidFloorManager
import mobi.garlavel.ads.headerbidding.HeaderBiddingAnalyticsListener
import biddinganalytics.HeaderBiddingLifecycleObserver
import bidmanager.HeaderBiddingManager
import coroutines.CoroutineDispatchers
import criterion.AdsCriterion
import criterion.ApplovinBannersMediationV2Criterion
import criterion.BannerHeaderBiddingCriterion
import criterion.BannerMediationCriterion
import criterion.FraudSensorCriterion
import emptyinterstitial.EmptyInterstitialController
import features.FeaturesManager
import feed.ContentHolder
import bidfloor.BidFloorProvider
import fullscreenanalytics.FullscreenAdAnalytics
import mobi.garlavel.privacy.gdpr.GdprConsentController
import headerbidding.HeaderBidding
import javax.inject.Provider
import interstitial.InterstitialController
import interstitialaction.InterstitialActionCriterion
import mobi.garlavel.analytics.logs.headerbidding.HeaderBiddingLogger
import maxads.MaxInterstitialSeparatedActivityConfig
import maxads.MaxInterstitialNeedShowManager
import mobi.garlavel.app.ab.ads.BiddingExperimentHelper
import mobi.garlavel.main.MenuActivity
import needshow.DisabledNeedShowAdOnStartManager
import onstart.NeedShowAdOnStartManager
import onstart.AdOnStartLoader
import onstart.DefaultAdOnStartLoader
import onstartcriteria.AdmobAppOpenExperimentCriterion
import onstartcriteria.AdmobInterstitialOnStartExperimentCriterion
import onstartcriteria.InterstitialProgressBarCriterion
import onstartloaders.AdmobInterstitialOnStartLoader
import onstartloaders.AppOpenOnStartLoader
import onstartloaders.MaxInterstitialOnStartLoader
import postbid.PixalatePostbidAnalytics
import prebid.PixalatePrebidController
import co.milavia.bricks.ads.headerbidding.price.PriceMapper
import mobi.garlavel.international.manager.RegionManager
import adsdebug.AdsTestModeManager
import ui.adsstate.InDepthAdController
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion

/**
 * Open so that subclasses can override createBannerAdManager and createInterstitialController. The
 * class holds no state, so every result comes only from the arguments and flags passed to each
 * call.
 */
open class AdsModule {

    /**
     * Returns BannerAdControllerImpl only when banner mediation is enabled and adsCriterion is
     * not. Every other combination yields NoBannerAdController, so callers always get a usable
     * controller. For example, mediation true with adsCriterion false gives the real controller,
     * while mediation true with adsCriterion true gives the no-op one. The providers are resolved
     * only in the real branch.
     */
    protected open fun createBannerAdManager(
        bannerAdManagerBaseProvider: Provider<BannerAdManagerBase>,
        activityLifecycleProvider: Provider<Lifecycle>,
        logsBannerLoggerProvider: Provider<AutoOpenListener>,
        watchdogProvider: Provider<AutoOpenViewListener>,
        bannerAdSemaphoreProvider: Provider<BannerAdSemaphore>,
        bannerAdListener: Provider<BannerAdListener>,
        contentProvider: Provider<ContentHolder>,
        verticalFeedCriterion: Provider<VerticalFeedCriterion>,
        bannerMediationCriterion: BannerMediationCriterion,
        fragmentManager: Provider<FragmentManager>,
        adsCriterion: AdsCriterion,
        noHideBannerWithNativeAdCriterion: Provider<NonVerticalFeedAdsCriterion>,
    ): BannerAdController {
        return if (bannerMediationCriterion.isEnabled() && !adsCriterion.isEnabled()) {
            BannerAdControllerImpl(
                bannerAdManagerBaseProvider.get(),
                activityLifecycleProvider.get(),
                logsBannerLoggerProvider.get(),
                watchdogProvider.get(),
                bannerAdSemaphoreProvider.get(),
                bannerAdListener.get(),
                contentProvider.get(),
                fragmentManager.get(),
                noHideBannerWithNativeAdCriterion.get(),
            )
        } else {
            NoBannerAdController()
        }
    }

    /**
     * Reads AppFlavor.current on every call. The IDP flavor gets a new
     * IdpNativeRenderersConfigurator each time, and every other flavor gets the single
     * DefaultNativeRenderersConfigurator instance referenced by name.
     */
    fun createBannerLogsHandler(): NativeRenderersConfigurator {
        val flavor = AppFlavor.current
        return when (flavor) {
            AppFlavor.IDP -> IdpNativeRenderersConfigurator()
            else -> DefaultNativeRenderersConfigurator
        }
    }

    /**
     * The fraud source and the postbid analytics are passed on still wrapped in their providers,
     * so neither is created by this call.
     */
    fun createFraudSensorTracker(
        adInnerEventsTracker: AdInnerEventsTracker,
        fraudSensorCriterion: FraudSensorCriterion,
        fraudSensorManager: Provider<FraudAdSource>,
        pixalatePostbidAnalytics: Provider<PixalatePostbidAnalytics>,
    ): BannerAdListener {
        return BannerFraudSensorTracker(
            adInnerEventsTracker,
            fraudSensorCriterion,
            fraudSensorManager,
            pixalatePostbidAnalytics,
        )
    }

    /**
     * Only forwards to createBannerAdManager, so a subclass that overrides that method changes
     * what this returns while this signature stays the same.
     */
    fun provideBannerAdManager(
        bannerAdManagerBaseProvider: Provider<BannerAdManagerBase>,
        activityLifecycleProvider: Provider<Lifecycle>,
        logsBannerLoggerProvider: Provider<AutoOpenListener>,
        watchdogProvider: Provider<AutoOpenViewListener>,
        bannerAdSemaphoreProvider: Provider<BannerAdSemaphore>,
        bannerAdListener: Provider<BannerAdListener>,
        contentProvider: Provider<ContentHolder>,
        verticalFeedCriterion: Provider<VerticalFeedCriterion>,
        bannerMediationCriterion: BannerMediationCriterion,
        fragmentManager: Provider<FragmentManager>,
        adsCriterion: AdsCriterion,
        noHideBannerWithNativeAdCriterion: Provider<NonVerticalFeedAdsCriterion>,
    ): BannerAdController {
        return createBannerAdManager(
            bannerAdManagerBaseProvider,
            activityLifecycleProvider,
            logsBannerLoggerProvider,
            watchdogProvider,
            bannerAdSemaphoreProvider,
            bannerAdListener,
            contentProvider,
            verticalFeedCriterion,
            bannerMediationCriterion,
            fragmentManager,
            adsCriterion,
            noHideBannerWithNativeAdCriterion,
        )
    }

    fun createHeaderBidding(
        context: Context,
        headerBiddingAnalyticsListener: HeaderBiddingAnalyticsListener,
        lifecycle: Lifecycle,
        featuresManager: FeaturesManager,
        userDataProvider: UserDataProvider,
        bidsStorage: BannerBidStorage,
        adsTestModeManager: AdsTestModeManager,
        headerBiddingLogger: HeaderBiddingLogger,
        priceMapper: Provider<PriceMapper>,
        adInnerEventsTracker: Provider<AdInnerEventsTracker>,
        biddingExperimentHelper: BiddingExperimentHelper,
        appFeaturesHelper: GarlaVelAppFeaturesHelper,
        appExperimentsHelper: ExperimentSettings,
        bannerHeaderBiddingCriterion: BannerHeaderBiddingCriterion,
        regionManager: Provider<RegionManager>,
        safetyAdCriterion: FeatureFlagCriterion,
        bannerBidFloorProvider: BannerBidFloorProvider,
        applovinBannersMediationV2Criterion: ApplovinBannersMediationV2Criterion,
        fcBiddingMaxManager: AdEligibilityConfig,
    ): HeaderBidding {
        // One manager instance is built first because the registry, the lifecycle observer and the
        // return value all need it. The fourth argument is the banner flag read once from
        // AdEligibilityConfig.
        val headerBiddingManager = HeaderBiddingManager(
            userDataProvider,
            headerBiddingLogger,
            bidsStorage,
            fcBiddingMaxManager.isBannerEnabled
        )
        // Registering the observer is part of construction. Calling this method twice leaves two
        // observers on the lifecycle, each with its own manager.
        lifecycle.addObserver(
            HeaderBiddingLifecycleObserver(
                BannerBidderRegistry(
                    context,
                    featuresManager,
                    headerBiddingManager,
                    adsTestModeManager,
                    biddingExperimentHelper,
                    adInnerEventsTracker,
                    priceMapper,
                    appFeaturesHelper,
                    appExperimentsHelper,
                    bannerHeaderBiddingCriterion,
                    regionManager,
                    safetyAdCriterion,
                    bannerBidFloorProvider,
                    applovinBannersMediationV2Criterion,
                ),
                headerBiddingManager,
                headerBiddingAnalyticsListener,
            ),
        )
        // The HeaderBidding handed back is the same manager object the observer and the registry
        // hold.
        return headerBiddingManager
    }

    fun createBidFloorManager(
        userDataProvider: UserDataProvider,
        bidFloorProvider: BidFloorProvider,
    ): BidFloorManager = BidFloorManager(userDataProvider, bidFloorProvider)

    /**
     * getClientId is passed as a bound function reference, so the id is read from the criterion
     * whenever FraudSensor invokes it rather than once here.
     */
    fun createFraudSensor(
        context: Context,
        fraudSensorCriterion: FraudSensorCriterion,
        initHelper: FraudSensorInitializer,
        isTablet: Boolean,
    ): FraudAdSource =
        FraudSensor(
            context,
            fraudSensorCriterion::getClientId,
            initHelper,
            isTablet
        )

    /**
     * gdprState is read from the controller when this method runs, and that value goes to the
     * initializer together with the activity.
     */
    fun createConsentInitHelper(
        activity: Activity,
        gdprConsentController: GdprConsentController,
    ): FraudSensorInitializer =
        FraudSensorInitializer(activity, gdprConsentController.gdprState)

    open fun createInterstitialController(
        realInterstitialInDepthAdControllerLazy: Provider<InDepthAdController>,
        interstitialActionCriterion: InterstitialActionCriterion,
        activity: Activity,
    ): InterstitialController {
        // The real in-depth controller is used only when the activity is a MenuActivity and the
        // criterion is enabled. Any other activity, or a disabled criterion, gets
        // EmptyInterstitialController, and the provider is not touched.
        return if (activity is MenuActivity && interstitialActionCriterion.isEnabled()) {
            realInterstitialInDepthAdControllerLazy.get()
        } else {
            EmptyInterstitialController()
        }
    }

    fun createFullscreenController(
        maxInterstitialConfig: MaxInterstitialSeparatedActivityConfig,
        appOpenSeparatedActivityConfig: AppOpenSeparatedActivityConfig,
        admobInterstitialConfig: AdmobInterstitialSeparatedActivityConfig,
        admobInterstitialAdSaver: Provider<AdmobInterstitialAdSaver>,
        interstitialProgressBarCriterion: Provider<InterstitialProgressBarCriterion>,
        admobInterstitialOnStartExperimentCriterion: Provider<AdmobInterstitialOnStartExperimentCriterion>,
        fullscreenAdAnalytics: Provider<FullscreenAdAnalytics>,
        watchdogAdManager: Provider<AppLeftStateController>,
        dispatchersProvider: Provider<CoroutineDispatchers>,
        maxInterstitialAdSaver: Provider<InterstitialAdHolder>,
        admobAppOpenAdSaver: Provider<AppOpenAdHolder>,
        admobAppOpenExperimentCriterion: Provider<AdmobAppOpenExperimentCriterion>,
        pixalatePrebidController: Provider<PixalatePrebidController>,
        adsCriterion: AdsCriterion,
    ): AdOnStartLoader {
        // When adsCriterion is enabled, none of the separated-activity configs are checked, and
        // the default loader is returned.
        return if (adsCriterion.isEnabled()) {
            DefaultAdOnStartLoader(
                dispatchersProvider,
                interstitialProgressBarCriterion,
                fullscreenAdAnalytics,
            )
        } else {
            // For example, with Max disabled, app open enabled and AdMob enabled, the result is
            // AppOpenOnStartLoader. The AdMob interstitial branch is reached only when both
            // earlier configs are disabled.
            if (maxInterstitialConfig.isEnabled()) {
                // The watchdog, holder and prebid controller are resolved here. The dispatchers,
                // the progress-bar criterion and the analytics are passed on still as providers.
                val watchdog = watchdogAdManager.get()
                val holder = maxInterstitialAdSaver.get()
                val pixalatePrebid = pixalatePrebidController.get()
                MaxInterstitialOnStartLoader(
                    maxInterstitialConfig,
                    watchdog,
                    holder,
                    pixalatePrebid,
                    dispatchersProvider,
                    interstitialProgressBarCriterion,
                    fullscreenAdAnalytics
                )
            } else if (appOpenSeparatedActivityConfig.isEnabled()) {
                // Unlike the Max branch, which passes its config, this branch passes the resolved
                // app-open experiment criterion. Only the config's isEnabled result is used.
                val appOpenExperimentCriterion = admobAppOpenExperimentCriterion.get()
                val watchdog = watchdogAdManager.get()
                val holder = admobAppOpenAdSaver.get()
                val pixalatePrebid = pixalatePrebidController.get()
                AppOpenOnStartLoader(
                    appOpenExperimentCriterion,
                    watchdog,
                    holder,
                    pixalatePrebid,
                    dispatchersProvider,
                    interstitialProgressBarCriterion,
                    fullscreenAdAnalytics
                )
            } else {
                if (admobInterstitialConfig.isEnabled()) {
                    // Same pattern as the app-open branch: the AdMob config only gates the branch,
                    // and the on-start experiment criterion is what gets passed in.
                    val interstitialOnStartExperimentCriterion =
                        admobInterstitialOnStartExperimentCriterion.get()
                    val watchdog = watchdogAdManager.get()
                    val admobInterstitialAdSaver = admobInterstitialAdSaver.get()
                    val pixalatePrebid = pixalatePrebidController.get()
                    AdmobInterstitialOnStartLoader(
                        interstitialOnStartExperimentCriterion,
                        watchdog,
                        admobInterstitialAdSaver,
                        pixalatePrebid,
                        dispatchersProvider,
                        interstitialProgressBarCriterion,
                        fullscreenAdAnalytics
                    )
                } else {
                    // With no separated-activity config enabled, the result matches the one in the
                    // adsCriterion branch.
                    DefaultAdOnStartLoader(
                        dispatchersProvider,
                        interstitialProgressBarCriterion,
                        fullscreenAdAnalytics,
                    )
                }
            }
        }
    }


    /**
     * Priority here is Max, then app open, then AdMob interstitial, as in
     * createFullscreenController.
     */
    fun createNeedShowManager(
        admobInterstitialSeparatedActivityConfig: AdmobInterstitialSeparatedActivityConfig,
        maxInterstitialSeparatedActivityConfig: MaxInterstitialSeparatedActivityConfig,
        appOpenSeparatedActivityConfig: AppOpenSeparatedActivityConfig,
        maxInterstitialNeedShowManager: Provider<MaxInterstitialNeedShowManager>,
        separatedDefaultInterstitialNeedShowAdOnStartCriterion: Provider<AdmobInterstitialNeedShowManager>,
        separatedDefaultAppOpenNeedShowAdOnStartCriterion: Provider<AppOpenNeedShowManager>,
        adsCriterion: AdsCriterion,
    ): NeedShowAdOnStartManager {
        // An enabled adsCriterion gives the disabled manager, which is the same case in which
        // createFullscreenController returns the default loader.
        return if (adsCriterion.isEnabled()) {
            DisabledNeedShowAdOnStartManager()
        } else {
            if (maxInterstitialSeparatedActivityConfig.isEnabled()) {
                maxInterstitialNeedShowManager.get()
            } else if (appOpenSeparatedActivityConfig.isEnabled()) {
                separatedDefaultAppOpenNeedShowAdOnStartCriterion.get()
            } else if (admobInterstitialSeparatedActivityConfig.isEnabled()) {
                separatedDefaultInterstitialNeedShowAdOnStartCriterion.get()
            } else {
                // No separated-activity config enabled also gives the disabled manager. In each
                // branch only the chosen provider is resolved.
                DisabledNeedShowAdOnStartManager()
            }
        }
    }

    companion object
}
