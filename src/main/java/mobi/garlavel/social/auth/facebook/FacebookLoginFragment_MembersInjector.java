/*
 * Fills the two injectable fields of a FacebookLoginFragment, its login presenter and its inner
 * events tracker, from Dagger providers. The constructor, or create, stores one Provider per
 * field. injectMembers then asks each provider for a value and hands it to the matching static
 * inject method, which assigns the field directly.
 */
package mobi.garlavel.social.auth.facebook;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;

@DaggerGenerated
public final class FacebookLoginFragment_MembersInjector implements MembersInjector<FacebookLoginFragment> {
    /**
     * Each provider is queried once per injectMembers call. Whether that yields a new object or a
     * shared one depends on the binding behind the provider.
     */
    private final Provider<FacebookLoginPresenter> facebookLoginPresenterProvider;
    private final Provider<InnerEventsTracker> innerEventsTrackerProvider;

    public FacebookLoginFragment_MembersInjector(Provider<FacebookLoginPresenter> provider, Provider<InnerEventsTracker> provider2) {
        this.facebookLoginPresenterProvider = provider;
        this.innerEventsTrackerProvider = provider2;
    }

    public static MembersInjector<FacebookLoginFragment> create(Provider<FacebookLoginPresenter> provider, Provider<InnerEventsTracker> provider2) {
        return new FacebookLoginFragment_MembersInjector(provider, provider2);
    }

    /**
     * Writes the field directly, so that field must be visible from this package. It can be called
     * on its own to set the field without building an injector.
     */
    @InjectedFieldSignature("mobi.garlavel.social.auth.facebook.FacebookLoginFragment.facebookLoginPresenter")
    public static void injectFacebookLoginPresenter(FacebookLoginFragment facebookLoginFragment, FacebookLoginPresenter facebookLoginPresenter) {
        facebookLoginFragment.facebookLoginPresenter = facebookLoginPresenter;
    }

    @InjectedFieldSignature("mobi.garlavel.social.auth.facebook.FacebookLoginFragment.innerEventsTracker")
    public static void injectInnerEventsTracker(FacebookLoginFragment facebookLoginFragment, InnerEventsTracker innerEventsTracker) {
        facebookLoginFragment.innerEventsTracker = innerEventsTracker;
    }

    @Override
    public void injectMembers(FacebookLoginFragment facebookLoginFragment) {
        injectFacebookLoginPresenter(facebookLoginFragment, this.facebookLoginPresenterProvider.get());
        injectInnerEventsTracker(facebookLoginFragment, this.innerEventsTrackerProvider.get());
    }
}
