/*
 * Fills the two injectable fields of an already constructed UserAgeChoiceFragment through Dagger.
 * The constructor or create stores one Provider per dependency. injectMembers asks each provider
 * for a value and hands it to the matching static inject method, which writes the fragment field
 * directly. The static inject methods can also be called on their own when a value is already in
 * hand, skipping the providers.
 */
package mobi.garlavel.onboarding.age;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;

@DaggerGenerated
public final class UserAgeChoiceFragment_MembersInjector implements MembersInjector<UserAgeChoiceFragment> {
    /**
     * This provider is read on every injectMembers call, not once at construction, so the tracker
     * is whatever the provider returns at injection time.
     */
    private final Provider<InnerEventsTracker> innerEventsTrackerProvider;
    private final Provider<UserAgeChoicePresenter> userAgeChoicePresenterProvider;

    public UserAgeChoiceFragment_MembersInjector(Provider<InnerEventsTracker> provider, Provider<UserAgeChoicePresenter> provider2) {
        this.innerEventsTrackerProvider = provider;
        this.userAgeChoicePresenterProvider = provider2;
    }

    public static MembersInjector<UserAgeChoiceFragment> create(Provider<InnerEventsTracker> provider, Provider<UserAgeChoicePresenter> provider2) {
        return new UserAgeChoiceFragment_MembersInjector(provider, provider2);
    }

    @InjectedFieldSignature("mobi.garlavel.onboarding.age.UserAgeChoiceFragment.innerEventsTracker")
    public static void injectInnerEventsTracker(UserAgeChoiceFragment userAgeChoiceFragment, InnerEventsTracker innerEventsTracker) {
        // This is a plain field write with no null check, so the fragment field must be visible
        // from this package and cannot be private.
        userAgeChoiceFragment.innerEventsTracker = innerEventsTracker;
    }

    @InjectedFieldSignature("mobi.garlavel.onboarding.age.UserAgeChoiceFragment.userAgeChoicePresenter")
    public static void injectUserAgeChoicePresenter(UserAgeChoiceFragment userAgeChoiceFragment, UserAgeChoicePresenter userAgeChoicePresenter) {
        userAgeChoiceFragment.userAgeChoicePresenter = userAgeChoicePresenter;
    }

    @Override
    public void injectMembers(UserAgeChoiceFragment userAgeChoiceFragment) {
        // The tracker is resolved and set before the presenter, and each get() runs right before
        // its own write.
        injectInnerEventsTracker(userAgeChoiceFragment, this.innerEventsTrackerProvider.get());
        injectUserAgeChoicePresenter(userAgeChoiceFragment, this.userAgeChoicePresenterProvider.get());
    }
}
