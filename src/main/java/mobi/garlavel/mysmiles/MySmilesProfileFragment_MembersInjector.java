/*
 * Fills the injectable fields of a MySmilesProfileFragment across several injectors. injectMembers
 * takes one value from each of nine providers and routes them in turn to the toolbar fragment
 * injector, the common feed adapter injector, the profile feed grid injector and finally this
 * class's own two fields. The two FragmentViewStatesHolderImpl providers are separate, so the
 * toolbar field and the feed adapter field get values from separate get() calls. They share an
 * instance only if the binding is scoped.
 */
package mobi.garlavel.mysmiles;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.common.CommonFeedAdapterComponent_MembersInjector;
import mobi.garlavel.data.orm.room.feed.FeedCacheOrmRepository;
import mobi.garlavel.gallery.cache.MenuCacheRepository;
import mobi.garlavel.gallery.content.GarlaVelContentFilter;
import mobi.garlavel.helpers.ReportHelper;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.profile.ProfileProvider;
import mobi.garlavel.profile.fragments.ProfileFeedGridFragment_MembersInjector;

@DaggerGenerated
public final class MySmilesProfileFragment_MembersInjector implements MembersInjector<MySmilesProfileFragment> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  private final Provider<ReportHelper> reportHelperProvider;

  /**
   * This provider has the same type as fragmentViewStatesHolderProvider but feeds the feed
   * adapter's field, while the other feeds the toolbar's field.
   */
  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider;

  private final Provider<ProfileProvider> profileProviderProvider;

  private final Provider<MenuCacheRepository> menuCacheRepositoryProvider;

  private final Provider<NavigationControllerProxy> navigationControllerProxyProvider;

  private final Provider<FeedCacheOrmRepository> feedCacheOrmRepositoryProvider;

  private final Provider<GarlaVelContentFilter> garlaVelContentFilterProvider;

  /**
   * The second and fourth parameters share the type Provider<FragmentViewStatesHolderImpl>.
   * Swapping them here or in create would still compile and would silently cross the two fields.
   */
  public MySmilesProfileFragment_MembersInjector(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<ReportHelper> reportHelperProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider,
      Provider<ProfileProvider> profileProviderProvider,
      Provider<MenuCacheRepository> menuCacheRepositoryProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<FeedCacheOrmRepository> feedCacheOrmRepositoryProvider,
      Provider<GarlaVelContentFilter> garlaVelContentFilterProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.reportHelperProvider = reportHelperProvider;
    this.fragmentViewStatesHolderImplProvider = fragmentViewStatesHolderImplProvider;
    this.profileProviderProvider = profileProviderProvider;
    this.menuCacheRepositoryProvider = menuCacheRepositoryProvider;
    this.navigationControllerProxyProvider = navigationControllerProxyProvider;
    this.feedCacheOrmRepositoryProvider = feedCacheOrmRepositoryProvider;
    this.garlaVelContentFilterProvider = garlaVelContentFilterProvider;
  }

  /**
   * create is the static entry point for the component, and it passes all nine providers through
   * in constructor order without checks.
   */
  public static MembersInjector<MySmilesProfileFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<ReportHelper> reportHelperProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider,
      Provider<ProfileProvider> profileProviderProvider,
      Provider<MenuCacheRepository> menuCacheRepositoryProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<FeedCacheOrmRepository> feedCacheOrmRepositoryProvider,
      Provider<GarlaVelContentFilter> garlaVelContentFilterProvider) {
    return new MySmilesProfileFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, reportHelperProvider, fragmentViewStatesHolderImplProvider, profileProviderProvider, menuCacheRepositoryProvider, navigationControllerProxyProvider, feedCacheOrmRepositoryProvider, garlaVelContentFilterProvider);
  }

  @Override
  public void injectMembers(MySmilesProfileFragment instance) {
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    // The feed adapter fields come after the toolbar fields and before the profile grid fields,
    // and each call pulls a fresh value from its provider.
    CommonFeedAdapterComponent_MembersInjector.injectMReportHelper(instance, reportHelperProvider.get());
    CommonFeedAdapterComponent_MembersInjector.injectMFragmentViewStatesHolderImpl(instance, fragmentViewStatesHolderImplProvider.get());
    // These three fields belong to the profile feed grid and are set through that injector's
    // static setters.
    ProfileFeedGridFragment_MembersInjector.injectMProfileProvider(instance, profileProviderProvider.get());
    ProfileFeedGridFragment_MembersInjector.injectMMenuCacheRepository(instance, menuCacheRepositoryProvider.get());
    ProfileFeedGridFragment_MembersInjector.injectMNavigationControllerProxy(instance, navigationControllerProxyProvider.get());
    // The fragment's own two fields are set last, after all the fields reached through other
    // injectors.
    injectMRepository(instance, feedCacheOrmRepositoryProvider.get());
    injectMIFunnyContentFilter(instance, garlaVelContentFilterProvider.get());
  }

  @InjectedFieldSignature("mobi.garlavel.mysmiles.MySmilesProfileFragment.mRepository")
  public static void injectMRepository(MySmilesProfileFragment instance,
      FeedCacheOrmRepository mRepository) {
    instance.mRepository = mRepository;
  }

  /**
   * This setter assigns the content filter to mGarlaVelContentFilter, the field named in the
   * annotation. A null value passes straight through, since there is no check.
   */
  @InjectedFieldSignature("mobi.garlavel.mysmiles.MySmilesProfileFragment.mGarlaVelContentFilter")
  public static void injectMIFunnyContentFilter(MySmilesProfileFragment instance,
      GarlaVelContentFilter mGarlaVelContentFilter) {
    instance.mGarlaVelContentFilter = mGarlaVelContentFilter;
  }
}
