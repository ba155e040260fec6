/*
 * Supplies the app-wide objects for a dependency graph: each method takes collaborators that are
 * already built as parameters and returns one implementation behind an interface type. Many
 * providers choose between a real and an empty or no-op implementation by reading a criterion,
 * config or experiment flag at the moment they run. The returned object then stays as chosen.
 * Several internal and public providers only forward to protected open create methods, so a
 * subclass can change what gets built without changing the provider signatures. Lazy parameters
 * are either passed on unresolved or resolved with get() only in the branch that uses them.
 */
package ads

import adsinfo.AutoOpenStorage
import adslot.AdSlot
import adsloader.AdSlotImpl
import mobi.garlavel.international.manager.RegionManager
import admob.AdmobInterstitialHolder
import admob.AdmobInterstitialHolderImpl
import admob.EmptyAdmobInterstitialHolder
import admob.AdmobInterstitialSeparatedActivityConfig
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelStore
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import app.experiments.ExperimentSettings
import appinfo.AppInfoProvider
import application.ApplicationHelper
import app.ads3.AppOpenAdHolder
import app.ads3.NullAppOpenAdHolder
import app.ads3.SimpleAppOpenAdHolder
import appopen.AppOpenSeparatedActivityConfig
import attribution.appsflyer.AppsFlyerFactory
import attribution.appsflyer.DefaultAppsFlyerFactory
import app.profile.AvatarUrlResolver
import cache.ExoPlayerCacheCriterion
import cache.GlideCacheCriterion
import cacheholder.CacheHolder
import clock.Clock
import clock.ClockImpl
import mobi.garlavel.gallery.collective.ab.HideCollectiveCriterion
import com.gnext.x.R
import com.google.gson.Gson
import torvenia.content.ContentLoader
import ui.resources.ContextResourceProvider
import ads.config.FeatureRegistry
import mobi.garlavel.config.ServerEndpointsImpl
import coroutines.CoroutineDispatchers
import crash.CrashReporter
import device.DeviceInfo
import download.CacheContentLoader
import download.ContentLoaderImpl
import download.DefaultDownloadManager
import download.DownloadFactory
import environment.DefaultEnvironmentInfo
import environment.EnvironmentInfo
import environment.NoOpEnvironmentInfo
import mobi.garlavel.extraElements.session.FakeExtraElementsRepository
import mobi.garlavel.extraElements.session.ExtraElementsRepository
import mobi.garlavel.extraElements.session.RealExtraElementsRepository
import featured.FeedFeaturedActivityControllerImpl
import app.gallery.tracking.GalleryContentTracker
import feedstate.DefaultFeedStateStorage
import feedstate.FeedStateStorage
import gateway.ApiGateway
import gateway.ApiGatewayImpl
import mobi.garlavel.map.GeoCriterion
import idgenerator.IdGenerator
import images.ImageManager
import inject.Lazy
import installation.DeviceIdProvider
import installation.Installation
import mobi.garlavel.app.installation.InstallationRepository
import integrity.PlayIntegrity
import integrity.PlayIntegrityRepository
import app.interstitial3.EmptyInterstitialAdHolder
import app.interstitial3.InterstitialAdHolder
import app.interstitial3.InterstitialAdHolderImpl
import legacyprefs.LegacyPreferences
import locale.LocaleHelper
import location.LocationManager
import mobi.garlavel.map.cache.MapsPrefsCache
import maxads.MaxInterstitialSeparatedActivityConfig
import mobi.garlavel.app.GarlaVelApplication
import mobi.garlavel.app.features.criterion.prefetch.DefaultFeedPrefetchConfig
import mobi.garlavel.app.features.criterion.prefetch.PrefetchConfig
import mobi.garlavel.app.features.criterion.prefetch.VerticalFeedPrefetchConfig
import mobi.garlavel.gallery_new.fixedPositionContent.FixedPositionContentLoader
import mobi.garlavel.gallery_new.fixedPositionContent.FixedPositionContentLoaderImpl
import mobi.garlavel.gallery_new.fixedPositionContent.FixedPositionExperiment
import mobi.garlavel.gallery_new.fixedPositionContent.NoOpFixedPositionContentLoader
import mobi.garlavel.rest.domain.DomainProvider
import mobi.garlavel.rest.gson.createGson
import mobi.garlavel.rest.logging.DWHCompressCriterion
import mobi.garlavel.rest.retrofit.Authenticator
import mobi.garlavel.rest.retrofit.Retrofit
import mobi.garlavel.rest.retrofit.ServerEndpoints
import mobi.garlavel.social.auth.AuthSessionManager
import network.NetworkMonitor
import network.NetworkMonitorFactory
import onboarding.OnboardingFeatureController
import onboarding.provider.OnboardingFeatureControllersProvider
import platform.ApiLevel
import prefs.Preferences
import privacy.DefaultPrivacyStorage
import privacy.PrefsPrivacyStorage
import mobi.garlavel.privacy.PrivacyController
import privacy.features.PrivacyFeatureSet
import rating.RatingHelper
import rating.RatingHelperImpl
import app.region.RegionPreferences
import remoteconfig.RemoteConfigProvider
import ui.resourceprovider.ResourceProvider
import safemode.StoreSafeModeCriterion
import mobi.garlavel.secretKeeper.SecretKeeper
import secrets.Engine
import session.iFunnySessionStorage
import sessiontracking.NoOpSessionTracker
import sessiontracking.RealSessionTracker
import app.analytics.SessionTracker
import settings.AppSettings
import smiles.NoOpSmileStore
import smiles.SmileStore
import smiles.SmileStoreImpl
import storage.Storage
import storage.StorageImpl
import com.arkivanov.mvikotlin.core.store.StoreFactory
import subscription.PaidSubscriptionCriterion
import survey.EmptySurveyRepository
import survey.SurveyRepository
import survey.SurveyRepositoryImpl
import survey.config.SurveyCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion

