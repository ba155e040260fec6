/*
 * Builds ProfileAboutPresenter instances for the Dagger graph. It holds seven providers, one for
 * each constructor argument of the presenter. get() resolves every provider at call time and
 * forwards the results to newInstance, which calls the presenter constructor directly. create is
 * the static way to obtain the factory, and newInstance can also be called with dependencies that
 * are already resolved, skipping the providers.
 */
package mobi.garlavel.profile.about;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.achievements.model.IUserAchievementsViewModel;
import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.social.auth.AuthSessionManager;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileAboutPresenter_Factory implements Factory<ProfileAboutPresenter> {
  // There is one provider per presenter constructor parameter, kept in the same order as that
  // constructor's parameters, which both get() and newInstance follow.
  private final Provider<AchievementAdapterFactory> achievementAdapterFactoryProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  private final Provider<InnerEventsTracker> innerEventsTrackerProvider;

  private final Provider<IUserAchievementsViewModel> userAchievementsViewModelProvider;

  private final Provider<ProfileAboutViewBinder> profileAboutViewBinderProvider;

  private final Provider<RootNavigationController> rootNavigationControllerProvider;

  private final Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider;

  // Only stores the providers without calling them; nothing is resolved until get() runs.
  public ProfileAboutPresenter_Factory(
      Provider<AchievementAdapterFactory> achievementAdapterFactoryProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider,
      Provider<IUserAchievementsViewModel> userAchievementsViewModelProvider,
      Provider<ProfileAboutViewBinder> profileAboutViewBinderProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider) {
    this.achievementAdapterFactoryProvider = achievementAdapterFactoryProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.innerEventsTrackerProvider = innerEventsTrackerProvider;
    this.userAchievementsViewModelProvider = userAchievementsViewModelProvider;
    this.profileAboutViewBinderProvider = profileAboutViewBinderProvider;
    this.rootNavigationControllerProvider = rootNavigationControllerProvider;
    this.recommendedFeedCriterionProvider = recommendedFeedCriterionProvider;
  }

  // Every provider is called once per get(), in declaration order, so each call builds a new
  // presenter unless a surrounding scope caches it. A provider that throws stops construction
  // before the constructor runs.
  @Override
  public ProfileAboutPresenter get() {
    return newInstance(achievementAdapterFactoryProvider.get(), authSessionManagerProvider.get(), innerEventsTrackerProvider.get(), userAchievementsViewModelProvider.get(), profileAboutViewBinderProvider.get(), rootNavigationControllerProvider.get(), recommendedFeedCriterionProvider.get());
  }

  // Takes the same arguments in the same order as the constructor and only adds a static way to
  // obtain the factory.
  public static ProfileAboutPresenter_Factory create(
      Provider<AchievementAdapterFactory> achievementAdapterFactoryProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider,
      Provider<IUserAchievementsViewModel> userAchievementsViewModelProvider,
      Provider<ProfileAboutViewBinder> profileAboutViewBinderProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider) {
    return new ProfileAboutPresenter_Factory(achievementAdapterFactoryProvider, authSessionManagerProvider, innerEventsTrackerProvider, userAchievementsViewModelProvider, profileAboutViewBinderProvider, rootNavigationControllerProvider, recommendedFeedCriterionProvider);
  }

  // Accepts dependencies that are already resolved and forwards them unchanged, in order, to the
  // presenter constructor, so a presenter can be built without any providers.
  public static ProfileAboutPresenter newInstance(AchievementAdapterFactory achievementAdapterFactory,
      AuthSessionManager authSessionManager, InnerEventsTracker innerEventsTracker,
      IUserAchievementsViewModel userAchievementsViewModel,
      ProfileAboutViewBinder profileAboutViewBinder,
      RootNavigationController rootNavigationController,
      RecommendedFeedCriterion recommendedFeedCriterion) {
    return new ProfileAboutPresenter(achievementAdapterFactory, authSessionManager, innerEventsTracker, userAchievementsViewModel, profileAboutViewBinder, rootNavigationController, recommendedFeedCriterion);
  }
}
