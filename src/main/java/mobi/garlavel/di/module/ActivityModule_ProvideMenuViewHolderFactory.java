/*
 * Builds the MenuViewHolder binding by calling ActivityModule.provideMenuViewHolder. Each get call
 * first resolves all ten providers, in the order the module method lists its parameters. It then
 * passes the plain instances to the static provideMenuViewHolder, which calls the module and
 * rejects a null result. Nothing is cached here, so each get call repeats both the provider
 * resolution and the module call.
 */
package mobi.garlavel.di.module;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.gallery.ab.FeaturedCollectiveTabsInMenuCriterion;
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion;
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;
import mobi.garlavel.main.menu.MenuActionsDirector;
import mobi.garlavel.main.menu.regular.MainMenuAdapter;
import mobi.garlavel.main.menu.regular.MenuItemsProvider;
import mobi.garlavel.main.menu.regular.MenuToolbarResourcesHolder;
import mobi.garlavel.main.menu.regular.MenuViewHolder;
import mobi.garlavel.messenger2.backend.UnreadCountMessagesUpdater;
import mobi.garlavel.search.explore.ExploreMainPageCriterion;

@DaggerGenerated
public final class ActivityModule_ProvideMenuViewHolderFactory implements Factory<MenuViewHolder> {
  /**
   * The module whose provideMenuViewHolder builds the result; the factory calls it on every get.
   */
  private final ActivityModule module;

  /**
   * Supplies the Activity binding, which ActivityModule.Bindings maps to the module's
   * GarlaVelActivity.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<MainMenuAdapter> adapterProvider;

  private final Provider<UnreadCountMessagesUpdater> unreadCountMessagesUpdaterProvider;

  private final Provider<MenuActionsDirector> menuActionsDirectorProvider;

  private final Provider<MenuToolbarResourcesHolder> menuToolbarResourcesHolderProvider;

  private final Provider<FeaturedCollectiveTabsInMenuCriterion> featuredCollectiveTabsInMenuCriterionProvider;

  private final Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider;

  private final Provider<MenuItemsProvider> menuItemsProvider;

  private final Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider;

  private final Provider<ExploreMainPageCriterion> exploreMainPageCriterionProvider;

  /**
   * Only stores the module and the ten providers; none of them is resolved until get runs.
   */
  public ActivityModule_ProvideMenuViewHolderFactory(ActivityModule module,
      Provider<Activity> activityProvider, Provider<MainMenuAdapter> adapterProvider,
      Provider<UnreadCountMessagesUpdater> unreadCountMessagesUpdaterProvider,
      Provider<MenuActionsDirector> menuActionsDirectorProvider,
      Provider<MenuToolbarResourcesHolder> menuToolbarResourcesHolderProvider,
      Provider<FeaturedCollectiveTabsInMenuCriterion> featuredCollectiveTabsInMenuCriterionProvider,
      Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider,
      Provider<MenuItemsProvider> menuItemsProvider,
      Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider,
      Provider<ExploreMainPageCriterion> exploreMainPageCriterionProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.adapterProvider = adapterProvider;
    this.unreadCountMessagesUpdaterProvider = unreadCountMessagesUpdaterProvider;
    this.menuActionsDirectorProvider = menuActionsDirectorProvider;
    this.menuToolbarResourcesHolderProvider = menuToolbarResourcesHolderProvider;
    this.featuredCollectiveTabsInMenuCriterionProvider = featuredCollectiveTabsInMenuCriterionProvider;
    this.newSectionNamesCriterionProvider = newSectionNamesCriterionProvider;
    this.menuItemsProvider = menuItemsProvider;
    this.recommendedFeedCriterionProvider = recommendedFeedCriterionProvider;
    this.exploreMainPageCriterionProvider = exploreMainPageCriterionProvider;
  }

  @Override
  public MenuViewHolder get() {
    // Every provider is resolved here, left to right, before the module runs. If any provider
    // throws, the providers after it are not queried and the module method is never entered. This
    // differs from the banner factory, which hands most of its providers through unresolved.
    return provideMenuViewHolder(module, activityProvider.get(), adapterProvider.get(), unreadCountMessagesUpdaterProvider.get(), menuActionsDirectorProvider.get(), menuToolbarResourcesHolderProvider.get(), featuredCollectiveTabsInMenuCriterionProvider.get(), newSectionNamesCriterionProvider.get(), menuItemsProvider.get(), recommendedFeedCriterionProvider.get(), exploreMainPageCriterionProvider.get());
  }

  /**
   * Static entry point taking the same arguments as the constructor.
   */
  public static ActivityModule_ProvideMenuViewHolderFactory create(ActivityModule module,
      Provider<Activity> activityProvider, Provider<MainMenuAdapter> adapterProvider,
      Provider<UnreadCountMessagesUpdater> unreadCountMessagesUpdaterProvider,
      Provider<MenuActionsDirector> menuActionsDirectorProvider,
      Provider<MenuToolbarResourcesHolder> menuToolbarResourcesHolderProvider,
      Provider<FeaturedCollectiveTabsInMenuCriterion> featuredCollectiveTabsInMenuCriterionProvider,
      Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider,
      Provider<MenuItemsProvider> menuItemsProvider,
      Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider,
      Provider<ExploreMainPageCriterion> exploreMainPageCriterionProvider) {
    return new ActivityModule_ProvideMenuViewHolderFactory(module, activityProvider, adapterProvider, unreadCountMessagesUpdaterProvider, menuActionsDirectorProvider, menuToolbarResourcesHolderProvider, featuredCollectiveTabsInMenuCriterionProvider, newSectionNamesCriterionProvider, menuItemsProvider, recommendedFeedCriterionProvider, exploreMainPageCriterionProvider);
  }

  /**
   * Static, so a caller that already holds the resolved instances can build the holder without a
   * factory instance.
   */
  public static MenuViewHolder provideMenuViewHolder(ActivityModule instance, Activity activity,
      MainMenuAdapter adapter, UnreadCountMessagesUpdater unreadCountMessagesUpdater,
      MenuActionsDirector menuActionsDirector,
      MenuToolbarResourcesHolder menuToolbarResourcesHolder,
      FeaturedCollectiveTabsInMenuCriterion featuredCollectiveTabsInMenuCriterion,
      NewSectionNamesCriterion newSectionNamesCriterion, MenuItemsProvider menuItemsProvider,
      RecommendedFeedCriterion recommendedFeedCriterion,
      ExploreMainPageCriterion exploreMainPageCriterion) {
    // Throws a NullPointerException if the module returns null.
    // ActivityModule.provideMenuViewHolder is final and always returns a new
    // AnimatedMenuViewHolder, so with that module the check does not fire.
    return Preconditions.checkNotNullFromProvides(instance.provideMenuViewHolder(activity, adapter, unreadCountMessagesUpdater, menuActionsDirector, menuToolbarResourcesHolder, featuredCollectiveTabsInMenuCriterion, newSectionNamesCriterion, menuItemsProvider, recommendedFeedCriterion, exploreMainPageCriterion));
  }
}
