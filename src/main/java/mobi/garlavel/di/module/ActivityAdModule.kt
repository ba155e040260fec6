/*
 * Dagger module holding the per-activity ad bindings: the banner ad controller, the native
 * renderer register, and the banner header bidding controller with its bid response cache. It also
 * pulls in the native ad modules for the new gallery and for comments. The class is open, and the
 * banner controller is built through an overridable factory method. That lets a subclass module
 * swap the controller while keeping the provides methods and their scopes. The header bidding
 * provider wires a features listener and a lifecycle handler around the controller before
 * returning it.
 */
package mobi.garlavel.di.module

import android.content.Context

import androidx.lifecycle.Lifecycle

import co.`milavia`.bricks.ads.BannerAdManagerBase
import co.`milavia`.bricks.ads.headerbidding.cache.BidResponseController
import co.`milavia`.bricks.ads.headerbidding.cache.IBidResponseManagersProvider
import co.`milavia`.bricks.ads.headerbidding.controllers.IBannerHeaderBiddingController
import co.`milavia`.bricks.ads.headerbidding.controllers.engine_v3.BannerHeaderBiddingControllerV3
import co.`milavia`.bricks.ads.headerbidding.logs.IHeaderBiddingLogger
import co.`milavia`.bricks.ads.headerbidding.price.PriceMapper
import co.`milavia`.bricks.ads.headerbidding.storage.BannerBidsStorage
import co.`milavia`.bricks.ads.headerbidding.storage.BidsStorage

import dagger.Lazy
import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Provider

import mobi.garlavel.ads.AdditionalNativeRendererRegisterIdp
import mobi.garlavel.ads.AdditionalNativeRendererRegisterIfn
import mobi.garlavel.ads.IAdditionalNativeRendererRegister
import mobi.garlavel.ads.LogsBannerLogger
import mobi.garlavel.ads.UserDataProvider
import mobi.garlavel.ads.WatchdogBannerAdManager
import mobi.garlavel.ads.headerbidding.HeaderBiddingAnalyticsListener
import mobi.garlavel.ads.headerbidding.HeaderBiddingControllerLifecycleHandler
import mobi.garlavel.ads.headerbidding.engine_v3.HeaderBiddingFeaturesListenerV3
import mobi.garlavel.analytics.logs.LogsFacade
import mobi.garlavel.app.ab.ads.BiddingExperimentHelper
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.app.settings.di.annotations.Features
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade
import mobi.garlavel.config.Project
import mobi.garlavel.debugpanel.ads.TestModeMopubManager
import mobi.garlavel.di.module.ads.CommentsNativeAdModule
import mobi.garlavel.di.module.ads.NewGalleryNativeAdModule
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.gallery.content.GalleryContentProvider
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.main.ad.BannerAdAnalytics
import mobi.garlavel.main.ad.BannerAdController
import mobi.garlavel.main.ad.BannerAdSemaphore
import mobi.garlavel.main.ad.RealBannerAdController

/**
 * Including these modules means that any component which installs this module also gets their
 * bindings.
 */
@Module(
        includes = [
            NewGalleryNativeAdModule::class,
            CommentsNativeAdModule::class
        ]
)
public open class ActivityAdModule {

    /**
     * The default factory resolves every Provider at once and builds a RealBannerAdController.
     * Providers rather than instances are passed in, so an override can build a different
     * controller without resolving dependencies it does not need.
     */
    protected open fun createBannerAdController(
            bannerAdManagerBaseProvider: Provider<BannerAdManagerBase>,
            activityLifecycleProvider: Provider<Lifecycle>,
            logsBannerLoggerProvider: Provider<LogsBannerLogger>,
            watchdogProvider: Provider<WatchdogBannerAdManager>,
            bannerAdSemaphoreProvider: Provider<BannerAdSemaphore>,
            bannerAdAnalitycsProvider: Provider<BannerAdAnalytics>,
            contentProvider: Provider<GalleryContentProvider>,
            appFeaturesHelper: GarlaVelAppFeaturesHelper,
            verticalFeedCriterion: VerticalFeedCriterion
    ): BannerAdController {
        return RealBannerAdController(
                bannerAdManagerBaseProvider.get(),
                activityLifecycleProvider.get(),
                logsBannerLoggerProvider.get(),
                watchdogProvider.get(),
                bannerAdSemaphoreProvider.get(),
                bannerAdAnalitycsProvider.get(),
                contentProvider.get(),
                verticalFeedCriterion,
                appFeaturesHelper
        )
    }

