/*
 * Dagger factory for ExtraElementCriterion, which takes thirteen dependencies: an auth session
 * manager, a notification counter manager and a set of criteria. The constructor and create() only
 * store the providers. Nothing is resolved until get(), which asks every provider for an instance
 * and passes them to newInstance(). newInstance() calls the ExtraElementCriterion constructor
 * directly, so each get() returns a new object. The argument order is the same across the
 * constructor, create(), get() and newInstance(). Because every parameter type differs, a mismatch
 * fails to compile.
 */
package mobi.garlavel.extraElements.criterions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.gallery.collective.ab.HideCollectiveCriterion;
import mobi.garlavel.gallery.items.elements.backend.PayloadCriterion;
import mobi.garlavel.gallery.items.elements.smile.AskToSmileElementCriterion;
import mobi.garlavel.inapp.InAppCriterion;
import mobi.garlavel.main.menu.NotificationCounterManager;
import mobi.garlavel.main.menu.regular.ExploreMenuCriterion;
import mobi.garlavel.map.GeoCriterion;
import mobi.garlavel.messenger2.NewChatCriterion;
import mobi.garlavel.messenger2.criterion.ChatEnabledCriterion;
import mobi.garlavel.messenger2.criterion.OpenChatEnabledCriterion;
import mobi.garlavel.onboarding.ifunnyx.GarlaVelXTransitionCriterion;
import mobi.garlavel.search.explore.ExploreMainPageCriterion;
import mobi.garlavel.social.auth.AuthSessionManager;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExtraElementCriterion_Factory implements Factory<ExtraElementCriterion> {
  // Each field holds a Provider rather than an instance, so a dependency is looked up only when
  // get() runs. Whether repeated calls share a dependency depends on how its provider is scoped.
  private final Provider<AuthSessionManager> authSessionManagerProvider;

  private final Provider<PayloadCriterion> payloadCriterionProvider;

  private final Provider<GeoCriterion> geoCriterionProvider;

  private final Provider<InAppCriterion> inAppCriterionProvider;

  private final Provider<ExploreMenuCriterion> exploreMenuCriterionProvider;

  private final Provider<ChatEnabledCriterion> chatEnabledCriterionProvider;

  private final Provider<NewChatCriterion> newChatCriterionProvider;

  private final Provider<NotificationCounterManager> notificationCounterManagerProvider;

  private final Provider<AskToSmileElementCriterion> askToSmileElementCriterionProvider;

  private final Provider<HideCollectiveCriterion> hideCollectiveCriterionProvider;

  private final Provider<OpenChatEnabledCriterion> openChatEnabledCriterionProvider;

  private final Provider<ExploreMainPageCriterion> exploreMainPageCriterionProvider;

  private final Provider<GarlaVelXTransitionCriterion> garlaVelXTransitionCriterionProvider;

  // Stores the thirteen providers without calling any of them, so constructing the factory creates
  // no dependencies.
  public ExtraElementCriterion_Factory(Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<PayloadCriterion> payloadCriterionProvider,
      Provider<GeoCriterion> geoCriterionProvider,
      Provider<InAppCriterion> inAppCriterionProvider,
      Provider<ExploreMenuCriterion> exploreMenuCriterionProvider,
      Provider<ChatEnabledCriterion> chatEnabledCriterionProvider,
      Provider<NewChatCriterion> newChatCriterionProvider,
      Provider<NotificationCounterManager> notificationCounterManagerProvider,
      Provider<AskToSmileElementCriterion> askToSmileElementCriterionProvider,
      Provider<HideCollectiveCriterion> hideCollectiveCriterionProvider,
      Provider<OpenChatEnabledCriterion> openChatEnabledCriterionProvider,
      Provider<ExploreMainPageCriterion> exploreMainPageCriterionProvider,
      Provider<GarlaVelXTransitionCriterion> garlaVelXTransitionCriterionProvider) {
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.payloadCriterionProvider = payloadCriterionProvider;
    this.geoCriterionProvider = geoCriterionProvider;
    this.inAppCriterionProvider = inAppCriterionProvider;
    this.exploreMenuCriterionProvider = exploreMenuCriterionProvider;
    this.chatEnabledCriterionProvider = chatEnabledCriterionProvider;
    this.newChatCriterionProvider = newChatCriterionProvider;
    this.notificationCounterManagerProvider = notificationCounterManagerProvider;
    this.askToSmileElementCriterionProvider = askToSmileElementCriterionProvider;
    this.hideCollectiveCriterionProvider = hideCollectiveCriterionProvider;
    this.openChatEnabledCriterionProvider = openChatEnabledCriterionProvider;
    this.exploreMainPageCriterionProvider = exploreMainPageCriterionProvider;
    this.garlaVelXTransitionCriterionProvider = garlaVelXTransitionCriterionProvider;
  }

  @Override
  public ExtraElementCriterion get() {
    // The providers are called left to right in constructor order, once each per get(). A provider
    // that throws ends the call before ExtraElementCriterion is built.
    return newInstance(authSessionManagerProvider.get(), payloadCriterionProvider.get(), geoCriterionProvider.get(), inAppCriterionProvider.get(), exploreMenuCriterionProvider.get(), chatEnabledCriterionProvider.get(), newChatCriterionProvider.get(), notificationCounterManagerProvider.get(), askToSmileElementCriterionProvider.get(), hideCollectiveCriterionProvider.get(), openChatEnabledCriterionProvider.get(), exploreMainPageCriterionProvider.get(), garlaVelXTransitionCriterionProvider.get());
  }

  // Same as calling the constructor; a static way to build the factory from the thirteen
  // providers.
  public static ExtraElementCriterion_Factory create(
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<PayloadCriterion> payloadCriterionProvider,
      Provider<GeoCriterion> geoCriterionProvider,
      Provider<InAppCriterion> inAppCriterionProvider,
      Provider<ExploreMenuCriterion> exploreMenuCriterionProvider,
      Provider<ChatEnabledCriterion> chatEnabledCriterionProvider,
      Provider<NewChatCriterion> newChatCriterionProvider,
      Provider<NotificationCounterManager> notificationCounterManagerProvider,
      Provider<AskToSmileElementCriterion> askToSmileElementCriterionProvider,
      Provider<HideCollectiveCriterion> hideCollectiveCriterionProvider,
      Provider<OpenChatEnabledCriterion> openChatEnabledCriterionProvider,
      Provider<ExploreMainPageCriterion> exploreMainPageCriterionProvider,
      Provider<GarlaVelXTransitionCriterion> garlaVelXTransitionCriterionProvider) {
    return new ExtraElementCriterion_Factory(authSessionManagerProvider, payloadCriterionProvider, geoCriterionProvider, inAppCriterionProvider, exploreMenuCriterionProvider, chatEnabledCriterionProvider, newChatCriterionProvider, notificationCounterManagerProvider, askToSmileElementCriterionProvider, hideCollectiveCriterionProvider, openChatEnabledCriterionProvider, exploreMainPageCriterionProvider, garlaVelXTransitionCriterionProvider);
  }

  // Takes instances that are already resolved, so a caller holding the dependencies can build the
  // criterion without providers. It always returns a new object.
  public static ExtraElementCriterion newInstance(AuthSessionManager authSessionManager,
      PayloadCriterion payloadCriterion, GeoCriterion geoCriterion, InAppCriterion inAppCriterion,
      ExploreMenuCriterion exploreMenuCriterion, ChatEnabledCriterion chatEnabledCriterion,
      NewChatCriterion newChatCriterion, NotificationCounterManager notificationCounterManager,
      AskToSmileElementCriterion askToSmileElementCriterion,
      HideCollectiveCriterion hideCollectiveCriterion,
      OpenChatEnabledCriterion openChatEnabledCriterion,
      ExploreMainPageCriterion exploreMainPageCriterion,
      GarlaVelXTransitionCriterion garlaVelXTransitionCriterion) {
    return new ExtraElementCriterion(authSessionManager, payloadCriterion, geoCriterion, inAppCriterion, exploreMenuCriterion, chatEnabledCriterion, newChatCriterion, notificationCounterManager, askToSmileElementCriterion, hideCollectiveCriterion, openChatEnabledCriterion, exploreMainPageCriterion, garlaVelXTransitionCriterion);
  }
}
