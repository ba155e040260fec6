/*
 * Dagger bindings for the ad stack: one composite startup initializer, three named native bid
 * storages, the header-bidding default value provider, the lazy SDK initializer provider, and
 * test-mode, debug and antifraud helpers. Several providers branch on Project.current, and each of
 * those when expressions names all eight projects with no else branch. The InitializerProvider
 * built here is also a parameter of getAdInitializer, which passes it to
 * LazySdkInitializationControllerInitializer, so both use the same singleton. Experiment and
 * feature flags are read when a provider runs, which for the singletons means once per component,
 * so later flag changes do not alter what was already built.
 */
package mobi.garlavel.di.module

import android.app.Application
import android.content.Context

import co.`milavia`.bricks.ads.IUserDataProvider
import co.`milavia`.bricks.ads.headerbidding.storage.BidsComparator
import co.`milavia`.bricks.ads.headerbidding.storage.NativeBidsStorage
import co.`milavia`.bricks.ads.network.MoPubConnectionInfoProvider
import co.`milavia`.bricks.ads.util.init.FacebookBiddingTokenInitializer
import co.`milavia`.bricks.ads.util.init.InitializerProvider
import co.`milavia`.bricks.ads.util.init.SimpleInitializerProvider
import co.`milavia`.bricks.ads.util.init.SingletonCompositeInitializer
import co.`milavia`.bricks.ads.util.init.global.RentaTiaInitializer
import co.`milavia`.bricks.ads.util.init.global.LazySdkInitializationControllerInitializer
import co.`milavia`.bricks.ads.util.init.global.MopubInitializer
import co.`milavia`.bricks.ads.util.init.lazy.InMobiInitializer
import co.`milavia`.bricks.ads.util.init.lazy.VerizonInitializer
import co.`milavia`.bricks.ads.util.init.lazy.VungleInitializer
import co.`milavia`.bricks.rx.Initializer

import com.mopub.common.SdkConfiguration

import dagger.Lazy
import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import mobi.garlavel.ads.ImpressionListenerProvider
import mobi.garlavel.ads.MoPubSoundStateProvider
import mobi.garlavel.ads.UserDataProvider
import mobi.garlavel.ads.antifraud.FakeAntifraudController
import mobi.garlavel.ads.antifraud.ProtectiveAdController
import mobi.garlavel.ads.antifraud.ProtectiveAdControllerImpl
import mobi.garlavel.ads.headerbidding.engine_v3.HBDefaultValueProvider
import mobi.garlavel.ads.headerbidding.engine_v3.GarlaVelHBDefaultValueProvider
import mobi.garlavel.ads.ids.AdIdsProvider
import mobi.garlavel.analytics.logs.MopubTechEventsLogger
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.config.Project
import mobi.garlavel.debugpanel.DebugPanelCriterion
import mobi.garlavel.debugpanel.ads.DebugMopubManager
import mobi.garlavel.debugpanel.ads.DebugMopubManagerIdp
import mobi.garlavel.debugpanel.ads.DebugMopubManagerIfn
import mobi.garlavel.debugpanel.ads.TestModeMopubManager
import mobi.garlavel.di.ads.LazyInitializersFactory
import mobi.garlavel.di.ads.LazyInitializersFactoryIdp
import mobi.garlavel.di.ads.LazyInitializersFactoryIfn
import mobi.garlavel.di.module.interstitial.AppInterstitialAdaptersModule
import mobi.garlavel.gps.GooglePlayServicesProvider
import mobi.garlavel.international.manager.RegionManager
import mobi.garlavel.map.LastGeoLocationHolder
import mobi.garlavel.privacy.PrivacyController
import mobi.garlavel.privacy.gdpr.GdprConsentController
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * Including AppInterstitialAdaptersModule puts its bindings into every component that installs
 * this module.
 */
@Module(includes = [AppInterstitialAdaptersModule::class])
class AppAdModule {

