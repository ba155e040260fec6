/*
 * Builds ExperimentsSwapStartup.Init objects for Dagger from four providers. get() resolves the
 * settings facade, the UnknownABExperimentsManager, the SplashTimeoutProvider object and the
 * experiments helper, then passes them to newInstance, which calls the Init constructor. create()
 * constructs the factory from the same providers. The factory keeps no instances, so each get()
 * yields a new Init. The splash timeout object may be shared with FeaturesSwapStartup.Init,
 * depending on how its provider is scoped.
 */
package mobi.garlavel.app.start.regular;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.app.settings.analytics.unknown.UnknownABExperimentsManager;
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade;
import mobi.garlavel.splash.SplashTimeoutProvider;

@DaggerGenerated
public final class ExperimentsSwapStartup_Init_Factory implements Factory<ExperimentsSwapStartup.Init> {
    private final Provider<AppSettingsManagerFacade> appSettingsManagerFacadeProvider;
    private final Provider<UnknownABExperimentsManager> unknownABExperimentsManagerProvider;
    /**
     * Despite the name, this field is the Dagger Provider of a SplashTimeoutProvider; get() calls
     * it to obtain the SplashTimeoutProvider object itself.
     */
    private final Provider<SplashTimeoutProvider> splashTimeoutProvider;
    private final Provider<GarlaVelAppExperimentsHelper> appExperimentsHelperProvider;

    public ExperimentsSwapStartup_Init_Factory(Provider<AppSettingsManagerFacade> appSettingsManagerFacadeProvider,
                                               Provider<UnknownABExperimentsManager> unknownABExperimentsManagerProvider,
                                               Provider<SplashTimeoutProvider> splashTimeoutProvider,
                                               Provider<GarlaVelAppExperimentsHelper> appExperimentsHelperProvider) {
        this.appSettingsManagerFacadeProvider = appSettingsManagerFacadeProvider;
        this.unknownABExperimentsManagerProvider = unknownABExperimentsManagerProvider;
        this.splashTimeoutProvider = splashTimeoutProvider;
        this.appExperimentsHelperProvider = appExperimentsHelperProvider;
    }

    @Override
    public ExperimentsSwapStartup.Init get() {
        // All four are resolved eagerly and in parameter order. A throwing provider stops the call
        // before Init exists, and the providers after it are not called.
        return newInstance(appSettingsManagerFacadeProvider.get(), unknownABExperimentsManagerProvider.get(), splashTimeoutProvider.get(), appExperimentsHelperProvider.get());
    }

    public static ExperimentsSwapStartup_Init_Factory create(Provider<AppSettingsManagerFacade> appSettingsManagerFacadeProvider,
                                                             Provider<UnknownABExperimentsManager> unknownABExperimentsManagerProvider,
                                                             Provider<SplashTimeoutProvider> splashTimeoutProvider,
                                                             Provider<GarlaVelAppExperimentsHelper> appExperimentsHelperProvider) {
        return new ExperimentsSwapStartup_Init_Factory(appSettingsManagerFacadeProvider, unknownABExperimentsManagerProvider, splashTimeoutProvider, appExperimentsHelperProvider);
    }

    /**
     * Needs no Dagger graph, so tests can pass plain objects. Here splashTimeoutProvider1 is a
     * SplashTimeoutProvider instance, not a javax.inject.Provider like the field of similar name.
     */
    public static ExperimentsSwapStartup.Init newInstance(AppSettingsManagerFacade appSettingsManagerFacade,
                                                          UnknownABExperimentsManager unknownABExperimentsManager,
                                                          SplashTimeoutProvider splashTimeoutProvider1,
                                                          GarlaVelAppExperimentsHelper appExperimentsHelper) {
        return new ExperimentsSwapStartup.Init(appSettingsManagerFacade, unknownABExperimentsManager, splashTimeoutProvider1, appExperimentsHelper);
    }
}