public open class AppModule {

    /**
     * The controller passed in is returned as it is under the GalleryContentTracker type, so
     * anything asking for the tracker gets that same controller and no wrapper is made.
     */
    fun bindFeaturedActivityController(feedFeaturedActivityControllerImpl: FeedFeaturedActivityControllerImpl): GalleryContentTracker =
        feedFeaturedActivityControllerImpl

    /**
     * ApiLevel.isSupported() is checked when this provider runs, and on an unsupported level a
     * NoOpEnvironmentInfo is handed out instead, so callers don't need their own API-level check.
     */
    internal fun provideEnvironmentInfo(context: Context): EnvironmentInfo =
        if (ApiLevel.isSupported()) DefaultEnvironmentInfo(context) else NoOpEnvironmentInfo()

    /**
     * Bundles the default manager, the two Lazy managers and their cache criteria into one
     * ContentLoaderImpl. The Lazy managers are passed through unresolved, so this method never
     * creates them itself. provideCacheDownloadManager below also returns a ContentLoader, a
     * CacheContentLoader.
     */
    internal fun provideDownloadManager(
        defaultDownloadManager: DefaultDownloadManager,
        exoPlayerDownloadManager: Lazy<DefaultDownloadManager>,
        glideDownloadManager: Lazy<DefaultDownloadManager>,
        exoPlayerCacheCriterion: ExoPlayerCacheCriterion,
        glideCacheCriterion: GlideCacheCriterion,
        factory: DownloadFactory,
    ): ContentLoader = ContentLoaderImpl(
        defaultDownloadManager,
        exoPlayerDownloadManager,
        glideDownloadManager,
        exoPlayerCacheCriterion,
        glideCacheCriterion,
        factory
    )

