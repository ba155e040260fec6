/*
 * Supplies FeaturesSwapStartup.Init objects for Dagger. get() resolves the settings facade and the
 * SplashTimeoutProvider from two providers and passes them to newInstance, which calls the Init
 * constructor, so each call yields a new Init.
 */
package mobi.garlavel.app.start.regular;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade;
import mobi.garlavel.splash.SplashTimeoutProvider;

@DaggerGenerated
public final class FeaturesSwapStartup_Init_Factory implements Factory<FeaturesSwapStartup.Init> {
    private final Provider<AppSettingsManagerFacade> appSettingsManagerFacadeProvider;
    /**
     * A javax.inject.Provider whose value is itself a SplashTimeoutProvider. get() unwraps it, so
     * Init receives the object, not this field.
     */
    private final Provider<SplashTimeoutProvider> splashTimeoutProvider;

    public FeaturesSwapStartup_Init_Factory(Provider<AppSettingsManagerFacade> appSettingsManagerFacadeProvider,
                                            Provider<SplashTimeoutProvider> splashTimeoutProvider) {
        this.appSettingsManagerFacadeProvider = appSettingsManagerFacadeProvider;
        this.splashTimeoutProvider = splashTimeoutProvider;
    }

    @Override
    public FeaturesSwapStartup.Init get() {
        return newInstance(appSettingsManagerFacadeProvider.get(), splashTimeoutProvider.get());
    }

    public static FeaturesSwapStartup_Init_Factory create(Provider<AppSettingsManagerFacade> appSettingsManagerFacadeProvider,
                                                          Provider<SplashTimeoutProvider> splashTimeoutProvider) {
        return new FeaturesSwapStartup_Init_Factory(appSettingsManagerFacadeProvider, splashTimeoutProvider);
    }

    /**
     * Usable without Dagger; splashTimeoutProvider1 takes the already-resolved
     * SplashTimeoutProvider object.
     */
    public static FeaturesSwapStartup.Init newInstance(AppSettingsManagerFacade appSettingsManagerFacade,
                                                       SplashTimeoutProvider splashTimeoutProvider1) {
        return new FeaturesSwapStartup.Init(appSettingsManagerFacade, splashTimeoutProvider1);
    }
}
