/*
 * Fills the four injectable fields of a NewAuthHomeFragment from Dagger providers. The toolbar
 * controller and the view-states holder are assigned through the static methods of
 * NewToolbarFragment_MembersInjector. The auth home presenter and the toolbar extension controller
 * are assigned by this class's own static methods. injectMembers reads each provider once and
 * assigns in a fixed order: the two toolbar-package fields first, then this screen's own two.
 */
package mobi.garlavel.social.auth.home.ab;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.main.toolbar.NewToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ToolbarController;

@DaggerGenerated
public final class NewAuthHomeFragment_MembersInjector implements MembersInjector<NewAuthHomeFragment> {
    private final Provider<AuthHomePresenter> authHomePresenterProvider;
    private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;
    private final Provider<NewAuthHomeToolbarExtensionController> toolbarExtensionControllerProvider;
    private final Provider<ToolbarController> toolbarControllerProvider;

    /**
     * Parameters follow injection order (toolbar controller, view-states holder, presenter,
     * extension controller), not the order the fields are declared in. create forwards them
     * unchanged.
     */
    public NewAuthHomeFragment_MembersInjector(Provider<ToolbarController> provider, Provider<FragmentViewStatesHolderImpl> provider2, Provider<AuthHomePresenter> provider3, Provider<NewAuthHomeToolbarExtensionController> provider4) {
        this.toolbarControllerProvider = provider;
        this.fragmentViewStatesHolderProvider = provider2;
        this.authHomePresenterProvider = provider3;
        this.toolbarExtensionControllerProvider = provider4;
    }

    public static MembersInjector<NewAuthHomeFragment> create(Provider<ToolbarController> provider, Provider<FragmentViewStatesHolderImpl> provider2, Provider<AuthHomePresenter> provider3, Provider<NewAuthHomeToolbarExtensionController> provider4) {
        return new NewAuthHomeFragment_MembersInjector(provider, provider2, provider3, provider4);
    }

    /**
     * Static setters like this one assign the field directly and need no injector instance, so
     * other code can set just this field without building the injector.
     */
    @InjectedFieldSignature("mobi.garlavel.social.auth.home.ab.NewAuthHomeFragment.authHomePresenter")
    public static void injectAuthHomePresenter(NewAuthHomeFragment newAuthHomeFragment, AuthHomePresenter authHomePresenter) {
        newAuthHomeFragment.authHomePresenter = authHomePresenter;
    }

    @InjectedFieldSignature("mobi.garlavel.social.auth.home.ab.NewAuthHomeFragment.toolbarExtensionController")
    public static void injectToolbarExtensionController(NewAuthHomeFragment newAuthHomeFragment, NewAuthHomeToolbarExtensionController newAuthHomeToolbarExtensionController) {
        newAuthHomeFragment.toolbarExtensionController = newAuthHomeToolbarExtensionController;
    }

    @Override
    public void injectMembers(NewAuthHomeFragment newAuthHomeFragment) {
        // Reuses the toolbar package's setters for the two fields that class also fills, so this
        // class does not repeat that field-writing logic.
        NewToolbarFragment_MembersInjector.injectToolbarController(newAuthHomeFragment, this.toolbarControllerProvider.get());
        NewToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(newAuthHomeFragment, this.fragmentViewStatesHolderProvider.get());
        injectAuthHomePresenter(newAuthHomeFragment, this.authHomePresenterProvider.get());
        injectToolbarExtensionController(newAuthHomeFragment, this.toolbarExtensionControllerProvider.get());
    }
}