    @Singleton
    @Provides
    fun getAdInitializer(
        application: Application,
        googlePlayServicesProvider: GooglePlayServicesProvider,
        sdkConfiguration: SdkConfiguration,
        initializerProvider: InitializerProvider,
        gdprConsentController: GdprConsentController,
        moPubSoundStateProvider: MoPubSoundStateProvider,
        connectionInfoProvider: MoPubConnectionInfoProvider,
        mopubTechLogger: MopubTechEventsLogger,
        impressionListenerProvider: ImpressionListenerProvider,
        appFeaturesHelper: GarlaVelAppFeaturesHelper,
        appExperimentsHelper: GarlaVelAppExperimentsHelper
    ): Initializer {
        // The list is mutable because the optional initializers below are appended to it in place.
        // MopubInitializer receives the impression listener taken from its provider at this
        // moment, not the provider itself.
        val globalInitializers = mutableListOf<Initializer>(
            MopubInitializer(
                application,
                googlePlayServicesProvider,
                sdkConfiguration,
                gdprConsentController.gdprState,
                connectionInfoProvider,
                mopubTechLogger,
                moPubSoundStateProvider,
                impressionListenerProvider.impressionListener
            ),
            FacebookBiddingTokenInitializer(application),
            LazySdkInitializationControllerInitializer(initializerProvider)
        )
        // RentaTia is added only when the experiment is on at the moment this singleton is built.
        if (appExperimentsHelper.rentaTiaProtectionExperiment.isRentaTiaEnabled) {
            globalInitializers.add(RentaTiaInitializer(application))
        }
        // Add lazy initializer if sdk is used for bidding
        if (appFeaturesHelper.inmobiBannerAdvancedBiddingParams.isEnabled) {
            // Each enabled bidding SDK gets its id from the same params object that enabled it:
            // accountId here, appId for Vungle, and none for Verizon. All three pass true as their
            // last argument.
            globalInitializers += InMobiInitializer(
                application,
                gdprConsentController.gdprState,
                appFeaturesHelper.inmobiBannerAdvancedBiddingParams.accountId,
                true
            )
        }
        if (appFeaturesHelper.vungleAdvancedBiddingParams.isEnabled) {
            globalInitializers += VungleInitializer(
                application,
                gdprConsentController.gdprState,
                appFeaturesHelper.vungleAdvancedBiddingParams.appId,
                true
            )
        }
        if (appFeaturesHelper.verizonAdvancedBiddingParams.isEnabled) {
            globalInitializers += VerizonInitializer(application, gdprConsentController.gdprState, true)
        }
        // Nothing in this method touches the list after this point.
        return SingletonCompositeInitializer(globalInitializers)
    }

    /**
     * As a singleton, this is the single UserDataProvider that every consumer of IUserDataProvider
     * in the component receives.
     */
    @Singleton
    @Provides
    fun provideUserDataProvider(
        authSessionManager: AuthSessionManager,
        lastGeoLocationHolder: LastGeoLocationHolder,
        appFeaturesHelper: GarlaVelAppFeaturesHelper
    ): IUserDataProvider {
        return UserDataProvider(authSessionManager, lastGeoLocationHolder, appFeaturesHelper)
    }

    @Named("NewGalleryBids")
    @Singleton
    @Provides
    fun provideNewGalleryBidsStorage(bidsComparator: BidsComparator): NativeBidsStorage {
        return NativeBidsStorage(bidsComparator = bidsComparator)
    }

    @Named("GalleryBids")
    @Singleton
    @Provides
    fun provideGalleryBidsStorage(bidsComparator: BidsComparator): NativeBidsStorage {
        return NativeBidsStorage(bidsComparator = bidsComparator)
    }

    @Named("CommentsBids")
    @Singleton
    @Provides
    fun provideCommentsBidsStorage(bidsComparator: BidsComparator): NativeBidsStorage {
        return NativeBidsStorage(bidsComparator = bidsComparator)
    }

