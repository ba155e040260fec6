/*
 * Builds the MenuStorage through ActivityModule from session storage, preferences, the vertical
 * feed criterion and the menu experiments helper. All four are resolved from their providers on
 * every get(), in declared order, before the single module call; no input is deferred, and nothing
 * is cached here.
 */
package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import menu.MenuStorage;
import app.mainmenu.MenuExperimentsHelper;
import prefs.Preferences;
import app.session.SessionStorage;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;

public final class MenuStorageFactory implements Factory<MenuStorage> {
    private final ActivityModule module;
    /**
     * Named prefetchStorageProvider while it supplies SessionStorage; its value reaches the module
     * as the first argument.
     */
    private final javax.inject.Provider<SessionStorage> prefetchStorageProvider;
    private final javax.inject.Provider<Preferences> preferencesProvider;
    private final javax.inject.Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;
    private final javax.inject.Provider<MenuExperimentsHelper> menuExperimentsHelperProvider;

    public MenuStorageFactory(ActivityModule module, javax.inject.Provider<SessionStorage> prefetchStorageProvider, javax.inject.Provider<Preferences> preferencesProvider, javax.inject.Provider<VerticalFeedCriterion> verticalFeedCriterionProvider, javax.inject.Provider<MenuExperimentsHelper> menuExperimentsHelperProvider) {
        this.module = module;
        this.prefetchStorageProvider = prefetchStorageProvider;
        this.preferencesProvider = preferencesProvider;
        this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
        this.menuExperimentsHelperProvider = menuExperimentsHelperProvider;
    }

    @Override
    public MenuStorage get() {
        // Left to right: session storage, preferences, feed criterion, experiments helper; if
        // preferencesProvider throws, the last two providers are never asked, and no storage is
        // built.
        return provideMenuStorage(module, prefetchStorageProvider.get(), preferencesProvider.get(), verticalFeedCriterionProvider.get(), menuExperimentsHelperProvider.get());
    }

    /**
     * Same five arguments as the constructor in the same order; the distinct Provider types make a
     * swap a compile error.
     */
    public static MenuStorageFactory create(ActivityModule module, javax.inject.Provider<SessionStorage> prefetchStorageProvider, javax.inject.Provider<Preferences> preferencesProvider, javax.inject.Provider<VerticalFeedCriterion> verticalFeedCriterionProvider, javax.inject.Provider<MenuExperimentsHelper> menuExperimentsHelperProvider) {
        return new MenuStorageFactory(module, prefetchStorageProvider, preferencesProvider, verticalFeedCriterionProvider, menuExperimentsHelperProvider);
    }

    public static MenuStorage provideMenuStorage(ActivityModule module, SessionStorage prefetchStorage, Preferences preferences, VerticalFeedCriterion verticalFeedCriterion, MenuExperimentsHelper menuExperimentsHelper) {
        // A null MenuStorage from provideMenuStorage becomes NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideMenuStorage(prefetchStorage, preferences, verticalFeedCriterion, menuExperimentsHelper));
    }
}
