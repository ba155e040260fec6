/*
 * Fills the injectable fields of an ExploreMainFragment from twelve providers passed to the
 * constructor or to the create factory. injectMembers takes one object from each provider and
 * assigns it. It fills the eight fields declared up the class chain first, through the
 * ToolbarFragment and MenuFragment injectors, then this class's four fields through the static
 * inject methods below. Each static inject method writes exactly one field. They are public
 * static, the same form this class calls on the parent injectors.
 */
package mobi.garlavel.search.explore;

import android.view.inputmethod.InputMethodManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.main.FragmentAppearedProvider;
import mobi.garlavel.main.MenuFragment_MembersInjector;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeToolbarController;
import mobi.garlavel.main.toolbar.ab.tabs.IFeaturedCollectiveTabsToolbarController;
import mobi.garlavel.popup.PopupQueuePresenter;
import mobi.garlavel.util.DoubleBackPressedController;

@DaggerGenerated
public final class ExploreMainFragment_MembersInjector implements MembersInjector<ExploreMainFragment> {
  /**
   * Providers are stored rather than their values, so each injectMembers call asks them again;
   * whether that returns a shared or a fresh object depends on each provider's binding.
   */
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  private final Provider<NavigationControllerProxy> navigationControllerProxyProvider;

  private final Provider<PopupQueuePresenter> popupQueuePresenterProvider;

  /**
   * Yields a plain Integer that injectMembers hands to
   * MenuFragment_MembersInjector.injectMToolbarLayout as the toolbar layout value.
   */
  private final Provider<Integer> toolbarLayoutResIdProvider;

  private final Provider<FragmentAppearedProvider> fragmentAppearedProvider;

  private final Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider;

  private final Provider<DoubleBackPressedController> doubleBackPressedControllerProvider;

  /**
   * The last four providers serve fields declared in ExploreMainFragment itself; the ones above
   * serve inherited fields.
   */
  private final Provider<KeyboardController> mKeyboardControllerProvider;

  private final Provider<InputMethodManager> mInputMethodManagerProvider;

  private final Provider<IFeaturedCollectiveTabsToolbarController> mRecommendedToolbarControllerProvider;

  private final Provider<ExploreMainPageCriterion> mExploreMainPageCriterionProvider;

  /**
   * Only stores the providers; nothing is requested from them until injectMembers runs.
   */
  public ExploreMainFragment_MembersInjector(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<PopupQueuePresenter> popupQueuePresenterProvider,
      Provider<Integer> toolbarLayoutResIdProvider,
      Provider<FragmentAppearedProvider> fragmentAppearedProvider,
      Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider,
      Provider<DoubleBackPressedController> doubleBackPressedControllerProvider,
      Provider<KeyboardController> mKeyboardControllerProvider,
      Provider<InputMethodManager> mInputMethodManagerProvider,
      Provider<IFeaturedCollectiveTabsToolbarController> mRecommendedToolbarControllerProvider,
      Provider<ExploreMainPageCriterion> mExploreMainPageCriterionProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.navigationControllerProxyProvider = navigationControllerProxyProvider;
    this.popupQueuePresenterProvider = popupQueuePresenterProvider;
    this.toolbarLayoutResIdProvider = toolbarLayoutResIdProvider;
    this.fragmentAppearedProvider = fragmentAppearedProvider;
    this.menuBadgeToolbarControllerProvider = menuBadgeToolbarControllerProvider;
    this.doubleBackPressedControllerProvider = doubleBackPressedControllerProvider;
    this.mKeyboardControllerProvider = mKeyboardControllerProvider;
    this.mInputMethodManagerProvider = mInputMethodManagerProvider;
    this.mRecommendedToolbarControllerProvider = mRecommendedToolbarControllerProvider;
    this.mExploreMainPageCriterionProvider = mExploreMainPageCriterionProvider;
  }

