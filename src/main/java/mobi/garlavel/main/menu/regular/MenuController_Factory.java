/*
 * Builds MenuController instances for Dagger from one Provider per constructor argument. create
 * makes the factory from those providers, and the constructor only stores them. Nothing is
 * obtained until get, which asks each provider for its value in the constructor's parameter order
 * and passes the values to newInstance, so each call to get builds a new controller. The view
 * holder is the exception: its provider is not asked directly but wrapped in DoubleCheck.lazy, so
 * the holder is resolved only when the controller first asks for it.
 */
package mobi.garlavel.main.menu.regular;

import androidx.core.app.ComponentActivity;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.gallery.cache.CurrentMenuItemProvider;
import mobi.garlavel.gallery.cache.MenuCacheRepository;
import mobi.garlavel.gallery.recommended.RootMenuItemProvider;
import mobi.garlavel.main.menu.IssueTimeController;
import mobi.garlavel.main.menu.MenuActionsDirector;
import mobi.garlavel.main.menu.NotificationCounterManagerDelegate;
import mobi.garlavel.main.menu.StatsMenuActionListener;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.messenger2.backend.UnreadCountMessagesUpdater;
import mobi.garlavel.studio.ab.StudioCriterion;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MenuController_Factory implements Factory<MenuController> {
  // One provider per controller constructor argument, in the same order as the constructor's
  // parameters.
  private final Provider<ComponentActivity> activityProvider;

  private final Provider<NotificationCounterManagerDelegate> notificationCounterManagerProvider;

  private final Provider<UnreadCountMessagesUpdater> unreadCountUpdaterProvider;

  private final Provider<IssueTimeController> issueTimeControllerProvider;

  private final Provider<RootNavigationController> rootNavigationControllerProvider;

  private final Provider<MenuCacheRepository> menuCacheRepositoryProvider;

  private final Provider<MenuActionsDirector> menuActionsDirectorProvider;

  private final Provider<StatsMenuActionListener> statsMenuActionListenerProvider;

  private final Provider<CurrentMenuItemProvider> currentMenuItemProviderProvider;

  // Never asked directly in get; the controller receives it wrapped in a lazy, so the holder is
  // resolved only in the controller's attach.
  private final Provider<MenuViewHolder> menuViewHolderProvider;

  private final Provider<InnerEventsTracker> eventsTrackerProvider;

  // Asked on every get, and its value is passed to the controller's constructor with the others.
  private final Provider<StudioCriterion> studioCriterionProvider;

  // Source of the root-item provider, which the controller reads at construction and during back
  // and item navigation.
  private final Provider<RootMenuItemProvider> rootMenuItemProvider;

  public MenuController_Factory(Provider<ComponentActivity> activityProvider,
      Provider<NotificationCounterManagerDelegate> notificationCounterManagerProvider,
      Provider<UnreadCountMessagesUpdater> unreadCountUpdaterProvider,
      Provider<IssueTimeController> issueTimeControllerProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<MenuCacheRepository> menuCacheRepositoryProvider,
      Provider<MenuActionsDirector> menuActionsDirectorProvider,
      Provider<StatsMenuActionListener> statsMenuActionListenerProvider,
      Provider<CurrentMenuItemProvider> currentMenuItemProviderProvider,
      Provider<MenuViewHolder> menuViewHolderProvider,
      Provider<InnerEventsTracker> eventsTrackerProvider,
      Provider<StudioCriterion> studioCriterionProvider,
      Provider<RootMenuItemProvider> rootMenuItemProvider) {
    // Only stores the providers; no dependency is resolved until get.
    this.activityProvider = activityProvider;
    this.notificationCounterManagerProvider = notificationCounterManagerProvider;
    this.unreadCountUpdaterProvider = unreadCountUpdaterProvider;
    this.issueTimeControllerProvider = issueTimeControllerProvider;
    this.rootNavigationControllerProvider = rootNavigationControllerProvider;
    this.menuCacheRepositoryProvider = menuCacheRepositoryProvider;
    this.menuActionsDirectorProvider = menuActionsDirectorProvider;
    this.statsMenuActionListenerProvider = statsMenuActionListenerProvider;
    this.currentMenuItemProviderProvider = currentMenuItemProviderProvider;
    this.menuViewHolderProvider = menuViewHolderProvider;
    this.eventsTrackerProvider = eventsTrackerProvider;
    this.studioCriterionProvider = studioCriterionProvider;
    this.rootMenuItemProvider = rootMenuItemProvider;
  }

  @Override
  public MenuController get() {
    // Arguments are fetched in constructor order; DoubleCheck.lazy lets the controller be built
    // before its view holder exists, and its later get calls return one holder.
    return newInstance(activityProvider.get(), notificationCounterManagerProvider.get(), unreadCountUpdaterProvider.get(), issueTimeControllerProvider.get(), rootNavigationControllerProvider.get(), menuCacheRepositoryProvider.get(), menuActionsDirectorProvider.get(), statsMenuActionListenerProvider.get(), currentMenuItemProviderProvider.get(), DoubleCheck.lazy(menuViewHolderProvider), eventsTrackerProvider.get(), studioCriterionProvider.get(), rootMenuItemProvider.get());
  }

  public static MenuController_Factory create(Provider<ComponentActivity> activityProvider,
      Provider<NotificationCounterManagerDelegate> notificationCounterManagerProvider,
      Provider<UnreadCountMessagesUpdater> unreadCountUpdaterProvider,
      Provider<IssueTimeController> issueTimeControllerProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<MenuCacheRepository> menuCacheRepositoryProvider,
      Provider<MenuActionsDirector> menuActionsDirectorProvider,
      Provider<StatsMenuActionListener> statsMenuActionListenerProvider,
      Provider<CurrentMenuItemProvider> currentMenuItemProviderProvider,
      Provider<MenuViewHolder> menuViewHolderProvider,
      Provider<InnerEventsTracker> eventsTrackerProvider,
      Provider<StudioCriterion> studioCriterionProvider,
      Provider<RootMenuItemProvider> rootMenuItemProvider) {
    // Static path equivalent to the constructor, for code that holds the providers and needs a
    // factory.
    return new MenuController_Factory(activityProvider, notificationCounterManagerProvider, unreadCountUpdaterProvider, issueTimeControllerProvider, rootNavigationControllerProvider, menuCacheRepositoryProvider, menuActionsDirectorProvider, statsMenuActionListenerProvider, currentMenuItemProviderProvider, menuViewHolderProvider, eventsTrackerProvider, studioCriterionProvider, rootMenuItemProvider);
  }

  public static MenuController newInstance(ComponentActivity activity,
      NotificationCounterManagerDelegate notificationCounterManager,
      UnreadCountMessagesUpdater unreadCountUpdater, IssueTimeController issueTimeController,
      RootNavigationController rootNavigationController, MenuCacheRepository menuCacheRepository,
      MenuActionsDirector menuActionsDirector, StatsMenuActionListener statsMenuActionListener,
      CurrentMenuItemProvider currentMenuItemProvider, Lazy<MenuViewHolder> menuViewHolderLazy,
      InnerEventsTracker eventsTracker, StudioCriterion studioCriterion,
      RootMenuItemProvider rootMenuItemProvider) {
    // Builds a controller straight from ready values without any provider; get goes through here,
    // so both paths use the same constructor call.
    return new MenuController(activity, notificationCounterManager, unreadCountUpdater, issueTimeController, rootNavigationController, menuCacheRepository, menuActionsDirector, statsMenuActionListener, currentMenuItemProvider, menuViewHolderLazy, eventsTracker, studioCriterion, rootMenuItemProvider);
  }
}
