/*
 * Produces CommonManagersStartup.Init objects for Dagger from twelve providers. get() resolves all
 * twelve in field order and passes them to newInstance, the only place this class calls the Init
 * constructor. create() is the static way to build the factory, and newInstance lets callers build
 * an Init from objects they already hold. The factory stores providers and keeps no instances, so
 * every get() returns a new Init, although scoped dependencies inside it may be shared.
 */
package mobi.garlavel.app.start.regular;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.app.ads.AdLimitTrackingController;
import mobi.garlavel.app.controllers.BitmapPoolMemoryController;
import mobi.garlavel.app.installation.AppInstallationManager;
import mobi.garlavel.app.stability.GarlaVelExceptionHandler;
import mobi.garlavel.app.start.MopubInitializerWrapper;
import mobi.garlavel.privacy.ccpa.CcpaConsentWatcher;
import mobi.garlavel.privacy.gdpr.GdprConsentController;
import mobi.garlavel.push.register.PushRegisterManager;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.social.auth.WelcomeToastController;
import mobi.garlavel.splash.GetRegionController;
import mobi.garlavel.util.ActivityLifecycleReporter;

@DaggerGenerated
public final class CommonManagersStartup_Init_Factory implements Factory<CommonManagersStartup.Init> {
    /**
     * Every field holds a provider rather than an instance, so building this factory creates none
     * of the twelve dependencies; they are created only inside get().
     */
    private final Provider<AuthSessionManager> authSessionManagerProvider;
    private final Provider<PushRegisterManager> pushRegisterManagerProvider;
    /**
     * This provider yields GarlaVelExceptionHandler. Its constructor installs nothing; the handler
     * is installed only when setup() is called on it.
     */
    private final Provider<GarlaVelExceptionHandler> exceptionHandlerProvider;
    private final Provider<ActivityLifecycleReporter> activityLifecycleReporterProvider;
    private final Provider<WelcomeToastController> welcomeToastControllerProvider;
    private final Provider<GdprConsentController> gdprConsentControllerProvider;
    private final Provider<CcpaConsentWatcher> ccpaConsentWatcherProvider;
    private final Provider<AppInstallationManager> appInstallationManagerProvider;
    private final Provider<AdLimitTrackingController> adLimitTrackingControllerProvider;
    private final Provider<GetRegionController> getRegionControllerProvider;
    private final Provider<BitmapPoolMemoryController> bitmapPoolMemoryControllerProvider;
    private final Provider<MopubInitializerWrapper> mopubInitializerWrapperProvider;

    /**
     * The constructor only stores the twelve providers and calls none of them. Building the
     * factory therefore cannot fail because some dependency fails to construct.
     */
    public CommonManagersStartup_Init_Factory(Provider<AuthSessionManager> authSessionManagerProvider,
                                              Provider<PushRegisterManager> pushRegisterManagerProvider,
                                              Provider<GarlaVelExceptionHandler> exceptionHandlerProvider,
                                              Provider<ActivityLifecycleReporter> activityLifecycleReporterProvider,
                                              Provider<WelcomeToastController> welcomeToastControllerProvider,
                                              Provider<GdprConsentController> gdprConsentControllerProvider,
                                              Provider<CcpaConsentWatcher> ccpaConsentWatcherProvider,
                                              Provider<AppInstallationManager> appInstallationManagerProvider,
                                              Provider<AdLimitTrackingController> adLimitTrackingControllerProvider,
                                              Provider<GetRegionController> getRegionControllerProvider,
                                              Provider<BitmapPoolMemoryController> bitmapPoolMemoryControllerProvider,
                                              Provider<MopubInitializerWrapper> mopubInitializerWrapperProvider) {
        this.authSessionManagerProvider = authSessionManagerProvider;
        this.pushRegisterManagerProvider = pushRegisterManagerProvider;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
        this.activityLifecycleReporterProvider = activityLifecycleReporterProvider;
        this.welcomeToastControllerProvider = welcomeToastControllerProvider;
        this.gdprConsentControllerProvider = gdprConsentControllerProvider;
        this.ccpaConsentWatcherProvider = ccpaConsentWatcherProvider;
        this.appInstallationManagerProvider = appInstallationManagerProvider;
        this.adLimitTrackingControllerProvider = adLimitTrackingControllerProvider;
        this.getRegionControllerProvider = getRegionControllerProvider;
        this.bitmapPoolMemoryControllerProvider = bitmapPoolMemoryControllerProvider;
        this.mopubInitializerWrapperProvider = mopubInitializerWrapperProvider;
    }

