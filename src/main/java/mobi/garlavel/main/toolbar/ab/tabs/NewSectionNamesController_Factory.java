/*
 * Builds a NewSectionNamesController for Dagger from five providers: the same four as the
 * featured-collective toolbar controller plus an InnerEventsTracker. get() takes one value from
 * each provider, in constructor order, and passes them to newInstance, which calls the
 * constructor. Nothing is cached, so each get() yields a new controller. create() and the public
 * constructor build the same factory.
 */
package mobi.garlavel.main.toolbar.ab.tabs;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.gallery.collective.ab.HideCollectiveCriterion;
import mobi.garlavel.main.menu.NotificationCounterManager;
import mobi.garlavel.main.toolbar.ToolbarMenuInteractions;

@DaggerGenerated
public final class NewSectionNamesController_Factory implements Factory<NewSectionNamesController> {
  private final Provider<Fragment> fragmentProvider;

  private final Provider<NotificationCounterManager> notificationCounterManagerProvider;

  private final Provider<HideCollectiveCriterion> hideCollectiveCriterionProvider;

  private final Provider<ToolbarMenuInteractions> toolbarMenuInteractionsProvider;

  /**
   * The one dependency this controller needs beyond the four shared with
   * FeaturedCollectiveTopMenuToolbarController.
   */
  private final Provider<InnerEventsTracker> innerEventsTrackerProvider;

  public NewSectionNamesController_Factory(Provider<Fragment> fragmentProvider,
      Provider<NotificationCounterManager> notificationCounterManagerProvider,
      Provider<HideCollectiveCriterion> hideCollectiveCriterionProvider,
      Provider<ToolbarMenuInteractions> toolbarMenuInteractionsProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider) {
    this.fragmentProvider = fragmentProvider;
    this.notificationCounterManagerProvider = notificationCounterManagerProvider;
    this.hideCollectiveCriterionProvider = hideCollectiveCriterionProvider;
    this.toolbarMenuInteractionsProvider = toolbarMenuInteractionsProvider;
    this.innerEventsTrackerProvider = innerEventsTrackerProvider;
  }

  @Override
  public NewSectionNamesController get() {
    // The tracker is requested last, so if an earlier provider throws it is never asked and no
    // controller is made.
    return newInstance(fragmentProvider.get(), notificationCounterManagerProvider.get(), hideCollectiveCriterionProvider.get(), toolbarMenuInteractionsProvider.get(), innerEventsTrackerProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor, so swapping two arguments of the
   * same type would go unnoticed by the compiler only if their types matched.
   */
  public static NewSectionNamesController_Factory create(Provider<Fragment> fragmentProvider,
      Provider<NotificationCounterManager> notificationCounterManagerProvider,
      Provider<HideCollectiveCriterion> hideCollectiveCriterionProvider,
      Provider<ToolbarMenuInteractions> toolbarMenuInteractionsProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider) {
    return new NewSectionNamesController_Factory(fragmentProvider, notificationCounterManagerProvider, hideCollectiveCriterionProvider, toolbarMenuInteractionsProvider, innerEventsTrackerProvider);
  }

  public static NewSectionNamesController newInstance(Fragment fragment,
      NotificationCounterManager notificationCounterManager,
      HideCollectiveCriterion hideCollectiveCriterion,
      ToolbarMenuInteractions toolbarMenuInteractions, InnerEventsTracker innerEventsTracker) {
    // Needs no providers, so a caller already holding all five values can build the controller
    // without this factory.
    return new NewSectionNamesController(fragment, notificationCounterManager, hideCollectiveCriterion, toolbarMenuInteractions, innerEventsTracker);
  }
}
