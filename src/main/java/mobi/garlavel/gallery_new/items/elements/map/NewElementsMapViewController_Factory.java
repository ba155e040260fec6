/*
 * Supplies NewElementsMapViewController instances using seven providers. Creating the factory
 * resolves nothing. Each get() asks all seven providers for a value and passes them to
 * newInstance, which constructs the controller. Here the tap criterion comes before the side-tap
 * controller, the reverse of the unreads factory, because every factory follows its own
 * controller's constructor order.
 */
package mobi.garlavel.gallery_new.items.elements.map;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.gallery.items.elements.ElementItemDecorator;
import mobi.garlavel.gallery.sideTapController.SideTapController;
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;

@DaggerGenerated
public final class NewElementsMapViewController_Factory implements Factory<NewElementsMapViewController> {
  /**
   * The providers are stored as given, without null checks. Their get() methods are first called
   * when this factory's get() is called.
   */
  private final Provider<NewGalleryViewItemEventListener> listenerProvider;

  private final Provider<NewGalleryFragment> fragmentProvider;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<InnerEventsTracker> trackerProvider;

  private final Provider<ElementItemDecorator> decoratorProvider;

  private final Provider<TapInsteadSwipeCriterion> criterionProvider;

  private final Provider<SideTapController> sideTapControllerProvider;

  public NewElementsMapViewController_Factory(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider, Provider<FragmentActivity> activityProvider,
      Provider<InnerEventsTracker> trackerProvider,
      Provider<ElementItemDecorator> decoratorProvider,
      Provider<TapInsteadSwipeCriterion> criterionProvider,
      Provider<SideTapController> sideTapControllerProvider) {
    this.listenerProvider = listenerProvider;
    this.fragmentProvider = fragmentProvider;
    this.activityProvider = activityProvider;
    this.trackerProvider = trackerProvider;
    this.decoratorProvider = decoratorProvider;
    this.criterionProvider = criterionProvider;
    this.sideTapControllerProvider = sideTapControllerProvider;
  }

  /**
   * Each call returns a new controller, because nothing here keeps the previous one. The seven
   * providers are queried left to right, and a failure in any of them stops construction.
   */
  @Override
  public NewElementsMapViewController get() {
    return newInstance(listenerProvider.get(), fragmentProvider.get(), activityProvider.get(), trackerProvider.get(), decoratorProvider.get(), criterionProvider.get(), sideTapControllerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same seven providers in the same order.
   */
  public static NewElementsMapViewController_Factory create(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider, Provider<FragmentActivity> activityProvider,
      Provider<InnerEventsTracker> trackerProvider,
      Provider<ElementItemDecorator> decoratorProvider,
      Provider<TapInsteadSwipeCriterion> criterionProvider,
      Provider<SideTapController> sideTapControllerProvider) {
    return new NewElementsMapViewController_Factory(listenerProvider, fragmentProvider, activityProvider, trackerProvider, decoratorProvider, criterionProvider, sideTapControllerProvider);
  }

  /**
   * Direct construction path for callers that already hold the dependency values. The parameter
   * order matches the controller constructor and get(), with decorator, criterion and side-tap
   * controller last.
   */
  public static NewElementsMapViewController newInstance(
      NewGalleryViewItemEventListener listener, NewGalleryFragment fragment,
      FragmentActivity activity, InnerEventsTracker tracker, ElementItemDecorator decorator,
      TapInsteadSwipeCriterion criterion, SideTapController sideTapController) {
    return new NewElementsMapViewController(listener, fragment, activity, tracker, decorator, criterion, sideTapController);
  }
}