    @Override
    public CommonManagersStartup.Init get() {
        // Each provider is asked once per call, left to right. For example, if the seventh
        // provider (CcpaConsentWatcher) throws, the first six objects have already been created,
        // the remaining five providers are never called, and no Init is returned.
        // GarlaVelExceptionHandler is annotated @Singleton, so when the component carries that
        // scope, repeated get() calls hand the same handler to each Init.
        return newInstance(authSessionManagerProvider.get(), pushRegisterManagerProvider.get(), exceptionHandlerProvider.get(), activityLifecycleReporterProvider.get(), welcomeToastControllerProvider.get(), gdprConsentControllerProvider.get(), ccpaConsentWatcherProvider.get(), appInstallationManagerProvider.get(), adLimitTrackingControllerProvider.get(), getRegionControllerProvider.get(), bitmapPoolMemoryControllerProvider.get(), mopubInitializerWrapperProvider.get());
    }

    /**
     * Static creator the component code can call to obtain the factory. It returns a new factory
     * on each call, so callers who want one shared factory must keep the result.
     */
    public static CommonManagersStartup_Init_Factory create(Provider<AuthSessionManager> authSessionManagerProvider,
                                                            Provider<PushRegisterManager> pushRegisterManagerProvider,
                                                            Provider<GarlaVelExceptionHandler> exceptionHandlerProvider,
                                                            Provider<ActivityLifecycleReporter> activityLifecycleReporterProvider,
                                                            Provider<WelcomeToastController> welcomeToastControllerProvider,
                                                            Provider<GdprConsentController> gdprConsentControllerProvider,
                                                            Provider<CcpaConsentWatcher> ccpaConsentWatcherProvider,
                                                            Provider<AppInstallationManager> appInstallationManagerProvider,
                                                            Provider<AdLimitTrackingController> adLimitTrackingControllerProvider,
                                                            Provider<GetRegionController> getRegionControllerProvider,
                                                            Provider<BitmapPoolMemoryController> bitmapPoolMemoryControllerProvider,
                                                            Provider<MopubInitializerWrapper> mopubInitializerWrapperProvider) {
        return new CommonManagersStartup_Init_Factory(authSessionManagerProvider, pushRegisterManagerProvider, exceptionHandlerProvider, activityLifecycleReporterProvider, welcomeToastControllerProvider, gdprConsentControllerProvider, ccpaConsentWatcherProvider, appInstallationManagerProvider, adLimitTrackingControllerProvider, getRegionControllerProvider, bitmapPoolMemoryControllerProvider, mopubInitializerWrapperProvider);
    }

    /**
     * Parameters follow the Init constructor's order. All twelve types differ, so a swapped pair
     * here or in get() fails to compile instead of passing a wrong object. Without providers, this
     * method also lets tests build an Init from plain or mock objects.
     */
    public static CommonManagersStartup.Init newInstance(AuthSessionManager authSessionManager,
                                                         PushRegisterManager pushRegisterManager,
                                                         GarlaVelExceptionHandler exceptionHandler,
                                                         ActivityLifecycleReporter activityLifecycleReporter,
                                                         WelcomeToastController welcomeToastController,
                                                         GdprConsentController gdprConsentController,
                                                         CcpaConsentWatcher ccpaConsentWatcher,
                                                         AppInstallationManager appInstallationManager,
                                                         AdLimitTrackingController adLimitTrackingController,
                                                         GetRegionController getRegionController,
                                                         BitmapPoolMemoryController bitmapPoolMemoryController,
                                                         MopubInitializerWrapper mopubInitializerWrapper) {
        // Init receives every dependency already resolved, none wrapped in Lazy, so each of the
        // twelve objects exists before Init's constructor runs.
        return new CommonManagersStartup.Init(authSessionManager, pushRegisterManager, exceptionHandler, activityLifecycleReporter, welcomeToastController, gdprConsentController, ccpaConsentWatcher, appInstallationManager, adLimitTrackingController, getRegionController, bitmapPoolMemoryController, mopubInitializerWrapper);
    }
}
