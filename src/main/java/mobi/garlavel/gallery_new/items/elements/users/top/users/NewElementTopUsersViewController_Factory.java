/*
 * Builds NewElementTopUsersViewController instances for Dagger. The fifteen Provider objects
 * passed to the constructor or to create are only stored, and nothing is resolved until get()
 * runs. Each get() call asks every provider for one value, in field order, and passes the fifteen
 * results by position to newInstance, which hands them to the controller constructor in the same
 * order. newInstance can also be called directly with ready-made objects, which skips the
 * providers entirely. Whether a provider returns a fresh object or a shared one depends on how
 * that dependency is bound, not on this class.
 */
package mobi.garlavel.gallery_new.items.elements.users.top.users;

import androidx.fragment.app.FragmentActivity;

import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStateHolder;
import mobi.garlavel.gallery.items.elements.ElementItemDecorator;
import mobi.garlavel.gallery.items.elements.backend.PayloadViewModel;
import mobi.garlavel.gallery.items.elements.users.top.users.ElementTopUserViewModel;
import mobi.garlavel.gallery.items.elements.users.top.users.TopUsersAdapter;
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.inapp.InAppManager;
import mobi.garlavel.inapp.promote.account.PromoteAccountBottomSheetDisplayer;
import mobi.garlavel.inapp.promote.account.PromoteAccountStatusDialogController;
import mobi.garlavel.social.auth.AuthSessionManager;

