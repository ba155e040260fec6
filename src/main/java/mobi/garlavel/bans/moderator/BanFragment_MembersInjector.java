/*
 * Fills the dependency fields of a BanFragment from five providers that the injector keeps for its
 * whole lifetime. injectMembers takes one value from each provider and writes it into the
 * fragment. The two fields BanFragment inherits from the toolbar fragment go through
 * ToolbarFragment_MembersInjector, and the other three go through this class's static inject
 * methods. BanUserFragment_MembersInjector calls those same static methods, so a subclass reuses
 * them instead of assigning the fields itself.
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
import mobi.garlavel.util.SnackHelper;

@DaggerGenerated
public final class BanFragment_MembersInjector implements MembersInjector<BanFragment>
{
	/**
	 * The constructor and create only store the providers. A value is resolved only when
	 * injectMembers runs, once for each fragment passed in.
	 */
	private final Provider<ToolbarController> toolbarControllerProvider;

	private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

	private final Provider<NavigationControllerProxy> navigationControllerProxyProvider;

	private final Provider<RootNavigationController> rootNavigationControllerProvider;

	private final Provider<SnackHelper> snackHelperProvider;

	public BanFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider,
			Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
			Provider<NavigationControllerProxy> navigationControllerProxyProvider,
			Provider<RootNavigationController> rootNavigationControllerProvider, Provider<SnackHelper> snackHelperProvider)
	{
		this.toolbarControllerProvider = toolbarControllerProvider;
		this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
		this.navigationControllerProxyProvider = navigationControllerProxyProvider;
		this.rootNavigationControllerProvider = rootNavigationControllerProvider;
		this.snackHelperProvider = snackHelperProvider;
	}

	/**
	 * Has the same parameter order as the constructor, and the positional call below relies on
	 * that order.
	 */
	public static MembersInjector<BanFragment> create(Provider<ToolbarController> toolbarControllerProvider,
			Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
			Provider<NavigationControllerProxy> navigationControllerProxyProvider,
			Provider<RootNavigationController> rootNavigationControllerProvider, Provider<SnackHelper> snackHelperProvider)
	{
		return new BanFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider,
				navigationControllerProxyProvider, rootNavigationControllerProvider, snackHelperProvider);
	}

	/**
	 * Writes the field named in the annotation by direct assignment. That only compiles because
	 * BanFragment shares this package and the field is not private.
	 */
	@InjectedFieldSignature("mobi.garlavel.bans.moderator.BanFragment.navigationControllerProxy")
	public static void injectNavigationControllerProxy(BanFragment instance, NavigationControllerProxy navigationControllerProxy)
	{
		instance.navigationControllerProxy = navigationControllerProxy;
	}

	@InjectedFieldSignature("mobi.garlavel.bans.moderator.BanFragment.rootNavigationController")
	public static void injectRootNavigationController(BanFragment instance, RootNavigationController rootNavigationController)
	{
		instance.rootNavigationController = rootNavigationController;
	}

	@InjectedFieldSignature("mobi.garlavel.bans.moderator.BanFragment.snackHelper")
	public static void injectSnackHelper(BanFragment instance, SnackHelper snackHelper)
	{
		instance.snackHelper = snackHelper;
	}

	@Override
	public void injectMembers(BanFragment instance)
	{
		// Inherited fields are set first and BanFragment's own fields after, following the
		// hierarchy from base class to subclass. Every get() call happens here, so providers are
		// resolved once per injected fragment.
		ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
		ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
		injectNavigationControllerProxy(instance, navigationControllerProxyProvider.get());
		injectRootNavigationController(instance, rootNavigationControllerProvider.get());
		injectSnackHelper(instance, snackHelperProvider.get());
	}
}
