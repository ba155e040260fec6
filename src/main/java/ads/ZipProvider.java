/*
 * Builds ZipCodeStore through AppModule.provideZip from a PagerManager and RegionPreferences.
 */
package ads;

import pager.PagerManager;
import app.region.RegionPreferences;
import zip.ZipCodeStore;

public final class ZipProvider implements dagger.internal.Factory<ZipCodeStore> {
    private final AppModule module;
    /**
     * Takes the same PagerManager type that PagerProvider produces, and it is called on each
     * get().
     */
    private final javax.inject.Provider<PagerManager> pageProvider;
    private final javax.inject.Provider<RegionPreferences> prefsProvider;

    public ZipProvider(AppModule module, javax.inject.Provider<PagerManager> pageProvider, javax.inject.Provider<RegionPreferences> prefsProvider) {
        this.module = module;
        this.pageProvider = pageProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public ZipCodeStore get() {
        // PagerManager is resolved before RegionPreferences, both eagerly. A failure in the first
        // skips the second.
        return provideZip(module, pageProvider.get(), prefsProvider.get());
    }

    public static ZipProvider create(AppModule module, javax.inject.Provider<PagerManager> pageProvider, javax.inject.Provider<RegionPreferences> prefsProvider) {
        return new ZipProvider(module, pageProvider, prefsProvider);
    }


    public static ZipCodeStore provideZip(AppModule module, PagerManager page, RegionPreferences prefs) {
        // A null store from AppModule raises NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideZip(page, prefs));
    }
}
