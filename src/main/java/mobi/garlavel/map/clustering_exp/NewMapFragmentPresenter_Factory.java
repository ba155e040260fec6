/*
 * Builds NewMapFragmentPresenter objects for Dagger from twelve providers. They cover map data,
 * navigation, the fragment manager, the marker and map controllers, notifications, snackbars, the
 * map cache, the menu badge, analytics and a state-restoration criterion. The constructor or
 * create stores the providers. Each get() pulls one value from every provider, in constructor
 * order, and hands them to newInstance, which calls the presenter constructor. Nothing is kept
 * between calls, so every get() returns a newly built presenter with whatever the providers return
 * at that moment.
 */
package mobi.garlavel.map.clustering_exp;

import androidx.fragment.app.FragmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.app.ab.commoncriterions.StateRestorationCriterion;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeController;
import mobi.garlavel.map.GeoAnalyticsManager;
import mobi.garlavel.map.GeoDataRepository;
import mobi.garlavel.map.MapNotificationsPresenter;
import mobi.garlavel.map.cache.MapCacheRepository;
import mobi.garlavel.messenger.ui.base.FragmentNavigator;
import mobi.garlavel.util.SnackHelper;

@DaggerGenerated
public final class NewMapFragmentPresenter_Factory implements Factory<NewMapFragmentPresenter> {
  /**
   * The providers are stored unchecked, so a null one fails only when get() reaches it.
   */
  private final Provider<GeoDataRepository> geoDataRepositoryProvider;

  private final Provider<NavigationControllerProxy> navigationControllerProxyProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  /**
   * The FragmentManager is requested again on every get(). Each presenter receives whatever
   * manager the provider supplies at that call, not one captured when this factory was built.
   */
  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<NewMarkersController> markersControllerProvider;

  private final Provider<MapNotificationsPresenter> notificationsPresenterProvider;

  private final Provider<SnackHelper> snackHelperProvider;

  private final Provider<NewMapController> mapControllerProvider;

  private final Provider<MapCacheRepository> mapCacheRepositoryProvider;

  private final Provider<MenuBadgeController> menuBadgeControllerProvider;

  private final Provider<GeoAnalyticsManager> geoAnalyticsManagerProvider;

  private final Provider<StateRestorationCriterion> stateRestorationCriterionProvider;

  /**
   * All twelve parameter types differ, so a misordered argument here fails to compile instead of
   * wiring a value into the wrong field.
   */
  public NewMapFragmentPresenter_Factory(Provider<GeoDataRepository> geoDataRepositoryProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<NewMarkersController> markersControllerProvider,
      Provider<MapNotificationsPresenter> notificationsPresenterProvider,
      Provider<SnackHelper> snackHelperProvider, Provider<NewMapController> mapControllerProvider,
      Provider<MapCacheRepository> mapCacheRepositoryProvider,
      Provider<MenuBadgeController> menuBadgeControllerProvider,
      Provider<GeoAnalyticsManager> geoAnalyticsManagerProvider,
      Provider<StateRestorationCriterion> stateRestorationCriterionProvider) {
    this.geoDataRepositoryProvider = geoDataRepositoryProvider;
    this.navigationControllerProxyProvider = navigationControllerProxyProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.markersControllerProvider = markersControllerProvider;
    this.notificationsPresenterProvider = notificationsPresenterProvider;
    this.snackHelperProvider = snackHelperProvider;
    this.mapControllerProvider = mapControllerProvider;
    this.mapCacheRepositoryProvider = mapCacheRepositoryProvider;
    this.menuBadgeControllerProvider = menuBadgeControllerProvider;
    this.geoAnalyticsManagerProvider = geoAnalyticsManagerProvider;
    this.stateRestorationCriterionProvider = stateRestorationCriterionProvider;
  }

  @Override
  public NewMapFragmentPresenter get() {
    // The twelve get() calls run left to right before the constructor. If one throws, later
    // providers are not asked, no presenter is built and any values already obtained are dropped.
    return newInstance(geoDataRepositoryProvider.get(), navigationControllerProxyProvider.get(), fragmentNavigatorProvider.get(), fragmentManagerProvider.get(), markersControllerProvider.get(), notificationsPresenterProvider.get(), snackHelperProvider.get(), mapControllerProvider.get(), mapCacheRepositoryProvider.get(), menuBadgeControllerProvider.get(), geoAnalyticsManagerProvider.get(), stateRestorationCriterionProvider.get());
  }

  /**
   * Same arguments in the same order as the constructor; this only wraps them in a new factory.
   */
  public static NewMapFragmentPresenter_Factory create(
      Provider<GeoDataRepository> geoDataRepositoryProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<NewMarkersController> markersControllerProvider,
      Provider<MapNotificationsPresenter> notificationsPresenterProvider,
      Provider<SnackHelper> snackHelperProvider, Provider<NewMapController> mapControllerProvider,
      Provider<MapCacheRepository> mapCacheRepositoryProvider,
      Provider<MenuBadgeController> menuBadgeControllerProvider,
      Provider<GeoAnalyticsManager> geoAnalyticsManagerProvider,
      Provider<StateRestorationCriterion> stateRestorationCriterionProvider) {
    return new NewMapFragmentPresenter_Factory(geoDataRepositoryProvider, navigationControllerProxyProvider, fragmentNavigatorProvider, fragmentManagerProvider, markersControllerProvider, notificationsPresenterProvider, snackHelperProvider, mapControllerProvider, mapCacheRepositoryProvider, menuBadgeControllerProvider, geoAnalyticsManagerProvider, stateRestorationCriterionProvider);
  }

  /**
   * Constructs the presenter from ready values without touching any provider, and get() builds its
   * result the same way. The argument order must match the NewMapFragmentPresenter constructor.
   */
  public static NewMapFragmentPresenter newInstance(GeoDataRepository geoDataRepository,
      NavigationControllerProxy navigationControllerProxy, FragmentNavigator fragmentNavigator,
      FragmentManager fragmentManager, NewMarkersController markersController,
      MapNotificationsPresenter notificationsPresenter, SnackHelper snackHelper,
      NewMapController mapController, MapCacheRepository mapCacheRepository,
      MenuBadgeController menuBadgeController, GeoAnalyticsManager geoAnalyticsManager,
      StateRestorationCriterion stateRestorationCriterion) {
    return new NewMapFragmentPresenter(geoDataRepository, navigationControllerProxy, fragmentNavigator, fragmentManager, markersController, notificationsPresenter, snackHelper, mapController, mapCacheRepository, menuBadgeController, geoAnalyticsManager, stateRestorationCriterion);
  }
}
