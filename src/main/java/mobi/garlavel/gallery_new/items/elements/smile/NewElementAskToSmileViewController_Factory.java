/*
 * Supplies NewElementAskToSmileViewController instances to a dependency-injection graph through
 * Dagger's Factory interface. The seven Provider fields are captured once at construction and are
 * not resolved until get() runs. Each get() call asks every provider for a value and passes the
 * results to newInstance, which constructs a new controller with `new`. create is the static way
 * to wire the providers in, and newInstance serves callers that already hold resolved
 * dependencies. Arguments are positional throughout, so the order in every method must match the
 * controller's constructor.
 */
package mobi.garlavel.gallery_new.items.elements.smile;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.gallery.items.elements.ElementItemDecorator;
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion;
import mobi.garlavel.gallery.smile.SmileResourcesProvider;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;

@DaggerGenerated
public final class NewElementAskToSmileViewController_Factory implements Factory<NewElementAskToSmileViewController> {
  /**
   * Holds providers, not resolved objects, so the same factory can serve many get() calls and each
   * call fetches current values.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<NewGalleryViewItemEventListener> listenerProvider;

  private final Provider<NewGalleryFragment> fragmentProvider;

  private final Provider<InnerEventsTracker> trackerProvider;

  private final Provider<SmileResourcesProvider> resourcesProvider;

  private final Provider<ElementItemDecorator> decoratorProvider;

  private final Provider<TapInsteadSwipeCriterion> criterionProvider;

  /**
   * Stores the seven providers exactly as given and makes no null checks, so a null provider fails
   * only on the first get().
   */
  public NewElementAskToSmileViewController_Factory(Provider<FragmentActivity> activityProvider,
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider, Provider<InnerEventsTracker> trackerProvider,
      Provider<SmileResourcesProvider> resourcesProvider,
      Provider<ElementItemDecorator> decoratorProvider,
      Provider<TapInsteadSwipeCriterion> criterionProvider) {
    this.activityProvider = activityProvider;
    this.listenerProvider = listenerProvider;
    this.fragmentProvider = fragmentProvider;
    this.trackerProvider = trackerProvider;
    this.resourcesProvider = resourcesProvider;
    this.decoratorProvider = decoratorProvider;
    this.criterionProvider = criterionProvider;
  }

  @Override
  public NewElementAskToSmileViewController get() {
    // Resolves the providers in declared order, activity first and criterion last, then builds a
    // new controller; two get() calls give two distinct controllers even when a provider returns a
    // shared dependency.
    return newInstance(activityProvider.get(), listenerProvider.get(), fragmentProvider.get(), trackerProvider.get(), resourcesProvider.get(), decoratorProvider.get(), criterionProvider.get());
  }

  /**
   * Equivalent to the public constructor.
   */
  public static NewElementAskToSmileViewController_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider, Provider<InnerEventsTracker> trackerProvider,
      Provider<SmileResourcesProvider> resourcesProvider,
      Provider<ElementItemDecorator> decoratorProvider,
      Provider<TapInsteadSwipeCriterion> criterionProvider) {
    return new NewElementAskToSmileViewController_Factory(activityProvider, listenerProvider, fragmentProvider, trackerProvider, resourcesProvider, decoratorProvider, criterionProvider);
  }

  /**
   * Skips the providers and calls the controller constructor with dependencies the caller has
   * already resolved, in the same order get() uses.
   */
  public static NewElementAskToSmileViewController newInstance(FragmentActivity activity,
      NewGalleryViewItemEventListener listener, NewGalleryFragment fragment,
      InnerEventsTracker tracker, SmileResourcesProvider resourcesProvider,
      ElementItemDecorator decorator, TapInsteadSwipeCriterion criterion) {
    return new NewElementAskToSmileViewController(activity, listener, fragment, tracker, resourcesProvider, decorator, criterion);
  }
}
