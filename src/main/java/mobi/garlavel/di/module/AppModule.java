/*
 * Dagger module for app-wide objects of three kinds: platform services taken from the application,
 * process singletons taken from static accessors, and implementations picked at injection time
 * from experiment and feature flags. Most bindings are @Singleton, so their flag check runs once
 * on the first injection and the choice then holds for the process. The unscoped ones, such as the
 * extra elements repository, unread data source and inner stat interval manager, check again on
 * every injection. Several flag-driven choices take Lazy arguments, so the branch that is not
 * chosen never builds its dependencies.
 */
package mobi.garlavel.di.module;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import co.milavia.bricks.ads.headerbidding.logs.IHeaderBiddingLogger;
import co.milavia.bricks.art.bitmap.BitmapDecoder;
import co.milavia.bricks.art.bitmap.recycle.BitmapPoolProvider;
import co.milavia.bricks.extras.os.IntentsMonitor;
import co.milavia.bricks.extras.os.WeakHandler;
import co.milavia.bricks.nets.connection.ConnectivityMonitor;
import co.milavia.bricks.nets.connection.ConnectivityMonitorFactory;
import co.milavia.bricks.rx.Initializer;
import co.milavia.bricks.utils.SdkUtil;

import com.google.gson.Gson;

import dagger.Binds;
import dagger.Lazy;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import mobi.garlavel.R;
import mobi.garlavel.ads.antifraud.di.ProtectiveNetworkModule;
import mobi.garlavel.analytics.inner.InnerStatIntervalManager;
import mobi.garlavel.analytics.inner.InnerStatIntervalManagerFake;
import mobi.garlavel.analytics.inner.InnerStatIntervalManagerReal;
import mobi.garlavel.analytics.logs.ads.AdsInfoWatcher;
import mobi.garlavel.analytics.logs.headerbidding.HeaderBiddingLogger;
import mobi.garlavel.app.GarlaVelApplication;
import mobi.garlavel.app.WebViewConfigurator;
import mobi.garlavel.app.features.criterion.prefetch.DefaultFeedPrefetchConfig;
import mobi.garlavel.app.features.criterion.prefetch.PrefetchConfig;
import mobi.garlavel.app.features.criterion.prefetch.VerticalFeedPrefetchConfig;
import mobi.garlavel.app.features.params.RecyclerPoolAdjustmentParams;
import mobi.garlavel.app.installation.AdvertisingIdClientRxWrapper;
import mobi.garlavel.app.installation.DeviceIdProvider;
import mobi.garlavel.app.installation.Installation;
import mobi.garlavel.app.installation.InstallationRepository;
import mobi.garlavel.app.prefs.DefaultPrefs;
import mobi.garlavel.app.prefs.PermissionPrefs;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.app.start.AppStartupController;
import mobi.garlavel.config.ConfigProvider;
import mobi.garlavel.config.ServerEndpointsImpl;
import mobi.garlavel.di.service.AppServiceLocator;
import mobi.garlavel.extraElements.session.ExtraElementsRepository;
import mobi.garlavel.extraElements.session.FakeExtraElementsRepository;
import mobi.garlavel.extraElements.session.RealExtraElementsRepository;
import mobi.garlavel.gallery.cache.DownloadManager;
import mobi.garlavel.gallery.cache.GalleryContentFetcher;
import mobi.garlavel.gallery.cache.GalleryHttpCallOptionsFactory;
import mobi.garlavel.gallery.cache.IDownloadManager;
import mobi.garlavel.gallery.cache.ThumbContentFetcher;
import mobi.garlavel.gallery.download.IFetcher;
import mobi.garlavel.gallery.items.elements.smile.FakeUserSmiledManager;
import mobi.garlavel.gallery.items.elements.smile.UserSmiledManager;
import mobi.garlavel.gallery.items.elements.smile.UserSmiledSessionManager;
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;
import mobi.garlavel.gallery.unreadprogress.source.FeaturedUnreadDataSource;
import mobi.garlavel.gallery.unreadprogress.source.RecommendedUnreadDataSource;
import mobi.garlavel.gallery.unreadprogress.source.UnreadDataSource;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.inapp.BillingClientFactory;
import mobi.garlavel.inapp.ProdBillingClientFactory;
import mobi.garlavel.international.chooser.IRegionChooser;
import mobi.garlavel.international.chooser.RegionChooser;
import mobi.garlavel.international.manager.RegionManager;
import mobi.garlavel.onboarding.main.OnboardingCriterion;
import mobi.garlavel.onboarding.main.OnboardingScreenControllersProvider;
import mobi.garlavel.orm.dao.CountersDao;
import mobi.garlavel.privacy.AppPrivacyHelper;
import mobi.garlavel.privacy.PrivacyController;
import mobi.garlavel.privacy.gdpr.GdprConsentController;
import mobi.garlavel.privacy.gdpr.IabGdprConsentController;
import mobi.garlavel.profile.wizard.WizardCriterion;
import mobi.garlavel.rest.gson.GsonFactoryKt;
import mobi.garlavel.rest.otherside.YoutubeApiConfig;
import mobi.garlavel.rest.retrofit.ServerEndpoints;
import mobi.garlavel.secretKeeper.SecretKeeper;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.social.auth.WelcomeToastController;
import mobi.garlavel.storage.FilesManipulator;
import mobi.garlavel.storage.ModernFilesManipulator;
import mobi.garlavel.storage.OlderFilesManipulator;
import mobi.garlavel.rest.domain.ChangeDomainManager;
import mobi.garlavel.rest.domain.ChangeDomainObserver;
import mobi.garlavel.inapp.ifn.boost.BoostMemeCriterion2;
import mobi.garlavel.inapp.ifn.boost.InAppBoostMemeCriterion;
import app.analytics.StatsProvider;
import mobi.garlavel.analytics.inner.InnerAnalytic;
import prefs.Preferences;
import coroutines.CoroutineDispatchers;
import mobi.garlavel.gallery_new.fixedPositionContent.FixedPositionContentLoader;
import mobi.garlavel.gallery_new.fixedPositionContent.FixedPositionContentLoaderImpl;
import mobi.garlavel.gallery_new.fixedPositionContent.FixedPositionExperiment;
import mobi.garlavel.gallery_new.fixedPositionContent.NoOpFixedPositionContentLoader;
import mobi.garlavel.rest.retrofit.Retrofit;
import subscription.PaidSubscriptionCriterion;
import app.debugpanel.EventsFilter;

