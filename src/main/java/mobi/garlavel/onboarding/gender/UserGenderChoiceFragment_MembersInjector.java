/*
 * Fills the tracker and presenter fields of an already constructed UserGenderChoiceFragment. The
 * presenter type lives in the gender.presenter subpackage, while the fragment stays in the gender
 * package. injectMembers reads each stored provider and hands the value to a static inject method
 * that writes the fragment field directly. The static methods also work alone with resolved
 * values.
 */
package mobi.garlavel.onboarding.gender;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.onboarding.gender.presenter.UserGenderChoicePresenter;

@DaggerGenerated
public final class UserGenderChoiceFragment_MembersInjector implements MembersInjector<UserGenderChoiceFragment> {
    private final Provider<InnerEventsTracker> innerEventsTrackerProvider;
    private final Provider<UserGenderChoicePresenter> userGenderChoicePresenterProvider;

    /**
     * The tracker provider comes first and the presenter provider second, the same order create
     * uses.
     */
    public UserGenderChoiceFragment_MembersInjector(Provider<InnerEventsTracker> provider, Provider<UserGenderChoicePresenter> provider2) {
        this.innerEventsTrackerProvider = provider;
        this.userGenderChoicePresenterProvider = provider2;
    }

    public static MembersInjector<UserGenderChoiceFragment> create(Provider<InnerEventsTracker> provider, Provider<UserGenderChoicePresenter> provider2) {
        return new UserGenderChoiceFragment_MembersInjector(provider, provider2);
    }

    @InjectedFieldSignature("mobi.garlavel.onboarding.gender.UserGenderChoiceFragment.innerEventsTracker")
    public static void injectInnerEventsTracker(UserGenderChoiceFragment userGenderChoiceFragment, InnerEventsTracker innerEventsTracker) {
        userGenderChoiceFragment.innerEventsTracker = innerEventsTracker;
    }

    @InjectedFieldSignature("mobi.garlavel.onboarding.gender.UserGenderChoiceFragment.userGenderChoicePresenter")
    public static void injectUserGenderChoicePresenter(UserGenderChoiceFragment userGenderChoiceFragment, UserGenderChoicePresenter userGenderChoicePresenter) {
        // This is a direct write, so the field must not be private, and no null check is done.
        userGenderChoiceFragment.userGenderChoicePresenter = userGenderChoicePresenter;
    }

    @Override
    public void injectMembers(UserGenderChoiceFragment userGenderChoiceFragment) {
        // The tracker is resolved and set before the presenter, and each provider is read once per
        // call.
        injectInnerEventsTracker(userGenderChoiceFragment, this.innerEventsTrackerProvider.get());
        injectUserGenderChoicePresenter(userGenderChoiceFragment, this.userGenderChoicePresenterProvider.get());
    }
}
