/*
 * Fills the four injectable fields of an AvatarFragment. The toolbar controller and view-state
 * holder are set through the static setters of ToolbarFragment_MembersInjector. The page navigator
 * and avatar view controller are set through this class's own setters. injectMembers reads each
 * provider once per call, in that order.
 */
package mobi.garlavel.profile.wizard.avatar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.profile.wizard.WizardPageNavigator;

@DaggerGenerated
public final class AvatarFragment_MembersInjector implements MembersInjector<AvatarFragment> {
    private final Provider<ToolbarController> toolbarControllerProvider;

    private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

    private final Provider<WizardPageNavigator> pageNavigatorProvider;

    /**
     * Along with pageNavigatorProvider, this is one of only two providers that feed setters
     * declared in this class.
     */
    private final Provider<AvatarProfileViewController> avatarProfileViewControllerProvider;

    /**
     * Providers are kept unresolved. A failing binding shows up only when injectMembers runs.
     */
    public AvatarFragment_MembersInjector(Provider<ToolbarController> provider, Provider<FragmentViewStatesHolderImpl> provider2, Provider<WizardPageNavigator> provider3, Provider<AvatarProfileViewController> provider4) {
        this.toolbarControllerProvider = provider;
        this.fragmentViewStatesHolderProvider = provider2;
        this.pageNavigatorProvider = provider3;
        this.avatarProfileViewControllerProvider = provider4;
    }

    public static MembersInjector<AvatarFragment> create(Provider<ToolbarController> provider, Provider<FragmentViewStatesHolderImpl> provider2, Provider<WizardPageNavigator> provider3, Provider<AvatarProfileViewController> provider4) {
        return new AvatarFragment_MembersInjector(provider, provider2, provider3, provider4);
    }

    @InjectedFieldSignature("mobi.garlavel.profile.wizard.avatar.AvatarFragment.avatarProfileViewController")
    public static void injectAvatarProfileViewController(AvatarFragment avatarFragment, AvatarProfileViewController avatarProfileViewController) {
        avatarFragment.avatarProfileViewController = avatarProfileViewController;
    }

    /**
     * WizardPageNavigator is also injected into WizardFragment and AboutFragment. Whether all
     * three receive the same object depends on the provider's binding.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.wizard.avatar.AvatarFragment.pageNavigator")
    public static void injectPageNavigator(AvatarFragment avatarFragment, WizardPageNavigator wizardPageNavigator) {
        avatarFragment.pageNavigator = wizardPageNavigator;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(AvatarFragment avatarFragment) {
        ToolbarFragment_MembersInjector.injectToolbarController(avatarFragment, this.toolbarControllerProvider.get());
        ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(avatarFragment, this.fragmentViewStatesHolderProvider.get());
        injectPageNavigator(avatarFragment, this.pageNavigatorProvider.get());
        // The avatar controller is fetched last. If its provider throws, the toolbar fields and
        // the page navigator are already set.
        injectAvatarProfileViewController(avatarFragment, this.avatarProfileViewControllerProvider.get());
    }
}