    internal fun provideMapsRepository(
        mapsPrefsCache: Lazy<MapsPrefsCache>,
        context: Context,
        appFeaturesHelper: GarlaVelAppFeaturesHelper,
        locationManager: Lazy<LocationManager>,
    ): GeoCriterion {
       // Forwards to the open createMapsRepository hook, keeping both Lazy arguments unresolved.
       return  createMapsRepository(mapsPrefsCache, context, appFeaturesHelper, locationManager)
    }
    internal fun provideClock(): Clock = ClockImpl()

    internal fun provideGson(): Gson = createGson()

    /**
     * Returns the AppInfoProvider object itself rather than a new instance;
     * providePrivacyController also receives it.
     */
    internal fun provideSessionStorage(): AppInfoProvider = AppInfoProvider

    internal fun provideStoreSafeModeRepository(
        garlaVelAppFeaturesHelper: GarlaVelAppFeaturesHelper,
        storeSafeModeCriterion: StoreSafeModeCriterion,
    ): HideCollectiveCriterion {
        // Forwards to createStoreSafeModeRepository so a subclass can replace the
        // HideCollectiveCriterion built here.
        return  createStoreSafeModeRepository(garlaVelAppFeaturesHelper, storeSafeModeCriterion)
    }
    /**
     * The session storage is not built here; it is whatever the given application returns from
     * sessionStorage().
     */
    internal fun provideAppComponent(application: GarlaVelApplication): iFunnySessionStorage =
        application.sessionStorage()

    /**
     * Returns a SessionTracker. When sessionTracking is enabled the Lazy RealSessionTracker is
     * resolved with get(). Otherwise a new NoOpSessionTracker is made on each call and the real
     * tracker is never requested.
     */
    internal fun provideAdsConfig(real: Lazy<RealSessionTracker>, appFeaturesHelper: GarlaVelAppFeaturesHelper): SessionTracker {
        return if (appFeaturesHelper.sessionTracking.isEnabled()) real.get() else NoOpSessionTracker()
    }

    internal fun provideInstallation(
        installationRepository: InstallationRepository,
        deviceIdProvider: Lazy<DeviceIdProvider>,
        privacyController: PrivacyController,
    ): Installation {
        // Forwards to createInstallation; the DeviceIdProvider stays Lazy and is handed to
        // Installation unresolved.
        return  createInstallation(installationRepository, deviceIdProvider, privacyController)
    }

    /**
     * Hands out CrashReporter.getInstance() instead of constructing a reporter.
     */
    internal fun provideCrashReporter(): CrashReporter = CrashReporter.getInstance()

    /**
     * Read from a boolean resource of the given context, so the answer follows the resource
     * qualifiers of that context's current configuration at the time of the call.
     */
    internal fun isPortraitMode(context: Context): Boolean = context.resources.getBoolean(R.bool.isPortrait)

    internal fun isTabletDevice(context: Context): Boolean = context.resources.getBoolean(R.bool.isTablet)

    /**
     * The Engine comes from FeatureRegistry.getEngine(); the same registry also supplies the
     * extra-elements flag below.
     */
    internal fun provideSecretProvider(): Engine = FeatureRegistry.getEngine()

    /**
     * A new InterstitialAdHolderImpl is made when the separated-activity config is enabled, and an
     * EmptyInterstitialAdHolder otherwise, on each call.
     */
    internal fun provideMaxInterstitialHolder(maxInterstitialSeparatedActivityConfig: MaxInterstitialSeparatedActivityConfig): InterstitialAdHolder =
        if (maxInterstitialSeparatedActivityConfig.isEnabled()) InterstitialAdHolderImpl() else EmptyInterstitialAdHolder()

    /**
     * Builds a NATIVE slot on the given AutoOpenStorage; provideBannerAdsLoader builds the same
     * AdSlotImpl with the BANNER type.
     */
    internal fun provideNativeAdsLoader(adsInfoWatcher: AutoOpenStorage): AdSlot = AdSlotImpl(adsInfoWatcher, AdSlot.Type.NATIVE)

