/*
 * Holds six providers and, on each get(), resolves them and passes the results, in order, to the
 * ElementGarlaVelXTransitionViewController constructor, returning a new controller every time. The
 * activity, listener, fragment, decorator and tracker each arrive through their own provider, so
 * whether any of them is shared between controllers is decided by the providers passed to create()
 * or the constructor.
 */
package mobi.garlavel.onboarding.ifunnyx.element;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.gallery.GalleryFragment;
import mobi.garlavel.gallery.GalleryViewItemEventListener;
import mobi.garlavel.gallery.items.elements.ElementItemDecorator;

/**
 * Builds ElementGarlaVelXTransitionViewController. Its presenter comes from a separate provider, so
 * the controller is tied to whichever presenter that provider returns.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ElementGarlaVelXTransitionViewController_Factory implements Factory<ElementGarlaVelXTransitionViewController> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<GalleryViewItemEventListener> listenerProvider;

  private final Provider<GalleryFragment> fragmentProvider;

  private final Provider<ElementItemDecorator> decoratorProvider;

  private final Provider<InnerEventsTracker> trackerProvider;

  // Queried last in get(); if this provider builds a new presenter on each call, each controller
  // gets its own presenter rather than a shared one.
  private final Provider<ElementGarlaVelXTransitionPresenter> presenterProvider;

  public ElementGarlaVelXTransitionViewController_Factory(Provider<FragmentActivity> activityProvider,
      Provider<GalleryViewItemEventListener> listenerProvider,
      Provider<GalleryFragment> fragmentProvider,
      Provider<ElementItemDecorator> decoratorProvider,
      Provider<InnerEventsTracker> trackerProvider,
      Provider<ElementGarlaVelXTransitionPresenter> presenterProvider) {
    this.activityProvider = activityProvider;
    this.listenerProvider = listenerProvider;
    this.fragmentProvider = fragmentProvider;
    this.decoratorProvider = decoratorProvider;
    this.trackerProvider = trackerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ElementGarlaVelXTransitionViewController get() {
    // Providers are called left to right, activity first and presenter last, so any work done
    // while building the presenter happens after the other five values have been obtained.
    return newInstance(activityProvider.get(), listenerProvider.get(), fragmentProvider.get(), decoratorProvider.get(), trackerProvider.get(), presenterProvider.get());
  }

  // Stores the six providers without calling any of them; it has the same effect as the public
  // constructor.
  public static ElementGarlaVelXTransitionViewController_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<GalleryViewItemEventListener> listenerProvider,
      Provider<GalleryFragment> fragmentProvider,
      Provider<ElementItemDecorator> decoratorProvider,
      Provider<InnerEventsTracker> trackerProvider,
      Provider<ElementGarlaVelXTransitionPresenter> presenterProvider) {
    return new ElementGarlaVelXTransitionViewController_Factory(activityProvider, listenerProvider, fragmentProvider, decoratorProvider, trackerProvider, presenterProvider);
  }

  // Lets a caller pass already built values and skip every provider lookup; no null or consistency
  // checks are done here.
  public static ElementGarlaVelXTransitionViewController newInstance(
      FragmentActivity activity, GalleryViewItemEventListener listener,
      GalleryFragment fragment, ElementItemDecorator decorator, InnerEventsTracker tracker,
      ElementGarlaVelXTransitionPresenter presenter) {
    return new ElementGarlaVelXTransitionViewController(activity, listener, fragment, decorator, tracker, presenter);
  }
}
