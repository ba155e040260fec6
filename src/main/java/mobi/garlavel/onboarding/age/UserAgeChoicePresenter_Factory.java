/*
 * Builds UserAgeChoicePresenter objects for Dagger from six dependencies. The constructor keeps
 * one Provider per dependency. get() pulls a value from every provider and passes them to
 * newInstance, which calls the presenter constructor, so each get() yields a newly constructed
 * presenter. newInstance can also be used directly when the six values are already resolved.
 */
package mobi.garlavel.onboarding.age;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.onboarding.main.OnboardingScreenInteractions;
import mobi.garlavel.onboarding.user.OnboardingUserDataManager;
import mobi.garlavel.util.SnackHelper;

@DaggerGenerated
public final class UserAgeChoicePresenter_Factory implements Factory<UserAgeChoicePresenter> {
    /**
     * The fields are declared in alphabetical order. The constructor, create and newInstance
     * instead take their arguments in presenter-constructor order: tracker, screen interactions,
     * snack helper, prefs, user data manager, keyboard controller.
     */
    private final Provider<InnerEventsTracker> innerEventsTrackerProvider;
    private final Provider<KeyboardController> keyboardControllerProvider;
    private final Provider<OnboardingScreenInteractions> onboardingScreenInteractionsProvider;
    private final Provider<OnboardingUserDataManager> onboardingUserDataManagerProvider;
    private final Provider<Prefs> prefsProvider;
    private final Provider<SnackHelper> snackHelperProvider;

    public UserAgeChoicePresenter_Factory(Provider<InnerEventsTracker> provider, Provider<OnboardingScreenInteractions> provider2, Provider<SnackHelper> provider3, Provider<Prefs> provider4, Provider<OnboardingUserDataManager> provider5, Provider<KeyboardController> provider6) {
        this.innerEventsTrackerProvider = provider;
        this.onboardingScreenInteractionsProvider = provider2;
        this.snackHelperProvider = provider3;
        this.prefsProvider = provider4;
        this.onboardingUserDataManagerProvider = provider5;
        this.keyboardControllerProvider = provider6;
    }

    /**
     * This uses the same parameter order as the constructor. Each provider type is distinct, so a
     * swapped argument fails to compile instead of wiring the wrong dependency.
     */
    public static UserAgeChoicePresenter_Factory create(Provider<InnerEventsTracker> provider, Provider<OnboardingScreenInteractions> provider2, Provider<SnackHelper> provider3, Provider<Prefs> provider4, Provider<OnboardingUserDataManager> provider5, Provider<KeyboardController> provider6) {
        return new UserAgeChoicePresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static UserAgeChoicePresenter newInstance(InnerEventsTracker innerEventsTracker, OnboardingScreenInteractions onboardingScreenInteractions, SnackHelper snackHelper, Prefs prefs, OnboardingUserDataManager onboardingUserDataManager, KeyboardController keyboardController) {
        return new UserAgeChoicePresenter(innerEventsTracker, onboardingScreenInteractions, snackHelper, prefs, onboardingUserDataManager, keyboardController);
    }

    @Override
    public UserAgeChoicePresenter get() {
        // All six providers are read in argument order before the presenter exists. A provider
        // that throws stops construction, and no null check is done here.
        return newInstance(this.innerEventsTrackerProvider.get(), this.onboardingScreenInteractionsProvider.get(), this.snackHelperProvider.get(), this.prefsProvider.get(), this.onboardingUserDataManagerProvider.get(), this.keyboardControllerProvider.get());
    }
}