    internal fun provideOnboardingFeatureController(onboardingFeatureControllersProvider: OnboardingFeatureControllersProvider): OnboardingFeatureController =
        createOnboardingFeatureController(onboardingFeatureControllersProvider)

    /**
     * With the vertical feed criterion enabled, a VerticalFeedPrefetchConfig is returned,
     * otherwise a DefaultFeedPrefetchConfig; both get the same features helper.
     */
    internal fun provideFeedPrefetchConfig(
        feedCriterion: VerticalFeedCriterion,
        appFeaturesHelper: GarlaVelAppFeaturesHelper,
    ): PrefetchConfig = if (feedCriterion.isEnabled()) VerticalFeedPrefetchConfig(appFeaturesHelper)
    else DefaultFeedPrefetchConfig(appFeaturesHelper)


    /**
     * Both this and provideLegacyPreferences return Preferences.instance(). The legacy one exposes
     * it as LegacyPreferences, which compiles only because Preferences is a LegacyPreferences.
     */
    internal fun provideAppPreferences(): Preferences {
        return Preferences.instance()
    }

    internal fun provideLegacyPreferences(): LegacyPreferences {
        return Preferences.instance()
    }

    /**
     * The constructor receives, in this order, a new DefaultPrivacyStorage, the PrivacyFeatureSet,
     * a PrefsPrivacyStorage wrapping the given prefs, and the AppInfoProvider passed as
     * hardcodeFeedController.
     */
    internal fun providePrivacyController(
        prefs: Preferences,
        hardcodeFeedController: AppInfoProvider,
    ): PrivacyController {
        return PrivacyController(
            DefaultPrivacyStorage(),
            PrivacyFeatureSet,
            PrefsPrivacyStorage(prefs),
            hardcodeFeedController
        )
    }

    internal fun provideAdsPolicyRepository(
        privacyController: PrivacyController,
        repository: RegionPreferences,
    ): RegionManager {
        // Forwards to createAdsPolicyRepository, which by default builds a RegionManager from the
        // privacy controller and region preferences.
        return createAdsPolicyRepository(privacyController, repository)
    }

    internal fun provideSecureTokenRepository(
        application: Application,
        secretKeeper: SecretKeeper,
        installationRepository: InstallationRepository,
    ): AppsFlyerFactory {
        // Forwards to createAuthTokenProvider, which by default returns a DefaultAppsFlyerFactory
        // built from the same three arguments.
        return createAuthTokenProvider(application, secretKeeper, installationRepository)
    }

    /**
     * The repository object itself is returned under the PlayIntegrity type; no separate instance
     * is made.
     */
    internal fun providePlayIntegrity(playIntegrityRepository: PlayIntegrityRepository)
            : PlayIntegrity = playIntegrityRepository

    internal fun provideAuthenticator(
        installation: Installation,
        authSessionManager: AuthSessionManager,
        secretKeeper: SecretKeeper,
    ): Authenticator {
        // The installation id is captured when this provider runs. The Authenticator keeps the
        // session itself and reads its token on each use, so later sign-ins and sign-outs apply.
        val installationId = installation.installationId()
        return Authenticator(installationId, authSessionManager.authSession, secretKeeper)
    }

    /**
     * A new AvatarUrlResolver is built on each call from the session manager and the safe-mode
     * criterion.
     */
    internal fun provideAuthSafeModeController(
        authSessionManager: AuthSessionManager,
        safeModeCriterion: StoreSafeModeCriterion,
    ): AvatarUrlResolver = AvatarUrlResolver(authSessionManager, safeModeCriterion)

    internal fun provideBannerAdsLoader(adsInfoWatcher: AutoOpenStorage): AdSlot {
        return AdSlotImpl(
            adsInfoWatcher,
            AdSlot.Type.BANNER,
        )
    }

    /**
     * Returns ImageManager.get() under its own ImageManager type.
     */
    internal fun provideBillingClient(): ImageManager = ImageManager.get()