/**
 * Including ProtectiveNetworkModule puts its bindings into any component that installs this
 * module.
 */
@dagger.Module(includes = {ProtectiveNetworkModule.class})
public class AppModule {

    // These strings are @Named qualifier keys. A consumer must use the same constant as the
    // provider, or Dagger treats the request as a different, unbound key.
    public static final String NAME_IS_PORTRAIT = "is_portrait";
    public static final String NAME_IS_TABLET = "is_tablet";
    public static final String NAME_THUMB_CONTENT_FETCHER = "thumb_content_fetcher";
    public static final String NAME_GALLERY_CONTENT_FETCHER = "gallery_content_fetcher";
    public static final String NAME_APPLICATION_LIFECYCLE = "application";
    public static final String NAME_APP_VERSION = "app_version";
    public static final String APP_SING_HASH = "app_sign_hash";
    public static final String TWITTER_INITIALIZER = "twitter_initializer";
    public static final String NAME_BANNER_HEADER_BIDDING_LOGGER = "banner_header_bidding_logger";
    public static final String NAME_INTERSTITIAL_HEADER_BIDDING_LOGGER = "interstitial_header_bidding_logger";
    public static final String NAME_NATIVE_HEADER_BIDDING_LOGGER = "native_header_bidding_logger";

    // These are @Binds aliases. GarlaVelApplication is handed out for both Application and Context
    // requests, so both resolve to the same object.
    @dagger.Module
    public abstract class Bindings {

        @Binds
        public abstract Application bindApplication(GarlaVelApplication garlaVelApplication);

        @Binds
        public abstract Context bindContext(GarlaVelApplication garlaVelApplication);

        /**
         * Alias: every IDownloadManager request gets the DownloadManager from that type's own
         * binding, with its scope.
         */
        @Binds
        public abstract IDownloadManager bindIDownloadManager(DownloadManager manager);

        /**
         * Alias: ChangeDomainObserver requests receive the ChangeDomainManager binding.
         */
        @Binds
        public abstract ChangeDomainObserver bindChangeDomainObserver(ChangeDomainManager manager);

        /**
         * Alias: InAppBoostMemeCriterion requests receive BoostMemeCriterion2.
         */
        @Binds
        public abstract InAppBoostMemeCriterion bindInAppBoostMemeCriterion(BoostMemeCriterion2 criterion);

