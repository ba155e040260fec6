/*
 * Sets a MenuFragment's injected fields from eight providers held since construction, calling get
 * on each once per injectMembers call. The two toolbar values go through ToolbarFragment's static
 * setters and the other six through the static setters here. Each setter writes a package-visible
 * field of MenuFragment directly.
 */
package mobi.garlavel.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeToolbarController;
import mobi.garlavel.popup.PopupQueuePresenter;
import mobi.garlavel.util.DoubleBackPressedController;

/**
 * Fills the injected fields of a MenuFragment: first those of ToolbarFragment through its
 * injector, then its own. The subclasses' injectors call the static methods for MenuFragment's
 * fields.
 */
@DaggerGenerated
public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  /**
   * Each injection asks this provider anew, so whether fragments share one toolbar controller
   * depends on how it is bound.
   */
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  private final Provider<NavigationControllerProxy> mNavigationControllerProxyProvider;

  private final Provider<PopupQueuePresenter> mPopupQueuePresenterProvider;

  /**
   * Yields an Integer that is unboxed for the int field; a null from it throws
   * NullPointerException at injection.
   */
  private final Provider<Integer> mToolbarLayoutProvider;

  private final Provider<FragmentAppearedProvider> mFragmentAppearedProviderProvider;

  private final Provider<MenuBadgeToolbarController> mMenuBadgeToolbarControllerProvider;

  private final Provider<DoubleBackPressedController> mDoubleBackPressedControllerProvider;

  /**
   * The eight providers are positional, and create and injectMembers use the same order. Every
   * provider type differs here, so swapping two arguments fails to compile.
   */
  public MenuFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<NavigationControllerProxy> mNavigationControllerProxyProvider,
      Provider<PopupQueuePresenter> mPopupQueuePresenterProvider,
      Provider<Integer> mToolbarLayoutProvider,
      Provider<FragmentAppearedProvider> mFragmentAppearedProviderProvider,
      Provider<MenuBadgeToolbarController> mMenuBadgeToolbarControllerProvider,
      Provider<DoubleBackPressedController> mDoubleBackPressedControllerProvider) {
    // Providers are only stored; no get call happens until injectMembers.
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.mNavigationControllerProxyProvider = mNavigationControllerProxyProvider;
    this.mPopupQueuePresenterProvider = mPopupQueuePresenterProvider;
    this.mToolbarLayoutProvider = mToolbarLayoutProvider;
    this.mFragmentAppearedProviderProvider = mFragmentAppearedProviderProvider;
    this.mMenuBadgeToolbarControllerProvider = mMenuBadgeToolbarControllerProvider;
    this.mDoubleBackPressedControllerProvider = mDoubleBackPressedControllerProvider;
  }

  /**
   * Same as calling the constructor with these eight providers.
   */
  public static MembersInjector<MenuFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<NavigationControllerProxy> mNavigationControllerProxyProvider,
      Provider<PopupQueuePresenter> mPopupQueuePresenterProvider,
      Provider<Integer> mToolbarLayoutProvider,
      Provider<FragmentAppearedProvider> mFragmentAppearedProviderProvider,
      Provider<MenuBadgeToolbarController> mMenuBadgeToolbarControllerProvider,
      Provider<DoubleBackPressedController> mDoubleBackPressedControllerProvider) {
    return new MenuFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, mNavigationControllerProxyProvider, mPopupQueuePresenterProvider, mToolbarLayoutProvider, mFragmentAppearedProviderProvider, mMenuBadgeToolbarControllerProvider, mDoubleBackPressedControllerProvider);
  }

  @Override
  public void injectMembers(MenuFragment instance) {
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    // From here on MenuFragment's own fields are set, in the constructor's argument order.
    injectMNavigationControllerProxy(instance, mNavigationControllerProxyProvider.get());
    injectMPopupQueuePresenter(instance, mPopupQueuePresenterProvider.get());
    injectMToolbarLayout(instance, mToolbarLayoutProvider.get());
    injectMFragmentAppearedProvider(instance, mFragmentAppearedProviderProvider.get());
    injectMMenuBadgeToolbarController(instance, mMenuBadgeToolbarControllerProvider.get());
    // Last field set; once injectMembers returns, all eight fields hold a provider value.
    injectMDoubleBackPressedController(instance, mDoubleBackPressedControllerProvider.get());
  }

  /**
   * The annotation names the field this setter writes, as package, class and field.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuFragment.mNavigationControllerProxy")
  public static void injectMNavigationControllerProxy(MenuFragment instance,
      NavigationControllerProxy mNavigationControllerProxy) {
    // Plain assignment without a null check: a null from the provider is stored as is.
    instance.mNavigationControllerProxy = mNavigationControllerProxy;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuFragment.mPopupQueuePresenter")
  public static void injectMPopupQueuePresenter(MenuFragment instance,
      PopupQueuePresenter mPopupQueuePresenter) {
    instance.mPopupQueuePresenter = mPopupQueuePresenter;
  }

  /**
   * The toolbarLayout name matches the qualifier on the field, so the int comes from that binding
   * and not from another Integer one.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuFragment.mToolbarLayout")
  @Named("toolbarLayout")
  public static void injectMToolbarLayout(MenuFragment instance, int mToolbarLayout) {
    instance.mToolbarLayout = mToolbarLayout;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuFragment.mFragmentAppearedProvider")
  public static void injectMFragmentAppearedProvider(MenuFragment instance,
      FragmentAppearedProvider mFragmentAppearedProvider) {
    // FragmentAppearedProvider is fragment-scoped, so within one fragment component this is the
    // same instance that any other injection from that component receives.
    instance.mFragmentAppearedProvider = mFragmentAppearedProvider;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuFragment.mMenuBadgeToolbarController")
  public static void injectMMenuBadgeToolbarController(MenuFragment instance,
      MenuBadgeToolbarController mMenuBadgeToolbarController) {
    instance.mMenuBadgeToolbarController = mMenuBadgeToolbarController;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuFragment.mDoubleBackPressedController")
  public static void injectMDoubleBackPressedController(MenuFragment instance,
      DoubleBackPressedController mDoubleBackPressedController) {
    instance.mDoubleBackPressedController = mDoubleBackPressedController;
  }
}
