/*
 * Supplies NewElementUploadContentViewController instances to a dependency-injection graph through
 * Dagger's Factory interface. Eight Provider fields are stored at construction and resolved only
 * when get() is called. Each get() gathers one value from every provider and passes them to
 * newInstance, which constructs a new controller with `new`. Unlike the ask-to-smile factory, this
 * one also carries a StudioAnalyticsManager and a SideTapController. Parameter order is positional
 * in the constructor, create, get and newInstance, and must stay aligned with the controller's
 * constructor.
 */
package mobi.garlavel.gallery_new.items.elements.studio;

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
import mobi.garlavel.studio.StudioAnalyticsManager;

@DaggerGenerated
public final class NewElementUploadContentViewController_Factory implements Factory<NewElementUploadContentViewController> {
  /**
   * Providers are kept unresolved, so no dependency is created or looked up until a controller is
   * requested.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<NewGalleryViewItemEventListener> listenerProvider;

  private final Provider<NewGalleryFragment> fragmentProvider;

  private final Provider<InnerEventsTracker> trackerProvider;

  /**
   * Yields the StudioAnalyticsManager, which is passed fifth, between the tracker and the
   * decorator.
   */
  private final Provider<StudioAnalyticsManager> analyticsManagerProvider;

  private final Provider<ElementItemDecorator> decoratorProvider;

  /**
   * Yields the SideTapController, which is passed seventh, just before the
   * TapInsteadSwipeCriterion.
   */
  private final Provider<SideTapController> sideTapControllerProvider;

  private final Provider<TapInsteadSwipeCriterion> criterionProvider;

  /**
   * Assigns the eight providers without checks; a null one causes a NullPointerException on the
   * first get() rather than here.
   */
  public NewElementUploadContentViewController_Factory(Provider<FragmentActivity> activityProvider,
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider, Provider<InnerEventsTracker> trackerProvider,
      Provider<StudioAnalyticsManager> analyticsManagerProvider,
      Provider<ElementItemDecorator> decoratorProvider,
      Provider<SideTapController> sideTapControllerProvider,
      Provider<TapInsteadSwipeCriterion> criterionProvider) {
    this.activityProvider = activityProvider;
    this.listenerProvider = listenerProvider;
    this.fragmentProvider = fragmentProvider;
    this.trackerProvider = trackerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.decoratorProvider = decoratorProvider;
    this.sideTapControllerProvider = sideTapControllerProvider;
    this.criterionProvider = criterionProvider;
  }

  @Override
  public NewElementUploadContentViewController get() {
    // Calls each provider once per request, from activity through criterion, and returns a newly
    // constructed controller. Any sharing of a dependency across controllers depends on what the
    // provider returns.
    return newInstance(activityProvider.get(), listenerProvider.get(), fragmentProvider.get(), trackerProvider.get(), analyticsManagerProvider.get(), decoratorProvider.get(), sideTapControllerProvider.get(), criterionProvider.get());
  }

  /**
   * Equivalent to the public constructor.
   */
  public static NewElementUploadContentViewController_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider, Provider<InnerEventsTracker> trackerProvider,
      Provider<StudioAnalyticsManager> analyticsManagerProvider,
      Provider<ElementItemDecorator> decoratorProvider,
      Provider<SideTapController> sideTapControllerProvider,
      Provider<TapInsteadSwipeCriterion> criterionProvider) {
    return new NewElementUploadContentViewController_Factory(activityProvider, listenerProvider, fragmentProvider, trackerProvider, analyticsManagerProvider, decoratorProvider, sideTapControllerProvider, criterionProvider);
  }

  /**
   * Builds the controller from values the caller already holds, taking them in the same order
   * get() resolves them.
   */
  public static NewElementUploadContentViewController newInstance(FragmentActivity activity,
      NewGalleryViewItemEventListener listener, NewGalleryFragment fragment,
      InnerEventsTracker tracker, StudioAnalyticsManager analyticsManager,
      ElementItemDecorator decorator, SideTapController sideTapController,
      TapInsteadSwipeCriterion criterion) {
    return new NewElementUploadContentViewController(activity, listener, fragment, tracker, analyticsManager, decorator, sideTapController, criterion);
  }
}