        /**
         * Alias: StatsProvider requests receive InnerAnalytic.
         */
        @Binds
        public abstract StatsProvider bindStatsProvider(InnerAnalytic innerAnalytic);
    }

    @Provides
    @Named(NAME_APPLICATION_LIFECYCLE)
    public static Lifecycle provideProcessLifecycle() {
        // Calls the owner method directly instead of injecting it. The two bindings share a
        // qualifier name but differ by type, so they do not clash.
        return provideProcessLifecycleOwner().getLifecycle();
    }

    @Provides
    @Named(NAME_APPLICATION_LIFECYCLE)
    public static LifecycleOwner provideProcessLifecycleOwner() {
        // ProcessLifecycleOwner.get() returns the single process-wide owner, so this binding hands
        // out the same object even though it is unscoped.
        return ProcessLifecycleOwner.get();
    }

    @Provides
    public static Resources provideResources(Context context) {
        // Unscoped. Each injection reads the resources of the injected Context, which the Bindings
        // alias makes the application.
        return context.getResources();
    }

    @Provides
    @Singleton
    public WeakHandler provideWeakHandler() {
        // One handler tied to the main Looper for the whole process.
        return new WeakHandler(Looper.getMainLooper());
    }

    @Provides
    @Singleton
    public final ConnectivityMonitor provideConnectivityMonitor(Context context, ConnectivityManager connectivityManager, Lazy<TelephonyManager> telephonyManagerLazy) {
        // TelephonyManager arrives as a Lazy, so it is not resolved unless something calls get()
        // on it.
        return ConnectivityMonitorFactory.getConnectivityMonitor(context, connectivityManager, telephonyManagerLazy);
    }

    @Provides
    @Singleton
    public Handler provideHandler(WeakHandler weakHandler) {
        // Handler requests get the same WeakHandler singleton as direct WeakHandler requests, so
        // both share one main-Looper handler.
        return weakHandler;
    }

    @Provides
    @Singleton
    public final WebViewConfigurator provideWebViewConfigurator() {
        return WebViewConfigurator.Companion.get();
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        // One Gson for the process. The fixed position loader below also receives it, through a
        // Lazy.
        return GsonFactoryKt.createGson();
    }

    @Provides
    @Named(NAME_IS_PORTRAIT)
    public boolean provideIsPortrait(Context context) {
        // Unscoped, so each injection reads the boolean resource again with the configuration in
        // effect at that moment. The same holds for the tablet flag below.
        return context.getResources().getBoolean(R.bool.isPortrait);
    }

    @Provides
    @Named(NAME_IS_TABLET)
    public boolean provideIsTablet(Context context) {
        return context.getResources().getBoolean(R.bool.isTablet);
    }

    @Provides
    @Singleton
    public final FilesManipulator provideFilesManipulator(Context context) {
        // Picked once per process: ModernFilesManipulator, which needs the context, when
        // SdkUtil.geQ() is true, otherwise OlderFilesManipulator, which takes no arguments.
        return SdkUtil.geQ() ? new ModernFilesManipulator(context) : new OlderFilesManipulator();
    }

    @Provides
    @Named(NAME_THUMB_CONTENT_FETCHER)
    @Singleton
    public IFetcher provideThumbContentFetcher(IDownloadManager downloadManager, BitmapDecoder bitmapDecoder) {
        // This fetcher and the gallery fetcher below share the IDownloadManager and BitmapDecoder
        // singletons. The @Named key decides which one a consumer receives.
        return new ThumbContentFetcher(downloadManager, bitmapDecoder);
    }

    @Provides
    @Named(NAME_GALLERY_CONTENT_FETCHER)
    @Singleton
    public IFetcher provideGalleryContentFetcher(IDownloadManager downloadManager, GalleryHttpCallOptionsFactory galleryHttpCallOptionsFactory, BitmapDecoder bitmapDecoder) {
        // Differs from the thumb fetcher only in also taking a GalleryHttpCallOptionsFactory.
        return new GalleryContentFetcher(downloadManager, galleryHttpCallOptionsFactory, bitmapDecoder);
    }

    @Provides
    @Singleton
    public final Installation provideInstallation(Context context, InstallationRepository installationRepository, AdvertisingIdClientRxWrapper advertisingIdClientRxWrapper, DeviceIdProvider deviceIdProvider) {
        // Delegates to the overridable createInstallation. The singleton scope holds whatever
        // object that method returns.
        return createInstallation(context, installationRepository, advertisingIdClientRxWrapper, deviceIdProvider);
    }

