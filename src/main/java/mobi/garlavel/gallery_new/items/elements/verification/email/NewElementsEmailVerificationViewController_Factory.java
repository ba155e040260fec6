/*
 * Builds NewElementsEmailVerificationViewController instances for Dagger from nine stored
 * providers. Construction and create only keep the providers. Each get() resolves all nine in
 * field order and passes the results by position to newInstance, which calls the controller
 * constructor in the same order. The order here differs from the top-users factory: the fragment
 * comes seventh, after the item decorator.
 */
package mobi.garlavel.gallery_new.items.elements.verification.email;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.gallery.items.ActivityResultManager;
import mobi.garlavel.gallery.items.elements.ElementItemDecorator;
import mobi.garlavel.gallery.sideTapController.SideTapController;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.gallery_new.items.elements.verification.email.model.NewEmailVerificationStateRepository;
import mobi.garlavel.social.auth.AuthSessionManager;

/**
 * Dagger Factory binding for the email verification controller. It holds no built controller, so
 * each get() creates a new one from whatever the providers return at that moment.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewElementsEmailVerificationViewController_Factory implements Factory<NewElementsEmailVerificationViewController> {
  // Nine final provider fields, assigned only in the constructor and never null-checked. A null
  // provider surfaces as a NullPointerException on the first get().
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<NewGalleryViewItemEventListener> listenerProvider;

  private final Provider<NewEmailVerificationStateRepository> repositoryProvider;

  private final Provider<ActivityResultManager> activityResultManagerProvider;

  private final Provider<InnerEventsTracker> trackerProvider;

  private final Provider<ElementItemDecorator> itemDecoratorProvider;

  private final Provider<NewGalleryFragment> fragmentProvider;

  private final Provider<AuthSessionManager> sessionManagerProvider;

  private final Provider<SideTapController> sideTapControllerProvider;

  // Stores the providers without calling them, so no dependency is resolved until a controller is
  // actually requested.
  public NewElementsEmailVerificationViewController_Factory(
      Provider<FragmentActivity> activityProvider,
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewEmailVerificationStateRepository> repositoryProvider,
      Provider<ActivityResultManager> activityResultManagerProvider,
      Provider<InnerEventsTracker> trackerProvider,
      Provider<ElementItemDecorator> itemDecoratorProvider,
      Provider<NewGalleryFragment> fragmentProvider,
      Provider<AuthSessionManager> sessionManagerProvider,
      Provider<SideTapController> sideTapControllerProvider) {
    this.activityProvider = activityProvider;
    this.listenerProvider = listenerProvider;
    this.repositoryProvider = repositoryProvider;
    this.activityResultManagerProvider = activityResultManagerProvider;
    this.trackerProvider = trackerProvider;
    this.itemDecoratorProvider = itemDecoratorProvider;
    this.fragmentProvider = fragmentProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sideTapControllerProvider = sideTapControllerProvider;
  }

  // Calls each provider exactly once per invocation, from activityProvider through
  // sideTapControllerProvider. An exception from one provider stops the call before the later
  // providers run.
  @Override
  public NewElementsEmailVerificationViewController get() {
    return newInstance(activityProvider.get(), listenerProvider.get(), repositoryProvider.get(), activityResultManagerProvider.get(), trackerProvider.get(), itemDecoratorProvider.get(), fragmentProvider.get(), sessionManagerProvider.get(), sideTapControllerProvider.get());
  }

  // Static shortcut to the constructor with the same nine providers in the same order; the result
  // is the same as calling the constructor.
  public static NewElementsEmailVerificationViewController_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewEmailVerificationStateRepository> repositoryProvider,
      Provider<ActivityResultManager> activityResultManagerProvider,
      Provider<InnerEventsTracker> trackerProvider,
      Provider<ElementItemDecorator> itemDecoratorProvider,
      Provider<NewGalleryFragment> fragmentProvider,
      Provider<AuthSessionManager> sessionManagerProvider,
      Provider<SideTapController> sideTapControllerProvider) {
    return new NewElementsEmailVerificationViewController_Factory(activityProvider, listenerProvider, repositoryProvider, activityResultManagerProvider, trackerProvider, itemDecoratorProvider, fragmentProvider, sessionManagerProvider, sideTapControllerProvider);
  }

  // Passes the nine arguments straight to the controller constructor. Because each parameter type
  // is distinct, the compiler rejects a call that swaps two of them.
  public static NewElementsEmailVerificationViewController newInstance(FragmentActivity activity,
      NewGalleryViewItemEventListener listener, NewEmailVerificationStateRepository repository,
      ActivityResultManager activityResultManager, InnerEventsTracker tracker,
      ElementItemDecorator itemDecorator, NewGalleryFragment fragment,
      AuthSessionManager sessionManager, SideTapController sideTapController) {
    return new NewElementsEmailVerificationViewController(activity, listener, repository, activityResultManager, tracker, itemDecorator, fragment, sessionManager, sideTapController);
  }
}
