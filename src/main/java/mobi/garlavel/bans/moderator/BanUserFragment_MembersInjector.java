/*
 * Fills the seven dependency fields of a BanUserFragment. Five of them are declared higher in the
 * hierarchy: two in the toolbar fragment and three in BanFragment. injectMembers writes those
 * through the static methods of ToolbarFragment_MembersInjector and BanFragment_MembersInjector
 * rather than its own. Only viewController and authSessionManager are assigned through this
 * class's methods. Each call to injectMembers asks every provider for one value, in a fixed order
 * from base class to subclass.
 */
package mobi.garlavel.bans.moderator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.util.SnackHelper;

@DaggerGenerated
public final class BanUserFragment_MembersInjector implements MembersInjector<BanUserFragment> {
    /**
     * The first five providers match, type for type, those held by BanFragment_MembersInjector.
     * The last two cover the fields that BanUserFragment adds.
     */
    private final Provider<ToolbarController> toolbarControllerProvider;

    private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

    private final Provider<NavigationControllerProxy> navigationControllerProxyProvider;

    private final Provider<RootNavigationController> rootNavigationControllerProvider;

    private final Provider<SnackHelper> snackHelperProvider;

    private final Provider<BanUserViewController> viewControllerProvider;

    private final Provider<AuthSessionManager> authSessionManagerProvider;

    /**
     * Only stores the providers; nothing is resolved until injectMembers runs.
     */
    public BanUserFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider,
            Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
            Provider<NavigationControllerProxy> navigationControllerProxyProvider,
            Provider<RootNavigationController> rootNavigationControllerProvider, Provider<SnackHelper> snackHelperProvider,
            Provider<BanUserViewController> viewControllerProvider, Provider<AuthSessionManager> authSessionManagerProvider) {
        this.toolbarControllerProvider = toolbarControllerProvider;
        this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
        this.navigationControllerProxyProvider = navigationControllerProxyProvider;
        this.rootNavigationControllerProvider = rootNavigationControllerProvider;
        this.snackHelperProvider = snackHelperProvider;
        this.viewControllerProvider = viewControllerProvider;
        this.authSessionManagerProvider = authSessionManagerProvider;
    }

    public static MembersInjector<BanUserFragment> create(Provider<ToolbarController> toolbarControllerProvider,
            Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
            Provider<NavigationControllerProxy> navigationControllerProxyProvider,
            Provider<RootNavigationController> rootNavigationControllerProvider, Provider<SnackHelper> snackHelperProvider,
            Provider<BanUserViewController> viewControllerProvider, Provider<AuthSessionManager> authSessionManagerProvider) {
        // Arguments are passed by position, so this order must stay in step with the constructor's
        // parameter list.
        return new BanUserFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, navigationControllerProxyProvider, rootNavigationControllerProvider, snackHelperProvider, viewControllerProvider, authSessionManagerProvider);
    }

    /**
     * Public and static, like the BanFragment_MembersInjector methods used below, so generated
     * code for a subclass could set this field without building this injector.
     */
    @InjectedFieldSignature("mobi.garlavel.bans.moderator.BanUserFragment.authSessionManager")
    public static void injectAuthSessionManager(BanUserFragment instance, AuthSessionManager authSessionManager) {
        instance.authSessionManager = authSessionManager;
    }

    @InjectedFieldSignature("mobi.garlavel.bans.moderator.BanUserFragment.viewController")
    public static void injectViewController(BanUserFragment instance, BanUserViewController viewController) {
        instance.viewController = viewController;
    }

    @Override
    public void injectMembers(BanUserFragment instance) {
        // The two toolbar fields come first, then the three BanFragment fields, then the two
        // fields BanUserFragment declares.
        ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
        ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
        BanFragment_MembersInjector.injectNavigationControllerProxy(instance, navigationControllerProxyProvider.get());
        BanFragment_MembersInjector.injectRootNavigationController(instance, rootNavigationControllerProvider.get());
        BanFragment_MembersInjector.injectSnackHelper(instance, snackHelperProvider.get());
        // Own fields are set last, so by the time viewController is assigned, every inherited
        // field already holds its value.
        injectViewController(instance, viewControllerProvider.get());
        injectAuthSessionManager(instance, authSessionManagerProvider.get());
    }
}
