/*
 * Fills the dependency fields of a GarlaVelMapFragment for Dagger. Eleven providers are handed in
 * once, through the constructor or create. Each injectMembers call then pulls one value from every
 * provider and writes it into the fragment. The first seven values go to toolbar and menu fields
 * through the static setters of NewToolbarFragment_MembersInjector and
 * NewMenuFragment_MembersInjector. The last four go through the setters here, which assign the
 * fragment's presenter, viewModel, geoCriterion and newSectionNamesCriterion fields directly. The
 * injector holds no state beyond its final providers, so one instance can fill any number of
 * fragments.
 */
package mobi.garlavel.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.gallery.ab.FeaturedCollectiveTabsInMenuCriterion;
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.NewMenuFragment_MembersInjector;
import mobi.garlavel.main.toolbar.NewToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeToolbarController;
import mobi.garlavel.popup.PopupQueuePresenter;

@DaggerGenerated
public final class GarlaVelMapFragment_MembersInjector implements MembersInjector<GarlaVelMapFragment> {
  /**
   * The providers are stored without null checks, so a null provider surfaces only as a
   * NullPointerException when injectMembers calls its get().
   */
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider;

  private final Provider<NavigationControllerProxy> navigationControllerProxyProvider;

  private final Provider<PopupQueuePresenter> popupQueuePresenterProvider;

  private final Provider<FeaturedCollectiveTabsInMenuCriterion> featuredCollectiveTabsCriterionProvider;

  /**
   * This provider has the same type as newSectionNamesCriterionProvider but is a separate
   * provider. This one feeds the menu's section-names field, and the other feeds the fragment's
   * own newSectionNamesCriterion. Each is asked for a value on every injection, so whether both
   * fields end up holding one shared object depends on the bindings behind them.
   */
  private final Provider<NewSectionNamesCriterion> menuSectionNamesCriterionProvider;

  private final Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider;

  private final Provider<IMapFragmentPresenter> mapFragmentPresenterProvider;

  private final Provider<MapFragmentViewModel> mapFragmentViewModelProvider;

  private final Provider<GeoCriterion> geoCriterionProvider;

  private final Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider;

  /**
   * The two NewSectionNamesCriterion parameters, sixth and eleventh, share a type. Swapping them
   * compiles without complaint and sends each value to the other field. Every other parameter has
   * a distinct type, so misordering one of those fails to compile.
   */
  public GarlaVelMapFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<PopupQueuePresenter> popupQueuePresenterProvider,
      Provider<FeaturedCollectiveTabsInMenuCriterion> featuredCollectiveTabsCriterionProvider,
      Provider<NewSectionNamesCriterion> menuSectionNamesCriterionProvider,
      Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider,
      Provider<IMapFragmentPresenter> mapFragmentPresenterProvider,
      Provider<MapFragmentViewModel> mapFragmentViewModelProvider,
      Provider<GeoCriterion> geoCriterionProvider,
      Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.viewStatesHolderProvider = viewStatesHolderProvider;
    this.navigationControllerProxyProvider = navigationControllerProxyProvider;
    this.popupQueuePresenterProvider = popupQueuePresenterProvider;
    this.featuredCollectiveTabsCriterionProvider = featuredCollectiveTabsCriterionProvider;
    this.menuSectionNamesCriterionProvider = menuSectionNamesCriterionProvider;
    this.menuBadgeToolbarControllerProvider = menuBadgeToolbarControllerProvider;
    this.mapFragmentPresenterProvider = mapFragmentPresenterProvider;
    this.mapFragmentViewModelProvider = mapFragmentViewModelProvider;
    this.geoCriterionProvider = geoCriterionProvider;
    this.newSectionNamesCriterionProvider = newSectionNamesCriterionProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and only wraps them, so each
   * call returns a fresh injector over the given providers.
   */
  public static MembersInjector<GarlaVelMapFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<PopupQueuePresenter> popupQueuePresenterProvider,
      Provider<FeaturedCollectiveTabsInMenuCriterion> featuredCollectiveTabsCriterionProvider,
      Provider<NewSectionNamesCriterion> menuSectionNamesCriterionProvider,
      Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider,
      Provider<IMapFragmentPresenter> mapFragmentPresenterProvider,
      Provider<MapFragmentViewModel> mapFragmentViewModelProvider,
      Provider<GeoCriterion> geoCriterionProvider,
      Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider) {
    return new GarlaVelMapFragment_MembersInjector(toolbarControllerProvider, viewStatesHolderProvider, navigationControllerProxyProvider, popupQueuePresenterProvider, featuredCollectiveTabsCriterionProvider, menuSectionNamesCriterionProvider, menuBadgeToolbarControllerProvider, mapFragmentPresenterProvider, mapFragmentViewModelProvider, geoCriterionProvider, newSectionNamesCriterionProvider);
  }

  /**
   * Values are requested in the order written, and each one is requested just before its setter
   * runs. If a provider throws, the fields set before it keep their new values and the rest keep
   * whatever they held, leaving the fragment partly filled. Injecting the same fragment again
   * overwrites every field with the providers' current values.
   */
  @Override
  public void injectMembers(GarlaVelMapFragment instance) {
    // The toolbar and menu fields are set first, through the other injectors' setters, and the map
    // fields are set afterwards.
    NewToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    NewToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, viewStatesHolderProvider.get());
    NewMenuFragment_MembersInjector.injectNavigationControllerProxy(instance, navigationControllerProxyProvider.get());
    NewMenuFragment_MembersInjector.injectPopupQueuePresenter(instance, popupQueuePresenterProvider.get());
    NewMenuFragment_MembersInjector.injectFeaturedCollectiveTabsInMenuCriterion(instance, featuredCollectiveTabsCriterionProvider.get());
    // The menu's section-names field is fed by menuSectionNamesCriterionProvider, not by
    // newSectionNamesCriterionProvider, which is consumed in the last step.
    NewMenuFragment_MembersInjector.injectMNewSectionNamesCriterion(instance, menuSectionNamesCriterionProvider.get());
    NewMenuFragment_MembersInjector.injectMenuBadgeToolbarController(instance, menuBadgeToolbarControllerProvider.get());
    injectPresenter(instance, mapFragmentPresenterProvider.get());
    injectViewModel(instance, mapFragmentViewModelProvider.get());
    injectGeoCriterion(instance, geoCriterionProvider.get());
    injectNewSectionNamesCriterion(instance, newSectionNamesCriterionProvider.get());
  }

  /**
   * The setter writes the field directly rather than calling a method, so the field must be
   * reachable from this package. The annotation records which field is targeted. Because the
   * setter is static, code that already holds a presenter can set it without an injector. The
   * three setters below follow the same pattern.
   */
  @InjectedFieldSignature("mobi.garlavel.map.GarlaVelMapFragment.presenter")
  public static void injectPresenter(GarlaVelMapFragment instance, IMapFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("mobi.garlavel.map.GarlaVelMapFragment.viewModel")
  public static void injectViewModel(GarlaVelMapFragment instance,
      MapFragmentViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("mobi.garlavel.map.GarlaVelMapFragment.geoCriterion")
  public static void injectGeoCriterion(GarlaVelMapFragment instance, GeoCriterion geoCriterion) {
    instance.geoCriterion = geoCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.map.GarlaVelMapFragment.newSectionNamesCriterion")
  public static void injectNewSectionNamesCriterion(GarlaVelMapFragment instance,
      NewSectionNamesCriterion newSectionNamesCriterion) {
    instance.newSectionNamesCriterion = newSectionNamesCriterion;
  }
}
