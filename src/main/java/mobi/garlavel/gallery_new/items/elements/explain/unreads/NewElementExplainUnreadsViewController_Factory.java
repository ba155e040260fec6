/*
 * Produces NewElementExplainUnreadsViewController objects from eight providers, which cover the
 * listener, fragment, activity, tracker, unreads manager, decorator, side-tap controller and tap
 * criterion. Construction and create only store the providers. Each get() resolves all eight and
 * forwards the values to newInstance, which calls the controller constructor. No instance is
 * retained, so repeated get() calls give separate controllers, each built from whatever the
 * providers return at that moment.
 */
package mobi.garlavel.gallery_new.items.elements.explain.unreads;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.gallery.items.elements.ElementItemDecorator;
import mobi.garlavel.gallery.sideTapController.SideTapController;
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion;
import mobi.garlavel.gallery.unreadprogress.IUnreadsManager;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;

@DaggerGenerated
public final class NewElementExplainUnreadsViewController_Factory implements Factory<NewElementExplainUnreadsViewController> {
  /**
   * Every field is a final provider set once in the constructor. A provider passed in as null is
   * accepted here and only fails when get() dereferences it.
   */
  private final Provider<NewGalleryViewItemEventListener> listenerProvider;

  private final Provider<NewGalleryFragment> fragmentProvider;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<InnerEventsTracker> trackerProvider;

  private final Provider<IUnreadsManager> unreadsManagerProvider;

  private final Provider<ElementItemDecorator> decoratorProvider;

  private final Provider<SideTapController> sideTapControllerProvider;

  private final Provider<TapInsteadSwipeCriterion> criterionProvider;

  public NewElementExplainUnreadsViewController_Factory(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider, Provider<FragmentActivity> activityProvider,
      Provider<InnerEventsTracker> trackerProvider,
      Provider<IUnreadsManager> unreadsManagerProvider,
      Provider<ElementItemDecorator> decoratorProvider,
      Provider<SideTapController> sideTapControllerProvider,
      Provider<TapInsteadSwipeCriterion> criterionProvider) {
    this.listenerProvider = listenerProvider;
    this.fragmentProvider = fragmentProvider;
    this.activityProvider = activityProvider;
    this.trackerProvider = trackerProvider;
    this.unreadsManagerProvider = unreadsManagerProvider;
    this.decoratorProvider = decoratorProvider;
    this.sideTapControllerProvider = sideTapControllerProvider;
    this.criterionProvider = criterionProvider;
  }

  /**
   * Arguments are resolved in declaration order, from listener through to criterion. An exception
   * from any provider aborts the call before the controller constructor runs.
   */
  @Override
  public NewElementExplainUnreadsViewController get() {
    return newInstance(listenerProvider.get(), fragmentProvider.get(), activityProvider.get(), trackerProvider.get(), unreadsManagerProvider.get(), decoratorProvider.get(), sideTapControllerProvider.get(), criterionProvider.get());
  }

  /**
   * Static form of the constructor. It exists so callers can obtain the factory without using new,
   * and it stores the same eight providers unchanged.
   */
  public static NewElementExplainUnreadsViewController_Factory create(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider, Provider<FragmentActivity> activityProvider,
      Provider<InnerEventsTracker> trackerProvider,
      Provider<IUnreadsManager> unreadsManagerProvider,
      Provider<ElementItemDecorator> decoratorProvider,
      Provider<SideTapController> sideTapControllerProvider,
      Provider<TapInsteadSwipeCriterion> criterionProvider) {
    return new NewElementExplainUnreadsViewController_Factory(listenerProvider, fragmentProvider, activityProvider, trackerProvider, unreadsManagerProvider, decoratorProvider, sideTapControllerProvider, criterionProvider);
  }

  /**
   * Bypasses the providers entirely and passes the given values straight to the controller
   * constructor in this fixed order. The get() method routes through here, so both paths build the
   * controller the same way.
   */
  public static NewElementExplainUnreadsViewController newInstance(
      NewGalleryViewItemEventListener listener, NewGalleryFragment fragment,
      FragmentActivity activity, InnerEventsTracker tracker, IUnreadsManager unreadsManager,
      ElementItemDecorator decorator, SideTapController sideTapController,
      TapInsteadSwipeCriterion criterion) {
    return new NewElementExplainUnreadsViewController(listener, fragment, activity, tracker, unreadsManager, decorator, sideTapController, criterion);
  }
}