/**
 * Implements Dagger's Factory, so the object graph can keep one of these and call get() whenever
 * it needs a controller. The factory keeps no controller it has built, so every get() returns a
 * new one.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewElementTopUsersViewController_Factory implements Factory<NewElementTopUsersViewController> {
  // The fifteen provider fields are final and set once in the constructor. None is null-checked,
  // so a null provider fails only later, with a NullPointerException inside get().
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<NewGalleryViewItemEventListener> listenerProvider;

  private final Provider<NewGalleryFragment> fragmentProvider;

  private final Provider<TopUsersAdapter.Factory> adapterFactoryProvider;

  private final Provider<InnerEventsTracker> trackerProvider;

  private final Provider<RxActivityResultManager> activityResultManagerProvider;

  private final Provider<PromoteAccountBottomSheetDisplayer> promoteDisplayerProvider;

  private final Provider<FragmentViewStateHolder> viewStateHolderProvider;

  private final Provider<InAppManager> inAppManagerProvider;

  private final Provider<ElementTopUserViewModel> topUserViewModelProvider;

  private final Provider<AuthSessionManager> sessionManagerProvider;

  private final Provider<PayloadViewModel> payloadViewModelProvider;

  private final Provider<PromoteAccountStatusDialogController> promoteStatusControllerProvider;

  private final Provider<ElementItemDecorator> itemDecoratorProvider;

  private final Provider<TapInsteadSwipeCriterion> tapSwipeCriterionProvider;

  // Only stores the providers and calls none of them. Construction is cheap, and each dependency
  // is resolved later, once per get() call.
  public NewElementTopUsersViewController_Factory(Provider<FragmentActivity> activityProvider,
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider,
      Provider<TopUsersAdapter.Factory> adapterFactoryProvider,
      Provider<InnerEventsTracker> trackerProvider,
      Provider<RxActivityResultManager> activityResultManagerProvider,
      Provider<PromoteAccountBottomSheetDisplayer> promoteDisplayerProvider,
      Provider<FragmentViewStateHolder> viewStateHolderProvider,
      Provider<InAppManager> inAppManagerProvider,
      Provider<ElementTopUserViewModel> topUserViewModelProvider,
      Provider<AuthSessionManager> sessionManagerProvider,
      Provider<PayloadViewModel> payloadViewModelProvider,
      Provider<PromoteAccountStatusDialogController> promoteStatusControllerProvider,
      Provider<ElementItemDecorator> itemDecoratorProvider,
      Provider<TapInsteadSwipeCriterion> tapSwipeCriterionProvider) {
    this.activityProvider = activityProvider;
    this.listenerProvider = listenerProvider;
    this.fragmentProvider = fragmentProvider;
    this.adapterFactoryProvider = adapterFactoryProvider;
    this.trackerProvider = trackerProvider;
    this.activityResultManagerProvider = activityResultManagerProvider;
    this.promoteDisplayerProvider = promoteDisplayerProvider;
    this.viewStateHolderProvider = viewStateHolderProvider;
    this.inAppManagerProvider = inAppManagerProvider;
    this.topUserViewModelProvider = topUserViewModelProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.payloadViewModelProvider = payloadViewModelProvider;
    this.promoteStatusControllerProvider = promoteStatusControllerProvider;
    this.itemDecoratorProvider = itemDecoratorProvider;
    this.tapSwipeCriterionProvider = tapSwipeCriterionProvider;
  }

  // Providers are called left to right in argument order. If one throws, the providers after it
  // are not called and no controller is made. The order matters whenever providers have side
  // effects, such as creating a scoped instance on first use.
  @Override
  public NewElementTopUsersViewController get() {
    return newInstance(activityProvider.get(), listenerProvider.get(), fragmentProvider.get(), adapterFactoryProvider.get(), trackerProvider.get(), activityResultManagerProvider.get(), promoteDisplayerProvider.get(), viewStateHolderProvider.get(), inAppManagerProvider.get(), topUserViewModelProvider.get(), sessionManagerProvider.get(), payloadViewModelProvider.get(), promoteStatusControllerProvider.get(), itemDecoratorProvider.get(), tapSwipeCriterionProvider.get());
  }

  // Static entry point used instead of the constructor. It adds nothing beyond calling the
  // constructor, so both give an identical factory.
  public static NewElementTopUsersViewController_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider,
      Provider<TopUsersAdapter.Factory> adapterFactoryProvider,
      Provider<InnerEventsTracker> trackerProvider,
      Provider<RxActivityResultManager> activityResultManagerProvider,
      Provider<PromoteAccountBottomSheetDisplayer> promoteDisplayerProvider,
      Provider<FragmentViewStateHolder> viewStateHolderProvider,
      Provider<InAppManager> inAppManagerProvider,
      Provider<ElementTopUserViewModel> topUserViewModelProvider,
      Provider<AuthSessionManager> sessionManagerProvider,
      Provider<PayloadViewModel> payloadViewModelProvider,
      Provider<PromoteAccountStatusDialogController> promoteStatusControllerProvider,
      Provider<ElementItemDecorator> itemDecoratorProvider,
      Provider<TapInsteadSwipeCriterion> tapSwipeCriterionProvider) {
    return new NewElementTopUsersViewController_Factory(activityProvider, listenerProvider, fragmentProvider, adapterFactoryProvider, trackerProvider, activityResultManagerProvider, promoteDisplayerProvider, viewStateHolderProvider, inAppManagerProvider, topUserViewModelProvider, sessionManagerProvider, payloadViewModelProvider, promoteStatusControllerProvider, itemDecoratorProvider, tapSwipeCriterionProvider);
  }

  // Forwards all fifteen resolved dependencies unchanged, in the same order, to the controller
  // constructor. Every parameter has a distinct type, so a call with misordered arguments fails to
  // compile instead of wiring the wrong object.
  public static NewElementTopUsersViewController newInstance(FragmentActivity activity,
      NewGalleryViewItemEventListener listener, NewGalleryFragment fragment,
      TopUsersAdapter.Factory adapterFactory, InnerEventsTracker tracker,
      RxActivityResultManager activityResultManager,
      PromoteAccountBottomSheetDisplayer promoteDisplayer,
      FragmentViewStateHolder viewStateHolder, InAppManager inAppManager,
      ElementTopUserViewModel topUserViewModel, AuthSessionManager sessionManager,
      PayloadViewModel payloadViewModel,
      PromoteAccountStatusDialogController promoteStatusController,
      ElementItemDecorator itemDecorator, TapInsteadSwipeCriterion tapSwipeCriterion) {
    return new NewElementTopUsersViewController(activity, listener, fragment, adapterFactory, tracker, activityResultManager, promoteDisplayer, viewStateHolder, inAppManager, topUserViewModel, sessionManager, payloadViewModel, promoteStatusController, itemDecorator, tapSwipeCriterion);
  }
}
