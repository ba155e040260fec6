/*
 * Fills the five injectable fields of a SocialAuthHomeFragment from Dagger providers. The toolbar
 * controller and the view-states holder go through the static setters of
 * NewToolbarFragment_MembersInjector. The auth result controller, the social buttons presenter and
 * the close button presenter go through this class's own static setters. Construction, directly or
 * via create, only stores the providers. Nothing is resolved until injectMembers runs, which calls
 * each provider's get once and assigns the results in a fixed order.
 */
package mobi.garlavel.social.auth.home.social;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.main.toolbar.NewToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.social.auth.home.ab.RealAuthResultController;

@DaggerGenerated
public final class SocialAuthHomeFragment_MembersInjector implements MembersInjector<SocialAuthHomeFragment> {
    private final Provider<CloseButtonPresenter> closeButtonPresenterProvider;
    private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;
    /**
     * This provider yields the RealAuthResultController type from the home.ab package, so the
     * binding for that type is what ends up in the fragment.
     */
    private final Provider<RealAuthResultController> authResultControllerProvider;
    private final Provider<SocialButtonsPresenter> socialButtonsPresenterProvider;
    private final Provider<ToolbarController> toolbarControllerProvider;

    /**
     * Argument order is toolbar controller, view-states holder, auth result controller, social
     * buttons presenter, close button presenter. This matches the assignment order in
     * injectMembers rather than the field declaration order.
     */
    public SocialAuthHomeFragment_MembersInjector(Provider<ToolbarController> provider, Provider<FragmentViewStatesHolderImpl> provider2, Provider<RealAuthResultController> provider3, Provider<SocialButtonsPresenter> provider4, Provider<CloseButtonPresenter> provider5) {
        this.toolbarControllerProvider = provider;
        this.fragmentViewStatesHolderProvider = provider2;
        this.authResultControllerProvider = provider3;
        this.socialButtonsPresenterProvider = provider4;
        this.closeButtonPresenterProvider = provider5;
    }

    public static MembersInjector<SocialAuthHomeFragment> create(Provider<ToolbarController> provider, Provider<FragmentViewStatesHolderImpl> provider2, Provider<RealAuthResultController> provider3, Provider<SocialButtonsPresenter> provider4, Provider<CloseButtonPresenter> provider5) {
        return new SocialAuthHomeFragment_MembersInjector(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Assigns straight into the fragment field, so the field has to be reachable from this
     * package. It can be called without an injector instance.
     */
    @InjectedFieldSignature("mobi.garlavel.social.auth.home.social.SocialAuthHomeFragment.authResultController")
    public static void injectAuthResultController(SocialAuthHomeFragment socialAuthHomeFragment, RealAuthResultController realAuthResultController) {
        socialAuthHomeFragment.authResultController = realAuthResultController;
    }

    @InjectedFieldSignature("mobi.garlavel.social.auth.home.social.SocialAuthHomeFragment.closeButtonPresenter")
    public static void injectCloseButtonPresenter(SocialAuthHomeFragment socialAuthHomeFragment, CloseButtonPresenter closeButtonPresenter) {
        socialAuthHomeFragment.closeButtonPresenter = closeButtonPresenter;
    }

    @InjectedFieldSignature("mobi.garlavel.social.auth.home.social.SocialAuthHomeFragment.socialButtonsPresenter")
    public static void injectSocialButtonsPresenter(SocialAuthHomeFragment socialAuthHomeFragment, SocialButtonsPresenter socialButtonsPresenter) {
        socialAuthHomeFragment.socialButtonsPresenter = socialButtonsPresenter;
    }

    @Override
    public void injectMembers(SocialAuthHomeFragment socialAuthHomeFragment) {
        // Toolbar-package fields are set first, before any of this screen's own fields. Each get
        // happens just before its assignment, so a provider that throws leaves the later fields
        // unset.
        NewToolbarFragment_MembersInjector.injectToolbarController(socialAuthHomeFragment, this.toolbarControllerProvider.get());
        NewToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(socialAuthHomeFragment, this.fragmentViewStatesHolderProvider.get());
        injectAuthResultController(socialAuthHomeFragment, this.authResultControllerProvider.get());
        injectSocialButtonsPresenter(socialAuthHomeFragment, this.socialButtonsPresenterProvider.get());
        injectCloseButtonPresenter(socialAuthHomeFragment, this.closeButtonPresenterProvider.get());
    }
}
