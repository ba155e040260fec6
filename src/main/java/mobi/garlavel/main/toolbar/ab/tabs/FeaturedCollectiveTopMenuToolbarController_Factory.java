/*
 * Builds a FeaturedCollectiveTopMenuToolbarController for Dagger from four providers. get() takes
 * one value from each provider, in constructor order, and passes them to newInstance, which calls
 * the constructor. The factory caches nothing, so every get() builds a new controller. create()
 * and the public constructor produce the same factory.
 */
package mobi.garlavel.main.toolbar.ab.tabs;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.gallery.collective.ab.HideCollectiveCriterion;
import mobi.garlavel.main.menu.NotificationCounterManager;
import mobi.garlavel.main.toolbar.ToolbarMenuInteractions;

@DaggerGenerated
public final class FeaturedCollectiveTopMenuToolbarController_Factory implements Factory<FeaturedCollectiveTopMenuToolbarController> {
  /**
   * Supplies the Fragment the controller is built for. The factory never keeps the value it
   * returns.
   */
  private final Provider<Fragment> fragmentProvider;

  private final Provider<NotificationCounterManager> notificationCounterManagerProvider;

  private final Provider<HideCollectiveCriterion> hideCollectiveCriterionProvider;

  private final Provider<ToolbarMenuInteractions> toolbarMenuInteractionsProvider;

  public FeaturedCollectiveTopMenuToolbarController_Factory(Provider<Fragment> fragmentProvider,
      Provider<NotificationCounterManager> notificationCounterManagerProvider,
      Provider<HideCollectiveCriterion> hideCollectiveCriterionProvider,
      Provider<ToolbarMenuInteractions> toolbarMenuInteractionsProvider) {
    this.fragmentProvider = fragmentProvider;
    this.notificationCounterManagerProvider = notificationCounterManagerProvider;
    this.hideCollectiveCriterionProvider = hideCollectiveCriterionProvider;
    this.toolbarMenuInteractionsProvider = toolbarMenuInteractionsProvider;
  }

  @Override
  public FeaturedCollectiveTopMenuToolbarController get() {
    // Arguments are read left to right. If a provider throws, the later ones are not asked and no
    // controller is made.
    return newInstance(fragmentProvider.get(), notificationCounterManagerProvider.get(), hideCollectiveCriterionProvider.get(), toolbarMenuInteractionsProvider.get());
  }

  /**
   * A static equivalent of the constructor, kept so callers need not use new on the factory.
   */
  public static FeaturedCollectiveTopMenuToolbarController_Factory create(
      Provider<Fragment> fragmentProvider,
      Provider<NotificationCounterManager> notificationCounterManagerProvider,
      Provider<HideCollectiveCriterion> hideCollectiveCriterionProvider,
      Provider<ToolbarMenuInteractions> toolbarMenuInteractionsProvider) {
    return new FeaturedCollectiveTopMenuToolbarController_Factory(fragmentProvider, notificationCounterManagerProvider, hideCollectiveCriterionProvider, toolbarMenuInteractionsProvider);
  }

  public static FeaturedCollectiveTopMenuToolbarController newInstance(Fragment fragment,
      NotificationCounterManager notificationCounterManager,
      HideCollectiveCriterion hideCollectiveCriterion,
      ToolbarMenuInteractions toolbarMenuInteractions) {
    // Needs no providers, so a caller already holding the four values can build the controller
    // directly.
    return new FeaturedCollectiveTopMenuToolbarController(fragment, notificationCounterManager, hideCollectiveCriterion, toolbarMenuInteractions);
  }
}
