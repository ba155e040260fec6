/*
 * Fills the dependency fields of a MapsGeoStubFragment for Dagger. Twelve providers are stored
 * once. Each injectMembers call takes one value from each provider and writes it into the
 * fragment. Seven toolbar and menu values go through the static setters of
 * NewToolbarFragment_MembersInjector and NewMenuFragment_MembersInjector. Five further values go
 * through the setters here: a GeoSender, a GeoCriterion, a MapsPrefsCache, a GeoAnalyticsManager
 * and a LegalInfoInteractor. The final providers are the only state, so one injector can serve any
 * number of fragments.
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
public final class MapsGeoStubFragment_MembersInjector implements MembersInjector<MapsGeoStubFragment> {
  /**
   * None of these providers is null-checked, so a null one fails only when injectMembers calls its
   * get().
   */
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider;

  private final Provider<NavigationControllerProxy> navigationControllerProxyProvider;

  private final Provider<PopupQueuePresenter> popupQueuePresenterProvider;

  private final Provider<FeaturedCollectiveTabsInMenuCriterion> featuredCollectiveTabsCriterionProvider;

  /**
   * In this injector the provider with this name feeds the menu's section-names field through
   * injectMNewSectionNamesCriterion. That differs from the map and intro fragment injectors, where
   * the same name feeds the fragment's own newSectionNamesCriterion field. This injector sets no
   * such field.
   */
  private final Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider;

  private final Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider;

  /**
   * The five providers from here on feed this fragment's own fields. injectMembers asks them in
   * declaration order, after the seven toolbar and menu providers above.
   */
  private final Provider<GeoSender> geoSenderProvider;

  private final Provider<GeoCriterion> geoCriterionProvider;

  private final Provider<MapsPrefsCache> mapsPrefsCacheProvider;

  private final Provider<GeoAnalyticsManager> geoAnalyticsManagerProvider;

  private final Provider<LegalInfoInteractor> legalInfoInteractorProvider;

  /**
   * All twelve parameter types are distinct, so a misordered argument fails to compile rather than
   * landing in the wrong field. The order must still match create.
   */
  public MapsGeoStubFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<PopupQueuePresenter> popupQueuePresenterProvider,
      Provider<FeaturedCollectiveTabsInMenuCriterion> featuredCollectiveTabsCriterionProvider,
      Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider,
      Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider,
      Provider<GeoSender> geoSenderProvider, Provider<GeoCriterion> geoCriterionProvider,
      Provider<MapsPrefsCache> mapsPrefsCacheProvider,
      Provider<GeoAnalyticsManager> geoAnalyticsManagerProvider,
      Provider<LegalInfoInteractor> legalInfoInteractorProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.viewStatesHolderProvider = viewStatesHolderProvider;
    this.navigationControllerProxyProvider = navigationControllerProxyProvider;
    this.popupQueuePresenterProvider = popupQueuePresenterProvider;
    this.featuredCollectiveTabsCriterionProvider = featuredCollectiveTabsCriterionProvider;
    this.newSectionNamesCriterionProvider = newSectionNamesCriterionProvider;
    this.menuBadgeToolbarControllerProvider = menuBadgeToolbarControllerProvider;
    this.geoSenderProvider = geoSenderProvider;
    this.geoCriterionProvider = geoCriterionProvider;
    this.mapsPrefsCacheProvider = mapsPrefsCacheProvider;
    this.geoAnalyticsManagerProvider = geoAnalyticsManagerProvider;
    this.legalInfoInteractorProvider = legalInfoInteractorProvider;
  }

  /**
   * Same parameters in the same order as the constructor; each call wraps them in a new injector.
   */
  public static MembersInjector<MapsGeoStubFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<PopupQueuePresenter> popupQueuePresenterProvider,
      Provider<FeaturedCollectiveTabsInMenuCriterion> featuredCollectiveTabsCriterionProvider,
      Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider,
      Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider,
      Provider<GeoSender> geoSenderProvider, Provider<GeoCriterion> geoCriterionProvider,
      Provider<MapsPrefsCache> mapsPrefsCacheProvider,
      Provider<GeoAnalyticsManager> geoAnalyticsManagerProvider,
      Provider<LegalInfoInteractor> legalInfoInteractorProvider) {
    return new MapsGeoStubFragment_MembersInjector(toolbarControllerProvider, viewStatesHolderProvider, navigationControllerProxyProvider, popupQueuePresenterProvider, featuredCollectiveTabsCriterionProvider, newSectionNamesCriterionProvider, menuBadgeToolbarControllerProvider, geoSenderProvider, geoCriterionProvider, mapsPrefsCacheProvider, geoAnalyticsManagerProvider, legalInfoInteractorProvider);
  }

  /**
   * Each provider is asked once per call, immediately before its value is written. Injecting the
   * same fragment twice overwrites every field with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(MapsGeoStubFragment instance) {
    // The toolbar and menu fields are filled first. If any provider throws, every field after it
    // in this method is left as it was.
    NewToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    NewToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, viewStatesHolderProvider.get());
    NewMenuFragment_MembersInjector.injectNavigationControllerProxy(instance, navigationControllerProxyProvider.get());
    NewMenuFragment_MembersInjector.injectPopupQueuePresenter(instance, popupQueuePresenterProvider.get());
    NewMenuFragment_MembersInjector.injectFeaturedCollectiveTabsInMenuCriterion(instance, featuredCollectiveTabsCriterionProvider.get());
    NewMenuFragment_MembersInjector.injectMNewSectionNamesCriterion(instance, newSectionNamesCriterionProvider.get());
    NewMenuFragment_MembersInjector.injectMenuBadgeToolbarController(instance, menuBadgeToolbarControllerProvider.get());
    // GeoSender is set before GeoCriterion here, the reverse of the intro fragment's order.
    // Nothing in this method depends on that order beyond the partial-failure case.
    injectGeoSender(instance, geoSenderProvider.get());
    injectGeoCriterion(instance, geoCriterionProvider.get());
    injectMapsPrefsCache(instance, mapsPrefsCacheProvider.get());
    injectGeoAnalyticsManager(instance, geoAnalyticsManagerProvider.get());
    injectLegalInfoInteractor(instance, legalInfoInteractorProvider.get());
  }

  /**
   * The setter writes the field directly, so the field must be visible from this package. The
   * annotation names the exact field targeted. Being static, the setter lets code holding a
   * GeoSender set it without an injector. The four setters below work the same way.
   */
  @InjectedFieldSignature("mobi.garlavel.map.intro.MapsGeoStubFragment.geoSender")
  public static void injectGeoSender(MapsGeoStubFragment instance, GeoSender geoSender) {
    instance.geoSender = geoSender;
  }

  @InjectedFieldSignature("mobi.garlavel.map.intro.MapsGeoStubFragment.geoCriterion")
  public static void injectGeoCriterion(MapsGeoStubFragment instance, GeoCriterion geoCriterion) {
    instance.geoCriterion = geoCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.map.intro.MapsGeoStubFragment.mapsPrefsCache")
  public static void injectMapsPrefsCache(MapsGeoStubFragment instance,
      MapsPrefsCache mapsPrefsCache) {
    instance.mapsPrefsCache = mapsPrefsCache;
  }

  @InjectedFieldSignature("mobi.garlavel.map.intro.MapsGeoStubFragment.geoAnalyticsManager")
  public static void injectGeoAnalyticsManager(MapsGeoStubFragment instance,
      GeoAnalyticsManager geoAnalyticsManager) {
    instance.geoAnalyticsManager = geoAnalyticsManager;
  }

  /**
   * This is the last field written during injection, so it stays unset whenever an earlier
   * provider throws.
   */
  @InjectedFieldSignature("mobi.garlavel.map.intro.MapsGeoStubFragment.legalInfoInteractor")
  public static void injectLegalInfoInteractor(MapsGeoStubFragment instance,
      LegalInfoInteractor legalInfoInteractor) {
    instance.legalInfoInteractor = legalInfoInteractor;
  }
}
