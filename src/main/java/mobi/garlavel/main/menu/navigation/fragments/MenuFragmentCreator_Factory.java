/*
 * Builds MenuFragmentCreator instances for Dagger from one Provider per constructor dependency.
 * Each get() resolves every provider at that moment and passes the results to newInstance(), so
 * every call yields a new creator holding whatever instances the providers return then. The
 * GalleryFactory provider is not resolved here. It is wrapped with DoubleCheck.lazy, which delays
 * obtaining the gallery factory until the creator first calls get() on it and then reuses that one
 * result. The static create() and newInstance() let callers build the factory, or a creator from
 * values they already hold.
 */
package mobi.garlavel.main.menu.navigation.fragments;

import android.app.Activity;
import android.content.Context;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.gallery.GalleryFactory;
import mobi.garlavel.gallery.ab.AnonCollectiveCriterion;
import mobi.garlavel.main.menu.NotificationCounterManagerDelegate;
import mobi.garlavel.map.GeoCriterion;
import mobi.garlavel.messenger2.NewMessengerNavigator;
import mobi.garlavel.profile.wizard.subscribe.topForSubscribe.TopForSubscribeCriterion;
import mobi.garlavel.social.auth.AuthSessionManager;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MenuFragmentCreator_Factory implements Factory<MenuFragmentCreator> {
  private final Provider<NotificationCounterManagerDelegate> notificationCounterManagerDelegateProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  private final Provider<NonMenuFragmentCreator> nonMenuFragmentCreatorProvider;

  // Read only through DoubleCheck.lazy in get(), never resolved directly.
  private final Provider<GalleryFactory> galleryFactoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<GeoCriterion> geoCriterionProvider;

  private final Provider<NewMessengerNavigator> newMessengerNavigatorProvider;

  private final Provider<AnonCollectiveCriterion> anonCollectiveCriterionProvider;

  private final Provider<TopForSubscribeCriterion> topForSubscribeCriterionProvider;

  // Only stores the providers without calling them, so no dependency is resolved until get().
  public MenuFragmentCreator_Factory(
      Provider<NotificationCounterManagerDelegate> notificationCounterManagerDelegateProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<NonMenuFragmentCreator> nonMenuFragmentCreatorProvider,
      Provider<GalleryFactory> galleryFactoryProvider,
      Provider<Context> contextProvider, Provider<Activity> activityProvider,
      Provider<GeoCriterion> geoCriterionProvider,
      Provider<NewMessengerNavigator> newMessengerNavigatorProvider,
      Provider<AnonCollectiveCriterion> anonCollectiveCriterionProvider,
      Provider<TopForSubscribeCriterion> topForSubscribeCriterionProvider) {
    this.notificationCounterManagerDelegateProvider = notificationCounterManagerDelegateProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.nonMenuFragmentCreatorProvider = nonMenuFragmentCreatorProvider;
    this.galleryFactoryProvider = galleryFactoryProvider;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.geoCriterionProvider = geoCriterionProvider;
    this.newMessengerNavigatorProvider = newMessengerNavigatorProvider;
    this.anonCollectiveCriterionProvider = anonCollectiveCriterionProvider;
    this.topForSubscribeCriterionProvider = topForSubscribeCriterionProvider;
  }

  @Override
  public MenuFragmentCreator get() {
    // Argument order follows the MenuFragmentCreator constructor, where the auth session manager
    // comes before the non-menu fragment creator. Each get() call wraps the gallery provider in a
    // new Lazy, so each creator holds its own Lazy.
    return newInstance(notificationCounterManagerDelegateProvider.get(), authSessionManagerProvider.get(), nonMenuFragmentCreatorProvider.get(), DoubleCheck.lazy(galleryFactoryProvider), contextProvider.get(), activityProvider.get(), geoCriterionProvider.get(), newMessengerNavigatorProvider.get(), anonCollectiveCriterionProvider.get(), topForSubscribeCriterionProvider.get());
  }

  public static MenuFragmentCreator_Factory create(
      Provider<NotificationCounterManagerDelegate> notificationCounterManagerDelegateProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<NonMenuFragmentCreator> nonMenuFragmentCreatorProvider,
      Provider<GalleryFactory> galleryFactoryProvider, Provider<Context> contextProvider,
      Provider<Activity> activityProvider, Provider<GeoCriterion> geoCriterionProvider,
      Provider<NewMessengerNavigator> newMessengerNavigatorProvider,
      Provider<AnonCollectiveCriterion> anonCollectiveCriterionProvider,
      Provider<TopForSubscribeCriterion> topForSubscribeCriterionProvider) {
    return new MenuFragmentCreator_Factory(notificationCounterManagerDelegateProvider, authSessionManagerProvider, nonMenuFragmentCreatorProvider, galleryFactoryProvider, contextProvider, activityProvider, geoCriterionProvider, newMessengerNavigatorProvider, anonCollectiveCriterionProvider, topForSubscribeCriterionProvider);
  }

  // Constructs a creator from ready values, bypassing the providers. The gallery factory must
  // already be wrapped in a Lazy.
  public static MenuFragmentCreator newInstance(
      NotificationCounterManagerDelegate notificationCounterManagerDelegate,
      AuthSessionManager authSessionManager, NonMenuFragmentCreator nonMenuFragmentCreator,
      Lazy<GalleryFactory> galleryFactoryLazy, Context context, Activity activity,
      GeoCriterion geoCriterion, NewMessengerNavigator messengerNavigator,
      AnonCollectiveCriterion anonCollectiveCriterion,
      TopForSubscribeCriterion topForSubscribeCriterion) {
    return new MenuFragmentCreator(notificationCounterManagerDelegate, authSessionManager, nonMenuFragmentCreator, galleryFactoryLazy, context, activity, geoCriterion, messengerNavigator, anonCollectiveCriterion, topForSubscribeCriterion);
  }
}
