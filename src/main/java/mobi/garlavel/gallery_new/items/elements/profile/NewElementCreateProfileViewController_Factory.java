/*
 * Constructs NewElementCreateProfileViewController instances from nine providers, the most of
 * these factories. Besides the common activity, listener, fragment, tracker, decorator, side-tap
 * controller and criterion, it adds a menu controller and smile resources. The providers are only
 * stored when the factory is made. Each get() resolves all nine in order and passes them to
 * newInstance, which calls the controller constructor and returns a new object every time.
 */
package mobi.garlavel.gallery_new.items.elements.profile;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.gallery.items.elements.ElementItemDecorator;
import mobi.garlavel.gallery.sideTapController.SideTapController;
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion;
import mobi.garlavel.gallery.smile.SmileResourcesProvider;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.main.menu.regular.MenuController;

@DaggerGenerated
public final class NewElementCreateProfileViewController_Factory implements Factory<NewElementCreateProfileViewController> {
  /**
   * The nine provider fields are assigned once and never read anywhere except in get(). No
   * dependency is fetched while the factory itself is being set up.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<NewGalleryViewItemEventListener> listenerProvider;

  private final Provider<NewGalleryFragment> fragmentProvider;

  private final Provider<MenuController> menuControllerProvider;

  private final Provider<InnerEventsTracker> trackerProvider;

  /**
   * Holds a Provider that yields a SmileResourcesProvider. The value from get() on this field, not
   * the field itself, reaches the controller.
   */
  private final Provider<SmileResourcesProvider> smileResourcesProvider;

  private final Provider<ElementItemDecorator> decoratorProvider;

  private final Provider<SideTapController> sideTapControllerProvider;

  private final Provider<TapInsteadSwipeCriterion> criterionProvider;

  public NewElementCreateProfileViewController_Factory(Provider<FragmentActivity> activityProvider,
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider,
      Provider<MenuController> menuControllerProvider,
      Provider<InnerEventsTracker> trackerProvider,
      Provider<SmileResourcesProvider> smileResourcesProvider,
      Provider<ElementItemDecorator> decoratorProvider,
      Provider<SideTapController> sideTapControllerProvider,
      Provider<TapInsteadSwipeCriterion> criterionProvider) {
    this.activityProvider = activityProvider;
    this.listenerProvider = listenerProvider;
    this.fragmentProvider = fragmentProvider;
    this.menuControllerProvider = menuControllerProvider;
    this.trackerProvider = trackerProvider;
    this.smileResourcesProvider = smileResourcesProvider;
    this.decoratorProvider = decoratorProvider;
    this.sideTapControllerProvider = sideTapControllerProvider;
    this.criterionProvider = criterionProvider;
  }

  /**
   * Resolution runs left to right, from activity to criterion. A provider that throws stops the
   * call, and any providers already invoked have still been called. Two calls to get() result in
   * nine provider lookups each and two separate controllers.
   */
  @Override
  public NewElementCreateProfileViewController get() {
    return newInstance(activityProvider.get(), listenerProvider.get(), fragmentProvider.get(), menuControllerProvider.get(), trackerProvider.get(), smileResourcesProvider.get(), decoratorProvider.get(), sideTapControllerProvider.get(), criterionProvider.get());
  }

  /**
   * Static counterpart to the constructor. It keeps the same nine-parameter order, so the
   * providers map to fields exactly as the constructor assigns them.
   */
  public static NewElementCreateProfileViewController_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider,
      Provider<MenuController> menuControllerProvider,
      Provider<InnerEventsTracker> trackerProvider,
      Provider<SmileResourcesProvider> smileResourcesProvider,
      Provider<ElementItemDecorator> decoratorProvider,
      Provider<SideTapController> sideTapControllerProvider,
      Provider<TapInsteadSwipeCriterion> criterionProvider) {
    return new NewElementCreateProfileViewController_Factory(activityProvider, listenerProvider, fragmentProvider, menuControllerProvider, trackerProvider, smileResourcesProvider, decoratorProvider, sideTapControllerProvider, criterionProvider);
  }

  /**
   * Lets a caller with ready values build the controller directly. The parameter order is the one
   * get() uses, ending with decorator, side-tap controller and criterion, and it must match the
   * controller constructor.
   */
  public static NewElementCreateProfileViewController newInstance(FragmentActivity activity,
      NewGalleryViewItemEventListener listener, NewGalleryFragment fragment,
      MenuController menuController, InnerEventsTracker tracker,
      SmileResourcesProvider smileResourcesProvider, ElementItemDecorator decorator,
      SideTapController sideTapController, TapInsteadSwipeCriterion criterion) {
    return new NewElementCreateProfileViewController(activity, listener, fragment, menuController, tracker, smileResourcesProvider, decorator, sideTapController, criterion);
  }
}