    @Provides
    @Singleton
    public final BitmapPoolProvider provideBitmapPoolProvider() {
        return BitmapPoolProvider.INSTANCE;
    }

    @Provides
    @Singleton
    public final AppServiceLocator provideAppServiceLocator(GarlaVelApplication garlaVelApplication) {
        // The locator belongs to the application. The singleton scope keeps whatever object
        // getAppServiceLocator returns on first use.
        return garlaVelApplication.getAppServiceLocator();
    }

    @Provides
    @Singleton
    public BitmapDecoder provideBitmapDecoder() {
        return BitmapDecoder.get();
    }

    @Provides
    @Singleton
    public final BillingClientFactory provideBillingClientFactory() {
        return createBillingClientFactory();
    }

    @Provides
    public final AppStartupController provideGarlaVelStartupController(GarlaVelApplication garlaVelApplication) {
        // Unscoped and read straight from the field, so each injection sees the field's value at
        // that moment.
        return garlaVelApplication.mAppStartupController;
    }

    @Provides
    @Singleton
    public final WelcomeToastController provideWelcomeToastController(Application application) {
        return createWelcomeToastController(application);
    }

    @Provides
    @Singleton
    public final YoutubeApiConfig provideYoutubeApiConfig() {
        return createYoutubeApiConfig();
    }

    @Provides
    @Singleton
    public final WizardCriterion provideWizardCriterion(AuthSessionManager authSessionManager, Prefs prefs, GarlaVelAppExperimentsHelper garlaVelAppExperimentsHelper) {
        return createWizardCriterion(authSessionManager, prefs, garlaVelAppExperimentsHelper);
    }

    @Provides
    @Singleton
    public final OnboardingCriterion provideOnboardingCriterion(OnboardingScreenControllersProvider screensProvider) {
        return createOnboardingCriterion(screensProvider);
    }

    @Provides
    @Singleton
    public final RegionManager provideRegionManager(PrivacyController privacyController, Prefs prefs) {
        return createRegionManager(privacyController, prefs);
    }

    @Provides
    @Singleton
    public IRegionChooser provideRegionChooser(Lazy<RegionChooser> regionChooser) {
        // The Lazy is resolved at once. The concrete RegionChooser binding is cached and handed
        // out as IRegionChooser.
        return regionChooser.get();
    }

    @Provides
    public final VerticalFeedCriterion provideVerticalFeedCriterion(GarlaVelAppExperimentsHelper experimentsHelper) {
        // Unscoped, so each VerticalFeedCriterion request builds a new object through
        // createVerticalFeedCriterion.
        return createVerticalFeedCriterion(experimentsHelper);
    }

    @Provides
    @Singleton
    public final UserSmiledManager provideUserSmiledManager(Lazy<UserSmiledSessionManager> smiledSessionManager,
                                                            Lazy<FakeUserSmiledManager> fakeUserSmiledManager,
                                                            GarlaVelAppExperimentsHelper experimentsHelper) {
        // Only the chosen manager is built. For example, if isAskToSmileDisabledBySmileInSession()
        // returns true the session manager is used and FakeUserSmiledManager is never created. The
        // singleton keeps this choice even if the experiment later changes.
        return experimentsHelper.getAskToSmilePeriodicity().isAskToSmileDisabledBySmileInSession() ?
                smiledSessionManager.get() : fakeUserSmiledManager.get();
    }

    @Provides
    public final ExtraElementsRepository provideExtraElementsRepository(VerticalFeedCriterion criterion, Lazy<RealExtraElementsRepository> realExtraElementsRepositoryLazy) {
        // Vertical feed enabled gives a new FakeExtraElementsRepository on each injection, and the
        // real repository is never resolved. Disabled gives the real one from its Lazy.
        return (criterion.isVerticalFeedEnabled()) ? new FakeExtraElementsRepository() : realExtraElementsRepositoryLazy.get();
    }

    @Provides
    public final InnerStatIntervalManager provideInnerStatIntervalManager(Lazy<InnerStatIntervalManagerReal> innerStatIntervalManagerReal,
                                                                          GarlaVelAppFeaturesHelper featuresHelper) {
        // With analytics stats params enabled the real manager comes from its Lazy. Otherwise each
        // injection gets a new InnerStatIntervalManagerFake.
        return featuresHelper.getAnalyticsStatsParams().isEnabled() ? innerStatIntervalManagerReal.get() : new InnerStatIntervalManagerFake();
    }