    /**
     * This binding is unscoped, so every injection point gets a new register. The choice depends
     * only on the project: IDP gets its own register and every other project gets the other one.
     * The when has no else branch, so a new project value needs a branch here.
     */
    @Provides
    fun provideAdditionalNativeRendererRegister(): IAdditionalNativeRendererRegister =
            when (Project.current) {
                Project.MEMES99, Project.YEPP, Project.KEKE_DE, Project.AMERICA_BPV, Project.GARLAVEL,
                Project.WHLSM, Project.GARLAVEL_X -> {
                    AdditionalNativeRendererRegisterIfn()
                }
                Project.IDP -> {
                    AdditionalNativeRendererRegisterIdp()
                }
            }

    /**
     * ActivityScope keeps one banner controller per activity component. The actual construction is
     * delegated to createBannerAdController, so a subclass decides what gets built.
     */
    @ActivityScope
    @Provides
    fun provideBannerAdController(
            bannerAdManagerBaseProvider: Provider<BannerAdManagerBase>,
            activityLifecycleProvider: Provider<Lifecycle>,
            logsBannerLoggerProvider: Provider<LogsBannerLogger>,
            watchdogProvider: Provider<WatchdogBannerAdManager>,
            bannerAdSemaphoreProvider: Provider<BannerAdSemaphore>,
            bannerAdAnalitycsProvider: Provider<BannerAdAnalytics>,
            contentProvider: Provider<GalleryContentProvider>,
            appFeaturesHelper: GarlaVelAppFeaturesHelper,
            verticalFeedCriterion: VerticalFeedCriterion
    ): BannerAdController {
        return createBannerAdController(
                bannerAdManagerBaseProvider,
                activityLifecycleProvider,
                logsBannerLoggerProvider,
                watchdogProvider,
                bannerAdSemaphoreProvider,
                bannerAdAnalitycsProvider,
                contentProvider,
                appFeaturesHelper,
                verticalFeedCriterion
        )
    }

    /**
     * This is scoped per activity, so within one activity the cache controller and the managers
     * provider it wraps are shared.
     */
    @Provides
    @ActivityScope
    fun provideBidResponseController(IBidResponseManagersProvider: IBidResponseManagersProvider): BidResponseController {
        return BidResponseController(IBidResponseManagersProvider)
    }

    /**
     * The anonymous object overrides nothing, so it relies entirely on the interface's default
     * implementations.
     */
    @Provides
    @ActivityScope
    fun provideBidResponseManagersProvider(): IBidResponseManagersProvider = object : IBidResponseManagersProvider {}

    /**
     * Builds the V3 banner header bidding controller and attaches a features listener to it. Both
     * are tied to the lifecycle bound under the name activity.
     */
    @Provides
    @ActivityScope
    fun provideHeaderBiddingController(
            context: Context,
            headerBiddingAnalyticsListener: HeaderBiddingAnalyticsListener,
            @Named("activity") lifecycle: Lifecycle,
            @Features featuresManager: AppSettingsManagerFacade,
            userDataProvider: UserDataProvider,
            bidsStorage: Lazy<BannerBidsStorage>,
            testModeMopubManager: TestModeMopubManager,
            @Named("banner_header_bidding_logger") headerBiddingLogger: IHeaderBiddingLogger,
            priceMapper: Lazy<PriceMapper>,
            logsFacade: Lazy<LogsFacade>,
            biddingExperimentHelper: BiddingExperimentHelper,
            appFeaturesHelper: GarlaVelAppFeaturesHelper,
            appExperimentsHelper: GarlaVelAppExperimentsHelper
    ): IBannerHeaderBiddingController {
        // The bids storage is resolved right away because the controller takes it in its
        // constructor. The price mapper and logs facade stay Lazy and are handed to the listener
        // unresolved.
        val bannerBidsStorage: BidsStorage = bidsStorage.get()
        val realController = BannerHeaderBiddingControllerV3(userDataProvider, headerBiddingLogger, bannerBidsStorage)
        val listener = HeaderBiddingFeaturesListenerV3(context, featuresManager, realController, testModeMopubManager,
                biddingExperimentHelper, logsFacade, priceMapper,
                appFeaturesHelper, appExperimentsHelper)
        // Only the lifecycle observer is given the listener here. It groups the listener with the
        // controller and the analytics listener, while the caller receives just the controller,
        // typed as the interface.
        lifecycle.addObserver(HeaderBiddingControllerLifecycleHandler(listener, realController, headerBiddingAnalyticsListener))
        return realController
    }
}
