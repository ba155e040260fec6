/*
 * Produces PagerManager: get() resolves Preferences and then AppInfo and passes both to
 * AppModule.providePager. PagerManager is also an input type of ZipProvider.
 */
package ads;

import appinfo.AppInfo;
import pager.PagerManager;
import prefs.Preferences;

public final class PagerProvider implements dagger.internal.Factory<PagerManager> {
    private final AppModule module;
    private final javax.inject.Provider<Preferences> preferencesProvider;
    private final javax.inject.Provider<AppInfo> appInfoProvider;

    public PagerProvider(AppModule module, javax.inject.Provider<Preferences> preferencesProvider, javax.inject.Provider<AppInfo> appInfoProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
        this.appInfoProvider = appInfoProvider;
    }

    @Override
    public PagerManager get() {
        // Both inputs are resolved eagerly on every call. A failure in Preferences skips AppInfo.
        return providePager(module, preferencesProvider.get(), appInfoProvider.get());
    }

    public static PagerProvider create(AppModule module, javax.inject.Provider<Preferences> preferencesProvider, javax.inject.Provider<AppInfo> appInfoProvider) {
        return new PagerProvider(module, preferencesProvider, appInfoProvider);
    }


    public static PagerManager providePager(AppModule module, Preferences preferences, AppInfo appInfo) {
        // A null manager from AppModule raises NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePager(preferences, appInfo));
    }
}
