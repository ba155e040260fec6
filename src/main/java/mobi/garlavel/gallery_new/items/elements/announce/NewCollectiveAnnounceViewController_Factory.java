/*
 * Builds NewCollectiveAnnounceViewController instances from six held providers. The constructor or
 * create only stores the providers. Each call to get() then pulls one value from every provider
 * and hands them to newInstance, which runs the controller's constructor. Nothing is cached
 * between calls, so each get() yields a fresh controller and queries all six providers again.
 */
package mobi.garlavel.gallery_new.items.elements.announce;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.gallery.items.announce.CollectiveAnnouncePresenter;
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;

@DaggerGenerated
public final class NewCollectiveAnnounceViewController_Factory implements Factory<NewCollectiveAnnounceViewController> {
  /**
   * Providers are held instead of values, so no dependency is resolved until get() runs. None is
   * null-checked here, so a null provider fails only later, as a NullPointerException inside
   * get().
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<NewGalleryViewItemEventListener> listenerProvider;

  private final Provider<NewGalleryFragment> fragmentProvider;

  private final Provider<CollectiveAnnouncePresenter> presenterProvider;

  private final Provider<InnerEventsTracker> trackerProvider;

  private final Provider<TapInsteadSwipeCriterion> criterionProvider;

  public NewCollectiveAnnounceViewController_Factory(Provider<FragmentActivity> activityProvider,
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider,
      Provider<CollectiveAnnouncePresenter> presenterProvider,
      Provider<InnerEventsTracker> trackerProvider,
      Provider<TapInsteadSwipeCriterion> criterionProvider) {
    this.activityProvider = activityProvider;
    this.listenerProvider = listenerProvider;
    this.fragmentProvider = fragmentProvider;
    this.presenterProvider = presenterProvider;
    this.trackerProvider = trackerProvider;
    this.criterionProvider = criterionProvider;
  }

  /**
   * Java evaluates arguments left to right, so the activity provider is queried first and the
   * criterion provider last. If any provider throws, the exception propagates, no controller is
   * built, and the providers already called are not undone.
   */
  @Override
  public NewCollectiveAnnounceViewController get() {
    return newInstance(activityProvider.get(), listenerProvider.get(), fragmentProvider.get(), presenterProvider.get(), trackerProvider.get(), criterionProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same six providers in the
   * same order.
   */
  public static NewCollectiveAnnounceViewController_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider,
      Provider<CollectiveAnnouncePresenter> presenterProvider,
      Provider<InnerEventsTracker> trackerProvider,
      Provider<TapInsteadSwipeCriterion> criterionProvider) {
    return new NewCollectiveAnnounceViewController_Factory(activityProvider, listenerProvider, fragmentProvider, presenterProvider, trackerProvider, criterionProvider);
  }

  /**
   * Takes already-resolved values, so a caller holding them can build a controller without any
   * providers. The argument order mirrors the controller constructor.
   */
  public static NewCollectiveAnnounceViewController newInstance(FragmentActivity activity,
      NewGalleryViewItemEventListener listener, NewGalleryFragment fragment,
      CollectiveAnnouncePresenter presenter, InnerEventsTracker tracker,
      TapInsteadSwipeCriterion criterion) {
    return new NewCollectiveAnnounceViewController(activity, listener, fragment, presenter, tracker, criterion);
  }
}
