/*
 * Fills the presenter and tracker fields of an already constructed UserClassifierFragment.
 * injectMembers reads the two stored providers and passes each value to the matching static inject
 * method, which writes the fragment field directly. Those static methods can also be invoked alone
 * with resolved values.
 */
package mobi.garlavel.onboarding.classifier;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;

@DaggerGenerated
public final class UserClassifierFragment_MembersInjector implements MembersInjector<UserClassifierFragment> {
    private final Provider<InnerEventsTracker> innerEventsTrackerProvider;
    private final Provider<UserClassifierPresenter> userClassifierPresenterProvider;

    /**
     * The presenter provider comes first and the tracker provider second, both here and in create,
     * so callers must pass them in that order.
     */
    public UserClassifierFragment_MembersInjector(Provider<UserClassifierPresenter> provider, Provider<InnerEventsTracker> provider2) {
        this.userClassifierPresenterProvider = provider;
        this.innerEventsTrackerProvider = provider2;
    }

    public static MembersInjector<UserClassifierFragment> create(Provider<UserClassifierPresenter> provider, Provider<InnerEventsTracker> provider2) {
        return new UserClassifierFragment_MembersInjector(provider, provider2);
    }

    @InjectedFieldSignature("mobi.garlavel.onboarding.classifier.UserClassifierFragment.innerEventsTracker")
    public static void injectInnerEventsTracker(UserClassifierFragment userClassifierFragment, InnerEventsTracker innerEventsTracker) {
        userClassifierFragment.innerEventsTracker = innerEventsTracker;
    }

    @InjectedFieldSignature("mobi.garlavel.onboarding.classifier.UserClassifierFragment.userClassifierPresenter")
    public static void injectUserClassifierPresenter(UserClassifierFragment userClassifierFragment, UserClassifierPresenter userClassifierPresenter) {
        // This assignment has no null check, and the field must be reachable from this package.
        userClassifierFragment.userClassifierPresenter = userClassifierPresenter;
    }

    @Override
    public void injectMembers(UserClassifierFragment userClassifierFragment) {
        // The presenter is set before the tracker, and each provider is read once per
        // injectMembers call.
        injectUserClassifierPresenter(userClassifierFragment, this.userClassifierPresenterProvider.get());
        injectInnerEventsTracker(userClassifierFragment, this.innerEventsTrackerProvider.get());
    }
}
