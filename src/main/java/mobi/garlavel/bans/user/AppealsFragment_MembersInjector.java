/*
 * Fills four fields of an AppealsFragment. The toolbar controller and view-state holder it
 * inherits from the toolbar fragment are set through ToolbarFragment_MembersInjector. Its own
 * ViewModel factory and BanAppealsViewController are set through the static methods here. The
 * providers are kept from construction and asked for one value each every time injectMembers runs.
 */
package mobi.garlavel.bans.user;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;

@DaggerGenerated
public final class AppealsFragment_MembersInjector implements MembersInjector<AppealsFragment> {
    private final Provider<ToolbarController> toolbarControllerProvider;

    private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

    /**
     * ViewModelProvider.Factory is the androidx interface for creating ViewModel instances; the
     * concrete factory is whatever the dependency graph binds.
     */
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<BanAppealsViewController> banAppealsViewControllerProvider;

    public AppealsFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider,
            Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<BanAppealsViewController> banAppealsViewControllerProvider) {
        this.toolbarControllerProvider = toolbarControllerProvider;
        this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.banAppealsViewControllerProvider = banAppealsViewControllerProvider;
    }

    /**
     * Takes the same arguments in the same order as the constructor and passes them through by
     * position.
     */
    public static MembersInjector<AppealsFragment> create(Provider<ToolbarController> toolbarControllerProvider,
            Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<BanAppealsViewController> banAppealsViewControllerProvider) {
        return new AppealsFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, viewModelFactoryProvider, banAppealsViewControllerProvider);
    }

    @InjectedFieldSignature("mobi.garlavel.bans.user.AppealsFragment.banAppealsViewController")
    public static void injectBanAppealsViewController(AppealsFragment instance,
            BanAppealsViewController banAppealsViewController) {
        instance.banAppealsViewController = banAppealsViewController;
    }

    /**
     * Static, so other generated code can set this one field without building a whole injector.
     */
    @InjectedFieldSignature("mobi.garlavel.bans.user.AppealsFragment.viewModelFactory")
    public static void injectViewModelFactory(AppealsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(AppealsFragment instance) {
        // Inherited toolbar fields are set before the fragment's own two, and the factory before
        // the view controller. Each get() call happens here, once per injected instance.
        ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
        ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectBanAppealsViewController(instance, banAppealsViewControllerProvider.get());
    }
}