    @Provides
    @Singleton
    public final GdprConsentController provideGdprConsentController(IabGdprConsentController iabGdprConsentController) {
        // Every GdprConsentController request receives the IabGdprConsentController binding.
        return iabGdprConsentController;
    }

    @Provides
    public PrivacyController providePrivacyController() {
        // Unscoped: AppPrivacyHelper is asked again on every injection.
        return AppPrivacyHelper.getPrivacyController();
    }

    @Provides
    @Singleton
    public final ServerEndpoints provideServerEndpoints() {
        return createServerEndpoints();
    }

    // Each create method backs a final @Provides method above. Overriding one in a subclass
    // changes what that binding returns, while the binding's scope still applies.
    protected WelcomeToastController createWelcomeToastController(Application application) {
        return new WelcomeToastController(application);
    }

    protected YoutubeApiConfig createYoutubeApiConfig() {
        return new YoutubeApiConfig();
    }

    protected WizardCriterion createWizardCriterion(AuthSessionManager authSessionManager, Prefs prefs, GarlaVelAppExperimentsHelper garlaVelAppExperimentsHelper) {
        return new WizardCriterion(authSessionManager, prefs, garlaVelAppExperimentsHelper);
    }

    protected OnboardingCriterion createOnboardingCriterion(OnboardingScreenControllersProvider screensProvider) {
        return new OnboardingCriterion(screensProvider);
    }

    protected RegionManager createRegionManager(PrivacyController privacyController, Prefs prefs) {
        return new RegionManager(privacyController, prefs);
    }

    protected VerticalFeedCriterion createVerticalFeedCriterion(GarlaVelAppExperimentsHelper experimentsHelper) {
        return new VerticalFeedCriterion(experimentsHelper);
    }

    protected ServerEndpoints createServerEndpoints() {
        return new ServerEndpointsImpl();
    }

    protected Installation createInstallation(Context context, InstallationRepository installationRepository, AdvertisingIdClientRxWrapper advertisingIdClientRxWrapper,
                                              DeviceIdProvider deviceIdProvider) {
        return new Installation(context, installationRepository, advertisingIdClientRxWrapper, deviceIdProvider);
    }

    protected BillingClientFactory createBillingClientFactory() {
        return new ProdBillingClientFactory();
    }

    @Provides
    @Singleton
    public IntentsMonitor provideIntentsMonitor() {
        return IntentsMonitor.getInstance();
    }

    @Provides
    @Named(APP_SING_HASH)
    @Singleton
    public final String provideAppSingHash() {
        // Fixed string handed out under the APP_SING_HASH qualifier.
        return "8E16F4751388194DA1F7F5FEAFEA5E86AD0424CC394E61F78B87DD328FDEBEBD";
    }

    @Provides
    @Named(NAME_APP_VERSION)
    @Singleton
    public int provideAppVersion() {
        // Fixed int handed out under the NAME_APP_VERSION qualifier.
        return 1120077;
    }

    @Provides
    @Singleton
    public Prefs providePrefs() {
        // Prefs.instance() is read on first injection and that object is kept.
        return Prefs.instance();
    }

    @Provides
    public Preferences provideAppPreferences() {
        // Unscoped: every request calls Preferences.instance() again. EventsFilter and the fixed
        // position loader receive this binding.
        return Preferences.instance();
    }

    /**
     * One filter for the app, registered on the process lifecycle so it loads and saves itself.
     */
    @Provides
    @Singleton
    public EventsFilter provideEventsFilter(@Named(NAME_APPLICATION_LIFECYCLE) Lifecycle lifecycle, Preferences preferences) {
        EventsFilter eventsFilter = new EventsFilter(lifecycle, preferences);
        // Registration happens before the object is returned, so no consumer ever sees an
        // unregistered filter. Because of the singleton scope it registers only once.
        eventsFilter.register();
        return eventsFilter;
    }

