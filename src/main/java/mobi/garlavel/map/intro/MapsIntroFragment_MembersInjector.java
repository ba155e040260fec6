/*
 * Fills the dependency fields of a MapsIntroFragment for Dagger. Thirteen providers are stored
 * once. Each injectMembers call pulls one value from each provider and writes it into the
 * fragment. Seven toolbar and menu values go through the static setters of
 * NewToolbarFragment_MembersInjector and NewMenuFragment_MembersInjector. Six more go through the
 * setters here: a GeoCriterion into the field named criterion, then a GeoSender, a MapsPrefsCache,
 * a GeoAnalyticsManager, a NewSectionNamesCriterion and a LegalInfoInteractor. The final providers
 * are the only state, so one injector can fill any number of fragments.
 */
package mobi.garlavel.map.intro;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.gallery.ab.FeaturedCollectiveTabsInMenuCriterion;
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion;
import mobi.garlavel.legal.LegalInfoInteractor;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.NewMenuFragment_MembersInjector;
import mobi.garlavel.main.toolbar.NewToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeToolbarController;
import mobi.garlavel.map.GeoAnalyticsManager;
import mobi.garlavel.map.GeoCriterion;
import mobi.garlavel.map.GeoSender;
import mobi.garlavel.map.cache.MapsPrefsCache;
import mobi.garlavel.popup.PopupQueuePresenter;

@DaggerGenerated
public final class MapsIntroFragment_MembersInjector implements MembersInjector<MapsIntroFragment> {
  /**
   * The providers are kept unchecked, so a null provider surfaces only as a NullPointerException
   * when injectMembers reaches it.
   */
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider;

  private final Provider<NavigationControllerProxy> navigationControllerProxyProvider;

  private final Provider<PopupQueuePresenter> popupQueuePresenterProvider;

  private final Provider<FeaturedCollectiveTabsInMenuCriterion> featuredCollectiveTabsCriterionProvider;

  /**
   * This provider shares its type with newSectionNamesCriterionProvider but is a separate
   * provider. This one feeds the menu's section-names field, and that one feeds the fragment's own
   * newSectionNamesCriterion. Each gets one get() per injection.
   */
  private final Provider<NewSectionNamesCriterion> menuSectionNamesCriterionProvider;

  private final Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider;

  /**
   * This provider feeds the fragment's field named criterion, not geoCriterion as in the map and
   * stub fragments.
   */
  private final Provider<GeoCriterion> geoCriterionProvider;

  private final Provider<GeoSender> geoSenderProvider;

  private final Provider<MapsPrefsCache> mapsPrefsCacheProvider;

  private final Provider<GeoAnalyticsManager> geoAnalyticsManagerProvider;

  /**
   * Consumed near the end of injectMembers, after the geo-related fields, for the fragment's own
   * section-names field.
   */
  private final Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider;

  private final Provider<LegalInfoInteractor> legalInfoInteractorProvider;

