/*
 * Assembles the ContentMenuController in PresentationModule from a menu items provider, filter,
 * tracker and listener, the profile update helper and the app info provider. All six are fetched
 * from their providers each time get() runs, so building the controller always requests every
 * collaborator, even ones the controller may not use. The factory holds no state of its own.
 */
package ads;

import appinfo.AppInfoProvider;
import contentmenu.ContentMenuController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import menuitems.MenuItemsFilter;
import menuitems.MenuItemsListener;
import menuitems.MenuItemsProvider;
import menuitems.MenuItemsTracker;
import mobi.garlavel.profile.ProfileUpdateHelper;

public final class ContentMenuControllerFactory implements Factory<ContentMenuController> {
    private final PresentationModule module;
    /**
     * A javax.inject.Provider whose get() yields a MenuItemsProvider; appInfoProvider likewise
     * yields an AppInfoProvider.
     */
    private final javax.inject.Provider<MenuItemsProvider> menuItemsProvider;
    private final javax.inject.Provider<MenuItemsFilter> menuItemsFilterProvider;
    private final javax.inject.Provider<MenuItemsTracker> menuItemsTrackerProvider;
    private final javax.inject.Provider<MenuItemsListener> menuItemsListenerProvider;
    private final javax.inject.Provider<ProfileUpdateHelper> profileUpdateHelperProvider;
    private final javax.inject.Provider<AppInfoProvider> appInfoProvider;

    /**
     * Only stores the providers; none is called until get().
     */
    public ContentMenuControllerFactory(PresentationModule module, javax.inject.Provider<MenuItemsProvider> menuItemsProvider, javax.inject.Provider<MenuItemsFilter> menuItemsFilterProvider, javax.inject.Provider<MenuItemsTracker> menuItemsTrackerProvider, javax.inject.Provider<MenuItemsListener> menuItemsListenerProvider, javax.inject.Provider<ProfileUpdateHelper> profileUpdateHelperProvider, javax.inject.Provider<AppInfoProvider> appInfoProvider) {
        this.module = module;
        this.menuItemsProvider = menuItemsProvider;
        this.menuItemsFilterProvider = menuItemsFilterProvider;
        this.menuItemsTrackerProvider = menuItemsTrackerProvider;
        this.menuItemsListenerProvider = menuItemsListenerProvider;
        this.profileUpdateHelperProvider = profileUpdateHelperProvider;
        this.appInfoProvider = appInfoProvider;
    }

    @Override
    public ContentMenuController get() {
        // Providers run left to right, the items provider first and the app info provider last; an
        // exception in any of them stops the rest, and no controller is created.
        return provideContentMenuController(module, menuItemsProvider.get(), menuItemsFilterProvider.get(), menuItemsTrackerProvider.get(), menuItemsListenerProvider.get(), profileUpdateHelperProvider.get(), appInfoProvider.get());
    }

    /**
     * Same seven arguments as the constructor in the same order; all Provider types differ, so a
     * misordered call fails to compile.
     */
    public static ContentMenuControllerFactory create(PresentationModule module, javax.inject.Provider<MenuItemsProvider> menuItemsProvider, javax.inject.Provider<MenuItemsFilter> menuItemsFilterProvider, javax.inject.Provider<MenuItemsTracker> menuItemsTrackerProvider, javax.inject.Provider<MenuItemsListener> menuItemsListenerProvider, javax.inject.Provider<ProfileUpdateHelper> profileUpdateHelperProvider, javax.inject.Provider<AppInfoProvider> appInfoProvider) {
        return new ContentMenuControllerFactory(module, menuItemsProvider, menuItemsFilterProvider, menuItemsTrackerProvider, menuItemsListenerProvider, profileUpdateHelperProvider, appInfoProvider);
    }

    /**
     * All six inputs are resolved instances, not Lazy wrappers, passed in declared order.
     */
    public static ContentMenuController provideContentMenuController(PresentationModule module, MenuItemsProvider menuItemsProvider, MenuItemsFilter menuItemsFilter, MenuItemsTracker menuItemsTracker, MenuItemsListener menuItemsListener, ProfileUpdateHelper profileUpdateHelper, AppInfoProvider appInfoProvider) {
        // Throws NullPointerException if createContentMenuController returns null, so callers may
        // treat the result as non-null.
        return Preconditions.checkNotNullFromProvides(module.createContentMenuController(menuItemsProvider, menuItemsFilter, menuItemsTracker, menuItemsListener, profileUpdateHelper, appInfoProvider));
    }
}
