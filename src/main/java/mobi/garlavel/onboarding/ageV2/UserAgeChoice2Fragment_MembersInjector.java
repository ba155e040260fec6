/*
 * Fills the presenter and tracker fields of an already constructed UserAgeChoice2Fragment. The
 * injector stores two providers. injectMembers reads each one and passes the result to a static
 * inject method that assigns the fragment field directly. Those static methods can also be called
 * on their own with values already in hand.
 */
package mobi.garlavel.onboarding.ageV2;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;

@DaggerGenerated
public final class UserAgeChoice2Fragment_MembersInjector implements MembersInjector<UserAgeChoice2Fragment> {
    private final Provider<InnerEventsTracker> innerEventsTrackerProvider;
    private final Provider<UserAgeChoice2Presenter> userAgeChoice2PresenterProvider;

    /**
     * The presenter provider comes first and the tracker provider second, the reverse of the age
     * screen's injector, and create keeps that same order.
     */
    public UserAgeChoice2Fragment_MembersInjector(Provider<UserAgeChoice2Presenter> provider, Provider<InnerEventsTracker> provider2) {
        this.userAgeChoice2PresenterProvider = provider;
        this.innerEventsTrackerProvider = provider2;
    }

    public static MembersInjector<UserAgeChoice2Fragment> create(Provider<UserAgeChoice2Presenter> provider, Provider<InnerEventsTracker> provider2) {
        return new UserAgeChoice2Fragment_MembersInjector(provider, provider2);
    }

    @InjectedFieldSignature("mobi.garlavel.onboarding.ageV2.UserAgeChoice2Fragment.innerEventsTracker")
    public static void injectInnerEventsTracker(UserAgeChoice2Fragment userAgeChoice2Fragment, InnerEventsTracker innerEventsTracker) {
        // This is a direct field write, so the fragment field cannot be private.
        userAgeChoice2Fragment.innerEventsTracker = innerEventsTracker;
    }

    @InjectedFieldSignature("mobi.garlavel.onboarding.ageV2.UserAgeChoice2Fragment.userAgeChoice2Presenter")
    public static void injectUserAgeChoice2Presenter(UserAgeChoice2Fragment userAgeChoice2Fragment, UserAgeChoice2Presenter userAgeChoice2Presenter) {
        userAgeChoice2Fragment.userAgeChoice2Presenter = userAgeChoice2Presenter;
    }

    @Override
    public void injectMembers(UserAgeChoice2Fragment userAgeChoice2Fragment) {
        // The presenter is resolved and assigned before the tracker, following the constructor
        // order.
        injectUserAgeChoice2Presenter(userAgeChoice2Fragment, this.userAgeChoice2PresenterProvider.get());
        injectInnerEventsTracker(userAgeChoice2Fragment, this.innerEventsTrackerProvider.get());
    }
}