    internal fun provideDeviceInfo(): DeviceInfo = DeviceInfo

    /**
     * Creation is left to NetworkMonitorFactory; the TelephonyManager is handed over still Lazy.
     */
    internal fun provideNetworkMonitor(context: Context, connectivityManager: ConnectivityManager, telephonyManager: Lazy<TelephonyManager>): NetworkMonitor =
        NetworkMonitorFactory.create(context, connectivityManager, telephonyManager)

    /**
     * Wraps the given Retrofit in a new ApiGatewayImpl.
     */
    internal fun provideApiGateway(retrofit: Retrofit): ApiGateway = ApiGatewayImpl(retrofit)

    /**
     * Forwards to the open createDwhCompressCriterion hook.
     */
    internal fun provideDwhCompressCriterion(appFeaturesHelper: GarlaVelAppFeaturesHelper): DWHCompressCriterion =
        createDwhCompressCriterion(appFeaturesHelper)

    fun provideLocaleHelper(): LocaleHelper = LocaleHelper.getInstance()


    // In the vertical feed the empty repository is used unless the config allows extra elements there
    internal fun provideExtraElementsRepository(
        verticalFeedCriterion: VerticalFeedCriterion,
        realExtraElementsRepository: Lazy<RealExtraElementsRepository>,
    ): ExtraElementsRepository = if (!verticalFeedCriterion.isEnabled() || FeatureRegistry.config.isExtraElementsInVerticalFeedEnabled()) {
        // Worked cases: with the vertical feed criterion off, the real repository is used whatever
        // the config flag says. With it on and the flag true, the real one is used. With it on and
        // the flag false, a new FakeExtraElementsRepository is used and the Lazy is never
        // resolved.
        realExtraElementsRepository.get()
    } else {
        FakeExtraElementsRepository()
    }

    /**
     * Protected open hook. When the experiment is enabled, all six Lazy arguments are resolved at
     * once to build the real loader. When it is disabled, none of them is resolved and a
     * NoOpFixedPositionContentLoader is returned.
     */
    protected open fun createFixedPositionContentLoader(
        criterion: FixedPositionExperiment,
        api: Lazy<Retrofit>,
        dispatchersProvider: Lazy<CoroutineDispatchers>,
        prefs: Lazy<Preferences>,
        gson: Lazy<Gson>,
        paidSubscriptionCriterion: Lazy<PaidSubscriptionCriterion>,
        authSessionManager: Lazy<AuthSessionManager>,
    ): FixedPositionContentLoader {
        return if (criterion.isExperimentEnabled) {
            // The experiment value is read once here and passed into the loader's constructor.
            val experimentValue = criterion.getExperimentValue()
            FixedPositionContentLoaderImpl(
                experimentValue,
                api.get(),
                dispatchersProvider.get(),
                prefs.get(),
                gson.get(),
                paidSubscriptionCriterion.get(),
                authSessionManager.get()
            )
        } else {
            NoOpFixedPositionContentLoader()
        }
    }

    companion object {

        //region App Level
        @JvmStatic
        fun provideSurveyRepository(surveyCriterion: SurveyCriterion): SurveyRepository =
            if (surveyCriterion.isEnabled()) SurveyRepositoryImpl() else EmptySurveyRepository()

        /**
         * A new IdGenerator is returned under the StoreFactory type on each call.
         */
        @JvmStatic
        fun provideIdGenerator(): StoreFactory = IdGenerator()

        /**
         * This is the lifecycle of ProcessLifecycleOwner, which tracks the whole app process
         * moving between foreground and background, not any single activity.
         */
        @JvmStatic
        fun provideLifecycle(): Lifecycle = provideProcessLifecycleOwner().lifecycle

        fun provideProcessLifecycleOwner(): LifecycleOwner = ProcessLifecycleOwner.get()

        /**
         * Gives the Resources of whatever context is passed, so a configuration change needs a
         * fresh call to be seen.
         */
        @JvmStatic
        fun provideAppResources(context: Context): Resources = context.resources

        /**
         * Wraps the context in a new ContextResourceProvider on each call.
         */
        @JvmStatic
        fun provideAppContextHelper(context: Context): ResourceProvider =
            ContextResourceProvider(context)

        /**
         * Reads the settings through RemoteConfigProvider each time it is called; it returns what
         * the config holds at that moment.
         */
        @JvmStatic
        fun provideAppSettings(): AppSettings = RemoteConfigProvider.config().settingsHolder().settings()
        //endregion


        @JvmStatic
        fun provideCacheStorage(context: Context): Storage = StorageImpl(context)
    }