    /**
     * One loader for the app: the startup refreshes it and the featured feed filters through it.
     * With the experiment off nothing is loaded.
     */
    @Provides
    @Singleton
    public FixedPositionContentLoader provideFixedPositionContentLoader(
            FixedPositionExperiment criterion,
            Lazy<Retrofit> api,
            Lazy<CoroutineDispatchers> dispatchersProvider,
            Lazy<Preferences> prefs,
            Lazy<Gson> gson,
            Lazy<PaidSubscriptionCriterion> paidSubscriptionCriterion,
            Lazy<AuthSessionManager> authSessionManager) {
        // All six dependencies are Lazy, so when this check fails none of them is resolved.
        if (criterion.isExperimentEnabled()) {
            // getExperimentValue() is read only here, so the loader keeps the value from the first
            // injection for the life of the process.
            return new FixedPositionContentLoaderImpl(criterion.getExperimentValue(), api.get(), dispatchersProvider.get(),
                    prefs.get(), gson.get(), paidSubscriptionCriterion.get(), authSessionManager.get());
        }
        return new NoOpFixedPositionContentLoader();
    }

    @Provides
    @Singleton
    public DefaultPrefs provideDefaultPrefs() {
        return DefaultPrefs.Companion.getINSTANCE();
    }

    @Provides
    @Named(TWITTER_INITIALIZER)
    @Singleton
    public final Initializer provideTwitterInitializer(Application application, SecretKeeper secretKeeper) {
        // The current config is read at first injection. A later config change does not replace
        // this singleton initializer.
        return ConfigProvider.getCurrentConfig().getAds().getInitializers().twitterInitializer(application, secretKeeper);
    }

    @Provides
    public final UnreadDataSource provideUnreadDataSource(RecommendedFeedCriterion feedCriterion, Lazy<CountersDao> countersDao) {
        // Unscoped. With the recommended feed enabled, CountersDao is resolved and passed in.
        // Otherwise a FeaturedUnreadDataSource is built and the DAO is never touched.
        if (feedCriterion.isRecommendedFeedEnabled()) {
            return new RecommendedUnreadDataSource(countersDao.get());
        }
        return new FeaturedUnreadDataSource();
    }

    @Provides
    @Named(NAME_NATIVE_HEADER_BIDDING_LOGGER)
    @Singleton
    public IHeaderBiddingLogger provideNativeHeaderBiddingLogger(AdsInfoWatcher adsInfoWatcher) {
        // The three header bidding loggers share one AdsInfoWatcher and differ only in their Type,
        // NATIVE, BANNER or INTERSTITIAL.
        return new HeaderBiddingLogger(adsInfoWatcher, IHeaderBiddingLogger.Type.NATIVE);
    }

    @Provides
    @Named(NAME_BANNER_HEADER_BIDDING_LOGGER)
    @Singleton
    public IHeaderBiddingLogger provideBannerHeaderBiddingLogger(AdsInfoWatcher adsInfoWatcher) {
        return new HeaderBiddingLogger(adsInfoWatcher, IHeaderBiddingLogger.Type.BANNER);
    }

    @Provides
    @Named(NAME_INTERSTITIAL_HEADER_BIDDING_LOGGER)
    @Singleton
    public IHeaderBiddingLogger provideInterstitialHeaderBiddingLogger(AdsInfoWatcher adsInfoWatcher) {
        return new HeaderBiddingLogger(adsInfoWatcher, IHeaderBiddingLogger.Type.INTERSTITIAL);
    }

    @Provides
    public RecyclerPoolAdjustmentParams provideRecyclerPoolParams(GarlaVelAppFeaturesHelper garlaVelAppFeaturesHelper) {
        // Unscoped, so each injection fetches the params from the features helper again.
        return garlaVelAppFeaturesHelper.getRecyclerPoolAdjustmentParams();
    }

    @Provides
    @Singleton
    public PermissionPrefs providePermissionPrefs() {
        return PermissionPrefs.Companion.getINSTANCE();
    }

    @Provides
    @Singleton
    public PrefetchConfig providePrefetchCriterion(VerticalFeedCriterion verticalFeedCriterion, GarlaVelAppFeaturesHelper appFeaturesHelper) {
        // Checks the V2 flag, not isVerticalFeedEnabled. True gives VerticalFeedPrefetchConfig,
        // false gives DefaultFeedPrefetchConfig, and the singleton fixes the choice on first use.
        return verticalFeedCriterion.isVerticalFeedV2Enabled() ?
                new VerticalFeedPrefetchConfig(appFeaturesHelper) :
                new DefaultFeedPrefetchConfig(appFeaturesHelper);
    }
}