  /**
   * The two NewSectionNamesCriterion parameters, sixth and twelfth, share a type. Swapping them
   * compiles and crosses the menu value with the fragment value. Every other parameter has a
   * distinct type, so misordering one of those fails to compile.
   */
  public MapsIntroFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<PopupQueuePresenter> popupQueuePresenterProvider,
      Provider<FeaturedCollectiveTabsInMenuCriterion> featuredCollectiveTabsCriterionProvider,
      Provider<NewSectionNamesCriterion> menuSectionNamesCriterionProvider,
      Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider,
      Provider<GeoCriterion> geoCriterionProvider, Provider<GeoSender> geoSenderProvider,
      Provider<MapsPrefsCache> mapsPrefsCacheProvider,
      Provider<GeoAnalyticsManager> geoAnalyticsManagerProvider,
      Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider,
      Provider<LegalInfoInteractor> legalInfoInteractorProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.viewStatesHolderProvider = viewStatesHolderProvider;
    this.navigationControllerProxyProvider = navigationControllerProxyProvider;
    this.popupQueuePresenterProvider = popupQueuePresenterProvider;
    this.featuredCollectiveTabsCriterionProvider = featuredCollectiveTabsCriterionProvider;
    this.menuSectionNamesCriterionProvider = menuSectionNamesCriterionProvider;
    this.menuBadgeToolbarControllerProvider = menuBadgeToolbarControllerProvider;
    this.geoCriterionProvider = geoCriterionProvider;
    this.geoSenderProvider = geoSenderProvider;
    this.mapsPrefsCacheProvider = mapsPrefsCacheProvider;
    this.geoAnalyticsManagerProvider = geoAnalyticsManagerProvider;
    this.newSectionNamesCriterionProvider = newSectionNamesCriterionProvider;
    this.legalInfoInteractorProvider = legalInfoInteractorProvider;
  }

  /**
   * Same parameters in the same order as the constructor. It adds nothing beyond constructing a
   * new injector.
   */
  public static MembersInjector<MapsIntroFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<PopupQueuePresenter> popupQueuePresenterProvider,
      Provider<FeaturedCollectiveTabsInMenuCriterion> featuredCollectiveTabsCriterionProvider,
      Provider<NewSectionNamesCriterion> menuSectionNamesCriterionProvider,
      Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider,
      Provider<GeoCriterion> geoCriterionProvider, Provider<GeoSender> geoSenderProvider,
      Provider<MapsPrefsCache> mapsPrefsCacheProvider,
      Provider<GeoAnalyticsManager> geoAnalyticsManagerProvider,
      Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider,
      Provider<LegalInfoInteractor> legalInfoInteractorProvider) {
    return new MapsIntroFragment_MembersInjector(toolbarControllerProvider, viewStatesHolderProvider, navigationControllerProxyProvider, popupQueuePresenterProvider, featuredCollectiveTabsCriterionProvider, menuSectionNamesCriterionProvider, menuBadgeToolbarControllerProvider, geoCriterionProvider, geoSenderProvider, mapsPrefsCacheProvider, geoAnalyticsManagerProvider, newSectionNamesCriterionProvider, legalInfoInteractorProvider);
  }

  /**
   * One value is requested from each of the thirteen providers, in the order written, each just
   * before its setter runs. A second injection of the same fragment overwrites every field.
   */
  @Override
  public void injectMembers(MapsIntroFragment instance) {
    // The toolbar and menu fields are set first. If a provider throws, the fields after it keep
    // their earlier values, leaving a partly injected fragment.
    NewToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    NewToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, viewStatesHolderProvider.get());
    NewMenuFragment_MembersInjector.injectNavigationControllerProxy(instance, navigationControllerProxyProvider.get());
    NewMenuFragment_MembersInjector.injectPopupQueuePresenter(instance, popupQueuePresenterProvider.get());
    NewMenuFragment_MembersInjector.injectFeaturedCollectiveTabsInMenuCriterion(instance, featuredCollectiveTabsCriterionProvider.get());
    // This takes menuSectionNamesCriterionProvider. newSectionNamesCriterionProvider is consumed
    // further down for the fragment's own field.
    NewMenuFragment_MembersInjector.injectMNewSectionNamesCriterion(instance, menuSectionNamesCriterionProvider.get());
    NewMenuFragment_MembersInjector.injectMenuBadgeToolbarController(instance, menuBadgeToolbarControllerProvider.get());
    // The GeoCriterion is written into the field named criterion. Here it is set before GeoSender,
    // the reverse of the stub fragment's order.
    injectCriterion(instance, geoCriterionProvider.get());
    injectGeoSender(instance, geoSenderProvider.get());
    injectMapsPrefsCache(instance, mapsPrefsCacheProvider.get());
    injectGeoAnalyticsManager(instance, geoAnalyticsManagerProvider.get());
    injectNewSectionNamesCriterion(instance, newSectionNamesCriterionProvider.get());
    injectLegalInfoInteractor(instance, legalInfoInteractorProvider.get());
  }

  /**
   * The setter writes the field directly, so the field must be visible from this package. The
   * annotation records the exact field targeted. Being static, the setter can be called by code
   * that already holds a GeoCriterion, without an injector. The setters below follow the same
   * pattern.
   */
  @InjectedFieldSignature("mobi.garlavel.map.intro.MapsIntroFragment.criterion")
  public static void injectCriterion(MapsIntroFragment instance, GeoCriterion criterion) {
    instance.criterion = criterion;
  }

  @InjectedFieldSignature("mobi.garlavel.map.intro.MapsIntroFragment.geoSender")
  public static void injectGeoSender(MapsIntroFragment instance, GeoSender geoSender) {
    instance.geoSender = geoSender;
  }

  @InjectedFieldSignature("mobi.garlavel.map.intro.MapsIntroFragment.mapsPrefsCache")
  public static void injectMapsPrefsCache(MapsIntroFragment instance,
      MapsPrefsCache mapsPrefsCache) {
    instance.mapsPrefsCache = mapsPrefsCache;
  }

  @InjectedFieldSignature("mobi.garlavel.map.intro.MapsIntroFragment.geoAnalyticsManager")
  public static void injectGeoAnalyticsManager(MapsIntroFragment instance,
      GeoAnalyticsManager geoAnalyticsManager) {
    instance.geoAnalyticsManager = geoAnalyticsManager;
  }

  /**
   * Targets the fragment's own section-names field, separate from the menu field set through
   * NewMenuFragment_MembersInjector.
   */
  @InjectedFieldSignature("mobi.garlavel.map.intro.MapsIntroFragment.newSectionNamesCriterion")
  public static void injectNewSectionNamesCriterion(MapsIntroFragment instance,
      NewSectionNamesCriterion newSectionNamesCriterion) {
    instance.newSectionNamesCriterion = newSectionNamesCriterion;
  }

  /**
   * This is the last field written, so it stays unset whenever any earlier provider throws.
   */
  @InjectedFieldSignature("mobi.garlavel.map.intro.MapsIntroFragment.legalInfoInteractor")
  public static void injectLegalInfoInteractor(MapsIntroFragment instance,
      LegalInfoInteractor legalInfoInteractor) {
    instance.legalInfoInteractor = legalInfoInteractor;
  }
}
