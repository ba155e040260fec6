/*
 * Each provider supplies one injected field. injectMembers asks every provider for a value and
 * writes it straight into the fragment. The public static inject methods are the per-field
 * setters, which is how this injector reaches NewToolbarFragment_MembersInjector's. Nothing is
 * cached here: every call to injectMembers goes back to each provider, so whether two fragments
 * share an object is decided by each binding's scope.
 */
package mobi.garlavel.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.gallery.ab.FeaturedCollectiveTabsInMenuCriterion;
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion;
import mobi.garlavel.main.toolbar.NewToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeToolbarController;
import mobi.garlavel.popup.PopupQueuePresenter;

/**
 * Fills the injected fields of a NewMenuFragment: first those of NewToolbarFragment through its
 * injector, then its own.
 */
@DaggerGenerated
public final class NewMenuFragment_MembersInjector implements MembersInjector<NewMenuFragment> {
  /**
   * This provider and the next feed fields that NewToolbarFragment declares; the five after them
   * feed NewMenuFragment's own lateinit properties.
   */
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  private final Provider<NavigationControllerProxy> navigationControllerProxyProvider;

  private final Provider<PopupQueuePresenter> popupQueuePresenterProvider;

  private final Provider<FeaturedCollectiveTabsInMenuCriterion> featuredCollectiveTabsInMenuCriterionProvider;

  private final Provider<NewSectionNamesCriterion> mNewSectionNamesCriterionProvider;

  private final Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider;

  /**
   * The parameter order matches the field order and the argument order in create. Every parameter
   * has a distinct type, so passing them in the wrong order fails to compile instead of wiring the
   * wrong object.
   */
  public NewMenuFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<PopupQueuePresenter> popupQueuePresenterProvider,
      Provider<FeaturedCollectiveTabsInMenuCriterion> featuredCollectiveTabsInMenuCriterionProvider,
      Provider<NewSectionNamesCriterion> mNewSectionNamesCriterionProvider,
      Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.navigationControllerProxyProvider = navigationControllerProxyProvider;
    this.popupQueuePresenterProvider = popupQueuePresenterProvider;
    this.featuredCollectiveTabsInMenuCriterionProvider = featuredCollectiveTabsInMenuCriterionProvider;
    this.mNewSectionNamesCriterionProvider = mNewSectionNamesCriterionProvider;
    this.menuBadgeToolbarControllerProvider = menuBadgeToolbarControllerProvider;
  }

  /**
   * This is a static factory that calls the constructor with the same seven providers in the same
   * order.
   */
  public static MembersInjector<NewMenuFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<PopupQueuePresenter> popupQueuePresenterProvider,
      Provider<FeaturedCollectiveTabsInMenuCriterion> featuredCollectiveTabsInMenuCriterionProvider,
      Provider<NewSectionNamesCriterion> mNewSectionNamesCriterionProvider,
      Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider) {
    return new NewMenuFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, navigationControllerProxyProvider, popupQueuePresenterProvider, featuredCollectiveTabsInMenuCriterionProvider, mNewSectionNamesCriterionProvider, menuBadgeToolbarControllerProvider);
  }

  /**
   * The base-class fields are filled first, through the NewToolbarFragment injector's setters, and
   * the subclass fields after them. Each line calls get() once, so an unscoped binding hands this
   * fragment a fresh instance on every injection.
   */
  @Override
  public void injectMembers(NewMenuFragment instance) {
    NewToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    NewToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    injectNavigationControllerProxy(instance, navigationControllerProxyProvider.get());
    injectPopupQueuePresenter(instance, popupQueuePresenterProvider.get());
    injectFeaturedCollectiveTabsInMenuCriterion(instance, featuredCollectiveTabsInMenuCriterionProvider.get());
    injectMNewSectionNamesCriterion(instance, mNewSectionNamesCriterionProvider.get());
    injectMenuBadgeToolbarController(instance, menuBadgeToolbarControllerProvider.get());
  }

  /**
   * The signature names the Kotlin property this setter writes. If the property is renamed or
   * moved, both this name and the assignment below must follow it.
   */
  @InjectedFieldSignature("mobi.garlavel.main.NewMenuFragment.navigationControllerProxy")
  public static void injectNavigationControllerProxy(NewMenuFragment instance,
      NavigationControllerProxy navigationControllerProxy) {
    // The value is written directly to the property's backing field, so the field must stay
    // visible outside NewMenuFragment.
    instance.navigationControllerProxy = navigationControllerProxy;
  }

  @InjectedFieldSignature("mobi.garlavel.main.NewMenuFragment.popupQueuePresenter")
  public static void injectPopupQueuePresenter(NewMenuFragment instance,
      PopupQueuePresenter popupQueuePresenter) {
    instance.popupQueuePresenter = popupQueuePresenter;
  }

  @InjectedFieldSignature("mobi.garlavel.main.NewMenuFragment.featuredCollectiveTabsInMenuCriterion")
  public static void injectFeaturedCollectiveTabsInMenuCriterion(NewMenuFragment instance,
      FeaturedCollectiveTabsInMenuCriterion featuredCollectiveTabsInMenuCriterion) {
    instance.featuredCollectiveTabsInMenuCriterion = featuredCollectiveTabsInMenuCriterion;
  }

  /**
   * The setter's name comes from the property name mNewSectionNamesCriterion, leading m included.
   */
  @InjectedFieldSignature("mobi.garlavel.main.NewMenuFragment.mNewSectionNamesCriterion")
  public static void injectMNewSectionNamesCriterion(NewMenuFragment instance,
      NewSectionNamesCriterion mNewSectionNamesCriterion) {
    instance.mNewSectionNamesCriterion = mNewSectionNamesCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.main.NewMenuFragment.menuBadgeToolbarController")
  public static void injectMenuBadgeToolbarController(NewMenuFragment instance,
      MenuBadgeToolbarController menuBadgeToolbarController) {
    instance.menuBadgeToolbarController = menuBadgeToolbarController;
  }
}
