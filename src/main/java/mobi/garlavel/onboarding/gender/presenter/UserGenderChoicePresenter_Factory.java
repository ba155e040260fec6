/*
 * Builds UserGenderChoicePresenter for Dagger by pulling one value from each of seven providers
 * and passing them, in constructor order, to the presenter's constructor. The factory keeps only
 * the providers, so nothing is resolved until get() runs, and each get() builds a new presenter.
 * Whether the dependencies themselves are shared depends on the providers supplied. The static
 * create() and newInstance() let callers wire providers, or pass ready values, without an existing
 * factory.
 */
package mobi.garlavel.onboarding.gender.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.onboarding.gender.interactions.GenderChoiceInteractions;
import mobi.garlavel.onboarding.main.OnboardingScreenInteractions;
import mobi.garlavel.onboarding.user.OnboardingUserDataManager;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserGenderChoicePresenter_Factory implements Factory<UserGenderChoicePresenter> {
  private final Provider<InnerEventsTracker> trackerProvider;

  private final Provider<OnboardingScreenInteractions> onboardingInteractionsProvider;

  private final Provider<OnboardingUserDataManager> userDataManagerProvider;

  private final Provider<GenderChoiceInteractions> genderChoiceInteractionsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<TypedGenderChoicePresenter> typedPresenterProvider;

  // Supplies the isUpdate flag; get() unboxes this Boolean into a primitive, so a null from this
  // provider throws NullPointerException before the presenter is built.
  private final Provider<Boolean> booleanProvider;

  public UserGenderChoicePresenter_Factory(Provider<InnerEventsTracker> trackerProvider,
      Provider<OnboardingScreenInteractions> onboardingInteractionsProvider,
      Provider<OnboardingUserDataManager> userDataManagerProvider,
      Provider<GenderChoiceInteractions> genderChoiceInteractionsProvider,
      Provider<Prefs> prefsProvider, Provider<TypedGenderChoicePresenter> typedPresenterProvider,
      Provider<Boolean> booleanProvider) {
    this.trackerProvider = trackerProvider;
    this.onboardingInteractionsProvider = onboardingInteractionsProvider;
    this.userDataManagerProvider = userDataManagerProvider;
    this.genderChoiceInteractionsProvider = genderChoiceInteractionsProvider;
    this.prefsProvider = prefsProvider;
    this.typedPresenterProvider = typedPresenterProvider;
    this.booleanProvider = booleanProvider;
  }

  @Override
  public UserGenderChoicePresenter get() {
    // Arguments are evaluated left to right, so the providers are asked in this order, tracker
    // first and booleanProvider last; a provider that throws stops the later ones from being
    // called, and no presenter is made.
    return newInstance(trackerProvider.get(), onboardingInteractionsProvider.get(), userDataManagerProvider.get(), genderChoiceInteractionsProvider.get(), prefsProvider.get(), typedPresenterProvider.get(), booleanProvider.get());
  }

  public static UserGenderChoicePresenter_Factory create(
      Provider<InnerEventsTracker> trackerProvider,
      Provider<OnboardingScreenInteractions> onboardingInteractionsProvider,
      Provider<OnboardingUserDataManager> userDataManagerProvider,
      Provider<GenderChoiceInteractions> genderChoiceInteractionsProvider,
      Provider<Prefs> prefsProvider, Provider<TypedGenderChoicePresenter> typedPresenterProvider,
      Provider<Boolean> booleanProvider) {
    return new UserGenderChoicePresenter_Factory(trackerProvider, onboardingInteractionsProvider, userDataManagerProvider, genderChoiceInteractionsProvider, prefsProvider, typedPresenterProvider, booleanProvider);
  }

  // Constructs the presenter from already resolved values and skips the providers; the boolean
  // parameter reaches the presenter's constructor unchanged as isUpdate.
  public static UserGenderChoicePresenter newInstance(InnerEventsTracker tracker,
      OnboardingScreenInteractions onboardingInteractions,
      OnboardingUserDataManager userDataManager,
      GenderChoiceInteractions genderChoiceInteractions, Prefs prefs,
      TypedGenderChoicePresenter typedPresenter, boolean isUpdate) {
    return new UserGenderChoicePresenter(tracker, onboardingInteractions, userDataManager, genderChoiceInteractions, prefs, typedPresenter, isUpdate);
  }
}