  /**
   * Static factory that passes the same twelve providers, in the same order, to the constructor.
   */
  public static MembersInjector<ExploreMainFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<PopupQueuePresenter> popupQueuePresenterProvider,
      Provider<Integer> toolbarLayoutResIdProvider,
      Provider<FragmentAppearedProvider> fragmentAppearedProvider,
      Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider,
      Provider<DoubleBackPressedController> doubleBackPressedControllerProvider,
      Provider<KeyboardController> mKeyboardControllerProvider,
      Provider<InputMethodManager> mInputMethodManagerProvider,
      Provider<IFeaturedCollectiveTabsToolbarController> mRecommendedToolbarControllerProvider,
      Provider<ExploreMainPageCriterion> mExploreMainPageCriterionProvider) {
    return new ExploreMainFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, navigationControllerProxyProvider, popupQueuePresenterProvider, toolbarLayoutResIdProvider, fragmentAppearedProvider, menuBadgeToolbarControllerProvider, doubleBackPressedControllerProvider, mKeyboardControllerProvider, mInputMethodManagerProvider, mRecommendedToolbarControllerProvider, mExploreMainPageCriterionProvider);
  }

  @Override
  public void injectMembers(ExploreMainFragment instance) {
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    MenuFragment_MembersInjector.injectMNavigationControllerProxy(instance, navigationControllerProxyProvider.get());
    MenuFragment_MembersInjector.injectMPopupQueuePresenter(instance, popupQueuePresenterProvider.get());
    MenuFragment_MembersInjector.injectMToolbarLayout(instance, toolbarLayoutResIdProvider.get());
    MenuFragment_MembersInjector.injectMFragmentAppearedProvider(instance, fragmentAppearedProvider.get());
    MenuFragment_MembersInjector.injectMMenuBadgeToolbarController(instance, menuBadgeToolbarControllerProvider.get());
    MenuFragment_MembersInjector.injectMDoubleBackPressedController(instance, doubleBackPressedControllerProvider.get());
    injectMKeyboardController(instance, mKeyboardControllerProvider.get());
    injectMInputMethodManager(instance, mInputMethodManagerProvider.get());
    injectMRecommendedToolbarController(instance, mRecommendedToolbarControllerProvider.get());
    injectMExploreMainPageCriterion(instance, mExploreMainPageCriterionProvider.get());
  }

  /**
   * The signature string names the target field. The assignment is direct, so the field must stay
   * reachable from this package, as the package-private fields in ExploreMainFragment are.
   */
  @InjectedFieldSignature("mobi.garlavel.search.explore.ExploreMainFragment.mKeyboardController")
  public static void injectMKeyboardController(ExploreMainFragment instance,
      KeyboardController mKeyboardController) {
    instance.mKeyboardController = mKeyboardController;
  }

  @InjectedFieldSignature("mobi.garlavel.search.explore.ExploreMainFragment.mInputMethodManager")
  public static void injectMInputMethodManager(ExploreMainFragment instance,
      InputMethodManager mInputMethodManager) {
    instance.mInputMethodManager = mInputMethodManager;
  }

  /**
   * Same direct assignment; this is the controller that getDefaultToolbarDecoration adds as a
   * toolbar extension.
   */
  @InjectedFieldSignature("mobi.garlavel.search.explore.ExploreMainFragment.mRecommendedToolbarController")
  public static void injectMRecommendedToolbarController(ExploreMainFragment instance,
      IFeaturedCollectiveTabsToolbarController mRecommendedToolbarController) {
    instance.mRecommendedToolbarController = mRecommendedToolbarController;
  }

  @InjectedFieldSignature("mobi.garlavel.search.explore.ExploreMainFragment.mExploreMainPageCriterion")
  public static void injectMExploreMainPageCriterion(ExploreMainFragment instance,
      ExploreMainPageCriterion mExploreMainPageCriterion) {
    instance.mExploreMainPageCriterion = mExploreMainPageCriterion;
  }
}
