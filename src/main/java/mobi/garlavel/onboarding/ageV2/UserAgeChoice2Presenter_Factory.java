/*
 * Builds UserAgeChoice2Presenter objects for Dagger from five dependencies. get() reads every
 * stored provider and forwards the values to newInstance, which invokes the presenter constructor,
 * so each call returns a newly constructed presenter. Compared with the first age screen's
 * presenter, this one takes a VersionManager and has no snack helper or keyboard controller.
 */
package mobi.garlavel.onboarding.ageV2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.app.controllers.VersionManager;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.onboarding.main.OnboardingScreenInteractions;
import mobi.garlavel.onboarding.user.OnboardingUserDataManager;

@DaggerGenerated
public final class UserAgeChoice2Presenter_Factory implements Factory<UserAgeChoice2Presenter> {
    /**
     * The fields are declared alphabetically. The constructor, create and newInstance instead use
     * constructor order: screen interactions, user data manager, tracker, version manager, prefs.
     */
    private final Provider<InnerEventsTracker> innerEventsTrackerProvider;
    private final Provider<OnboardingScreenInteractions> onboardingScreenInteractionsProvider;
    private final Provider<OnboardingUserDataManager> onboardingUserDataManagerProvider;
    private final Provider<Prefs> prefsProvider;
    private final Provider<VersionManager> versionManagerProvider;

    public UserAgeChoice2Presenter_Factory(Provider<OnboardingScreenInteractions> provider, Provider<OnboardingUserDataManager> provider2, Provider<InnerEventsTracker> provider3, Provider<VersionManager> provider4, Provider<Prefs> provider5) {
        this.onboardingScreenInteractionsProvider = provider;
        this.onboardingUserDataManagerProvider = provider2;
        this.innerEventsTrackerProvider = provider3;
        this.versionManagerProvider = provider4;
        this.prefsProvider = provider5;
    }

    public static UserAgeChoice2Presenter_Factory create(Provider<OnboardingScreenInteractions> provider, Provider<OnboardingUserDataManager> provider2, Provider<InnerEventsTracker> provider3, Provider<VersionManager> provider4, Provider<Prefs> provider5) {
        return new UserAgeChoice2Presenter_Factory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * This bypasses the providers entirely, so callers holding resolved instances can build a
     * presenter. The arguments go to the constructor unchanged and in the same order.
     */
    public static UserAgeChoice2Presenter newInstance(OnboardingScreenInteractions onboardingScreenInteractions, OnboardingUserDataManager onboardingUserDataManager, InnerEventsTracker innerEventsTracker, VersionManager versionManager, Prefs prefs) {
        return new UserAgeChoice2Presenter(onboardingScreenInteractions, onboardingUserDataManager, innerEventsTracker, versionManager, prefs);
    }

    @Override
    public UserAgeChoice2Presenter get() {
        // Providers are read left to right before construction. Any exception from a provider
        // propagates out of get(), and no presenter is made.
        return newInstance(this.onboardingScreenInteractionsProvider.get(), this.onboardingUserDataManagerProvider.get(), this.innerEventsTrackerProvider.get(), this.versionManagerProvider.get(), this.prefsProvider.get());
    }
}