    protected open fun createAuthTokenProvider(
        application: Application,
        secretKeeper: SecretKeeper,
        installationRepository: InstallationRepository,
    ): AppsFlyerFactory {
        // Default build used by provideSecureTokenRepository; a subclass can override this to
        // return another AppsFlyerFactory.
        return DefaultAppsFlyerFactory(application, secretKeeper, installationRepository)
    }

    protected open fun createDwhCompressCriterion(appFeaturesHelper: GarlaVelAppFeaturesHelper): DWHCompressCriterion = DWHCompressCriterion(appFeaturesHelper)

    protected open fun createMapsRepository(
        mapsPrefsCache: Lazy<MapsPrefsCache>,
        context: Context,
        appFeaturesHelper: GarlaVelAppFeaturesHelper,
        locationManager: Lazy<LocationManager>,
    ): GeoCriterion {
        // Default GeoCriterion build used by provideMapsRepository; the Lazy cache and location
        // manager are passed on unresolved.
        return  GeoCriterion(mapsPrefsCache, context, appFeaturesHelper, locationManager)
    }

    /**
     * A new, separate CacheHolder is made on each call.
     */
    fun provideCacheHolder(): CacheHolder = CacheHolder()

    protected open fun createStoreSafeModeRepository(
        garlaVelAppFeaturesHelper: GarlaVelAppFeaturesHelper,
        storeSafeModeCriterion: StoreSafeModeCriterion,
    ): HideCollectiveCriterion {
        // Default HideCollectiveCriterion build used by provideStoreSafeModeRepository.
        return  HideCollectiveCriterion(garlaVelAppFeaturesHelper, storeSafeModeCriterion)
    }

    /**
     * A fresh ViewModelStore tied to no activity; ViewModels put in it live until clear() is
     * called on that store.
     */
    fun provideLifecycleComponent(): ViewModelStore = ViewModelStore()

    protected open fun createInstallation(
        installationRepository: InstallationRepository,
        deviceIdProvider: Lazy<DeviceIdProvider>,
        privacyController: PrivacyController,
    ): Installation {
        // Default Installation build; the Lazy DeviceIdProvider is passed on unresolved.
        return Installation(installationRepository, deviceIdProvider, privacyController)
    }

    fun provideServerEndpoints(
        prefs: Preferences,
        domainProvider: DomainProvider,
    ): ServerEndpoints {
        // Forwards to createServerEndpoints, which by default builds a ServerEndpointsImpl from
        // the prefs and domain provider.
        return createServerEndpoints(prefs, domainProvider)
    }

    protected open fun createOnboardingFeatureController(onboardingFeatureControllersProvider: OnboardingFeatureControllersProvider): OnboardingFeatureController {
        // Default controller build used by provideOnboardingFeatureController.
        return OnboardingFeatureController(onboardingFeatureControllersProvider)
    }

    protected open fun createAdsPolicyRepository(
        privacyController: PrivacyController,
        repository: RegionPreferences,
    ): RegionManager {
        // Default RegionManager build used by provideAdsPolicyRepository.
        return RegionManager(privacyController, repository)
    }


