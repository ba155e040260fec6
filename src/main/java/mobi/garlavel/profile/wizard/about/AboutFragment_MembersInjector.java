/*
 * Fills the five injectable fields of an AboutFragment. The toolbar controller and view-state
 * holder are set through the static setters of ToolbarFragment_MembersInjector. The page
 * navigator, view controller and keyboard controller go through this class's own setters.
 * Providers are stored once at construction and queried on every injectMembers call. The
 * toolbar-level fields are always filled first, then the three fields named in this class.
 */
package mobi.garlavel.profile.wizard.about;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.profile.wizard.WizardPageNavigator;

@DaggerGenerated
public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
    private final Provider<ToolbarController> toolbarControllerProvider;

    private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

    private final Provider<WizardPageNavigator> pageNavigatorProvider;

    private final Provider<AboutViewController> aboutViewControllerProvider;

    private final Provider<KeyboardController> keyboardControllerProvider;

    /**
     * Stores the five providers in order. Only the first two go to
     * ToolbarFragment_MembersInjector; the other three feed the setters declared below.
     */
    public AboutFragment_MembersInjector(Provider<ToolbarController> provider, Provider<FragmentViewStatesHolderImpl> provider2, Provider<WizardPageNavigator> provider3, Provider<AboutViewController> provider4, Provider<KeyboardController> provider5) {
        this.toolbarControllerProvider = provider;
        this.fragmentViewStatesHolderProvider = provider2;
        this.pageNavigatorProvider = provider3;
        this.aboutViewControllerProvider = provider4;
        this.keyboardControllerProvider = provider5;
    }

    public static MembersInjector<AboutFragment> create(Provider<ToolbarController> provider, Provider<FragmentViewStatesHolderImpl> provider2, Provider<WizardPageNavigator> provider3, Provider<AboutViewController> provider4, Provider<KeyboardController> provider5) {
        return new AboutFragment_MembersInjector(provider, provider2, provider3, provider4, provider5);
    }

    @InjectedFieldSignature("mobi.garlavel.profile.wizard.about.AboutFragment.aboutViewController")
    public static void injectAboutViewController(AboutFragment aboutFragment, AboutViewController aboutViewController) {
        aboutFragment.aboutViewController = aboutViewController;
    }

    /**
     * Plain field write with no null check, the same as the other two setters in this class.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.wizard.about.AboutFragment.keyboardController")
    public static void injectKeyboardController(AboutFragment aboutFragment, KeyboardController keyboardController) {
        aboutFragment.keyboardController = keyboardController;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.wizard.about.AboutFragment.pageNavigator")
    public static void injectPageNavigator(AboutFragment aboutFragment, WizardPageNavigator wizardPageNavigator) {
        aboutFragment.pageNavigator = wizardPageNavigator;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(AboutFragment aboutFragment) {
        // The toolbar-level fields are set before any field declared on AboutFragment.
        // AvatarFragment_MembersInjector uses the same order.
        ToolbarFragment_MembersInjector.injectToolbarController(aboutFragment, this.toolbarControllerProvider.get());
        ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(aboutFragment, this.fragmentViewStatesHolderProvider.get());
        injectPageNavigator(aboutFragment, this.pageNavigatorProvider.get());
        injectAboutViewController(aboutFragment, this.aboutViewControllerProvider.get());
        // A throw from any get() in this method stops injection at that point, and the fields
        // after it are left unset.
        injectKeyboardController(aboutFragment, this.keyboardControllerProvider.get());
    }
}
