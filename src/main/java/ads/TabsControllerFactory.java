/*
 * Builds the TabsController through ScreenModule.createTabsController from the showTabs flag, read
 * on each get(), and deferred access to the tabs config, the notification counter manager and
 * preferences. The deferred providers run only when the controller first calls get() on their
 * wrappers, and once each per wrapper; the factory keeps no other state.
 */
package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mobi.garlavel.main.menu.NotificationCounterManager;
import prefs.Preferences;
import tabs.TabsController;
import tabsdata.TabsConfig;
import dagger.Lazy;

public final class TabsControllerFactory implements Factory<TabsController> {
    private final ScreenModule module;
    /**
     * Yields a boxed Boolean that get() unboxes; a null throws NullPointerException before any
     * wrapper is built.
     */
    private final javax.inject.Provider<Boolean> showTabsProvider;
    private final javax.inject.Provider<TabsConfig> tabsConfigProvider;
    private final javax.inject.Provider<NotificationCounterManager> notificationCounterManagerProvider;
    private final javax.inject.Provider<Preferences> preferencesProvider;

    public TabsControllerFactory(ScreenModule module, javax.inject.Provider<Boolean> showTabsProvider, javax.inject.Provider<TabsConfig> tabsConfigProvider, javax.inject.Provider<NotificationCounterManager> notificationCounterManagerProvider, javax.inject.Provider<Preferences> preferencesProvider) {
        this.module = module;
        this.showTabsProvider = showTabsProvider;
        this.tabsConfigProvider = tabsConfigProvider;
        this.notificationCounterManagerProvider = notificationCounterManagerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public TabsController get() {
        // The flag is read first, then three wrappers are made without calling their providers, so
        // only showTabsProvider runs during this line.
        return provideTabsController(module, showTabsProvider.get(), dagger.internal.DoubleCheck.lazy(tabsConfigProvider), dagger.internal.DoubleCheck.lazy(notificationCounterManagerProvider), dagger.internal.DoubleCheck.lazy(preferencesProvider));
    }

    /**
     * Same five arguments as the constructor, in the same order.
     */
    public static TabsControllerFactory create(ScreenModule module, javax.inject.Provider<Boolean> showTabsProvider, javax.inject.Provider<TabsConfig> tabsConfigProvider, javax.inject.Provider<NotificationCounterManager> notificationCounterManagerProvider, javax.inject.Provider<Preferences> preferencesProvider) {
        return new TabsControllerFactory(module, showTabsProvider, tabsConfigProvider, notificationCounterManagerProvider, preferencesProvider);
    }

    /**
     * The showTabs flag is resolved; tabs config, notification counter and preferences stay Lazy
     * wrappers and are not obtained here.
     */
    public static TabsController provideTabsController(ScreenModule module, boolean showTabs, Lazy<TabsConfig> tabsConfigProvider, Lazy<NotificationCounterManager> notificationCounterManagerProvider, Lazy<Preferences> preferencesProvider) {
        // A null controller from the module raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createTabsController(showTabs, tabsConfigProvider, notificationCounterManagerProvider, preferencesProvider));
    }
}