    protected open fun createServerEndpoints(
        prefs: Preferences,
        domainProvider: DomainProvider,
    ): ServerEndpoints {
        // Default ServerEndpointsImpl build used by provideServerEndpoints; a subclass can return
        // another ServerEndpoints.
        return ServerEndpointsImpl(prefs, domainProvider)
    }

    /**
     * Forwards to createSafeModeCriterion. Unlike the other create methods, that one is protected
     * but not open, so a subclass cannot replace this criterion.
     */
    internal fun provideAppSafeModeCriterionImpl(garlaVelAppFeaturesHelper: GarlaVelAppFeaturesHelper): StoreSafeModeCriterion {
        return createSafeModeCriterion(garlaVelAppFeaturesHelper)
    }

    protected fun createSafeModeCriterion(garlaVelAppFeaturesHelper: GarlaVelAppFeaturesHelper): StoreSafeModeCriterion {
        return StoreSafeModeCriterion(garlaVelAppFeaturesHelper)
    }


    /**
     * A second ContentLoader provider, separate from provideDownloadManager, that builds a
     * CacheContentLoader on the application.
     */
    internal fun provideCacheDownloadManager(application: Application): ContentLoader {
        return CacheContentLoader(application)
    }


    /**
     * A new RatingHelperImpl is made on each call.
     */
    internal fun provideRatingHelper(): RatingHelper {
        return RatingHelperImpl()
    }

    /**
     * Open hook used by provideApplicationHelper; by default it wraps the application in a new
     * ApplicationHelper.
     */
    protected open fun createApplicationHelper(application: Application): ApplicationHelper {
        return ApplicationHelper(application)
    }

    /**
     * A new DefaultFeedStateStorage is made on each call.
     */
    fun provideFeedStateStorage(): FeedStateStorage = DefaultFeedStateStorage()

    fun provideUserSmiledSessionManager(
        userSmiledSessionManagerLazy: Lazy<SmileStoreImpl>,
        fakeUserSmiledManagerLazy: Lazy<NoOpSmileStore>,
        appExperimentsHelper: ExperimentSettings,
    ): SmileStore {
        // The experiment flag is checked when this provider runs. Only the chosen Lazy is resolved
        // with get(), so the other store is never requested.
        return if (appExperimentsHelper.getAskToSmilePeriodicity2().isEnabled()) {
            userSmiledSessionManagerLazy.get()
        } else {
            fakeUserSmiledManagerLazy.get()
        }

    }

    /**
     * A new SimpleAppOpenAdHolder is made when the separated-activity config is enabled, and a
     * NullAppOpenAdHolder otherwise.
     */
    internal fun provideAppOpenPolicy(appOpenSeparatedActivityConfig: AppOpenSeparatedActivityConfig): AppOpenAdHolder =
        if (appOpenSeparatedActivityConfig.isEnabled()) SimpleAppOpenAdHolder()
        else NullAppOpenAdHolder()

    /**
     * A new AdmobInterstitialHolderImpl is made when its separated-activity config is enabled, and
     * an EmptyAdmobInterstitialHolder otherwise.
     */
    internal fun provideAdmobInterstitialPolicy(admobInterstitialSeparatedActivityConfig: AdmobInterstitialSeparatedActivityConfig): AdmobInterstitialHolder =
        if (admobInterstitialSeparatedActivityConfig.isEnabled()) {
            AdmobInterstitialHolderImpl()
        } else {
            EmptyAdmobInterstitialHolder()
        }

    /**
     * A new VerticalFeedCriterion is made on each call; provideFeedPrefetchConfig and
     * provideExtraElementsRepository receive a criterion of this type as a parameter.
     */
    fun provideVerticalFeedCriterion(): VerticalFeedCriterion = VerticalFeedCriterion()

    /**
     * Goes through the open createApplicationHelper hook, so a subclass override changes what this
     * returns.
     */
    fun provideApplicationHelper(application: Application): ApplicationHelper = createApplicationHelper(application)

}