    @Provides
    @Singleton
    fun provideHBDefaultValueProvider(context: Context, regionManager: Lazy<RegionManager>): HBDefaultValueProvider {
        // This when has no else branch, so adding a Project value stops compilation until it is
        // mapped here. Only GARLAVEL and GARLAVEL_X use the region-aware provider. RegionManager stays
        // Lazy, so other projects never create it here.
        return when (Project.current) {
            Project.GARLAVEL, Project.GARLAVEL_X -> {
                GarlaVelHBDefaultValueProvider(context, regionManager)
            }
            // These six projects get the base provider, which takes only the context, so
            // RegionManager is never resolved for them.
            Project.WHLSM, Project.KEKE_DE,
            Project.AMERICA_BPV, Project.MEMES99,
            Project.IDP, Project.YEPP -> HBDefaultValueProvider(context)
        }
    }

    /**
     * Picks a factory by project and asks it for the lazy initializers, passing the consent,
     * privacy and prefs inputs. It pairs that list with the factory's getSupportedSdk value in
     * SimpleInitializerProvider. IDP alone uses LazyInitializersFactoryIdp, and the seven other
     * projects share LazyInitializersFactoryIfn.
     */
    @Singleton
    @Provides
    fun provideInitializerProvider(
        application: Application,
        gdprConsentController: GdprConsentController,
        privacyController: PrivacyController,
        prefs: Prefs
    ): InitializerProvider {
        val lazyInitializersFactory: LazyInitializersFactory = when (Project.current) {
            Project.GARLAVEL,
            Project.GARLAVEL_X,
            Project.WHLSM,
            Project.KEKE_DE,
            Project.AMERICA_BPV,
            Project.MEMES99,
            Project.YEPP -> LazyInitializersFactoryIfn()
            Project.IDP -> LazyInitializersFactoryIdp()
        }
        val lazyInitializers =
            lazyInitializersFactory.getLazyInitializers(application, gdprConsentController, privacyController, prefs)
        return SimpleInitializerProvider(lazyInitializers, lazyInitializersFactory.getSupportedSdk)
    }

    @Provides
    @Singleton
    fun provideTestModeMopubManager(prefs: Prefs, debugPanelCriterion: DebugPanelCriterion): TestModeMopubManager {
        return TestModeMopubManager(prefs, debugPanelCriterion)
    }

    /**
     * Unscoped, so a new SdkConfiguration is built for every injection, including the one
     * getAdInitializer needs. Only the first MoPub id is used. If mopubIds is empty, first()
     * throws NoSuchElementException, so at least one id must exist.
     */
    @Provides
    fun getSdkConfiguration(adIdsProvider: AdIdsProvider): SdkConfiguration = SdkConfiguration.Builder(
        adIdsProvider.mopubIds.first()
    ).build()

    /**
     * Unscoped, so the experiment is checked each time a ProtectiveAdController is injected. If
     * the flag changes between two injections, the two sites can receive different
     * implementations. Lazy keeps ProtectiveAdControllerImpl and its dependencies from being
     * created while protection is off.
     */
    @Provides
    fun provideAntifraudAdController(
        protectiveAdController: Lazy<ProtectiveAdControllerImpl>,
        appExperimentsHelper: GarlaVelAppExperimentsHelper
    ): ProtectiveAdController =
        if (appExperimentsHelper.protectiveMediaExperiment.isAdProtectionEnabled) {
            protectiveAdController.get()
        } else {
            FakeAntifraudController()
        }

    @Singleton
    @Provides
    fun provideDebugMopubManager(context: Context, prefs: Prefs): DebugMopubManager {
        // Uses the same project split as provideInitializerProvider: IDP gets
        // DebugMopubManagerIdp, and every other project gets DebugMopubManagerIfn.
        return when (Project.current) {
            Project.GARLAVEL,
            Project.GARLAVEL_X,
            Project.WHLSM,
            Project.KEKE_DE,
            Project.AMERICA_BPV,
            Project.MEMES99,
            Project.YEPP -> DebugMopubManagerIfn(context, prefs)
            Project.IDP -> DebugMopubManagerIdp(context, prefs)
        }
    }
}
