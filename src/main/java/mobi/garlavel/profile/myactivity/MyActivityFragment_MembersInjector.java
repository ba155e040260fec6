/*
 * Fills the dependency fields of a MyActivityFragment from a fixed set of seventeen providers. The
 * constructor, or create, stores the providers once. Each later call to injectMembers asks every
 * provider for a value and writes it into the fragment. Fields declared for the toolbar,
 * feed-adapter and profile-grid layers are set through the static helpers of those layers' own
 * injector classes. The fragment's own fields are set through the static inject methods below,
 * which assign the fields directly, so those fields must be visible from this package.
 */
package mobi.garlavel.profile.myactivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.achievements.activities.AchievementsActivitiesViewHoldersFactory;
import mobi.garlavel.achievements.criterions.AchievementsSystemCriterion;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.bans.user.BanPopupController;
import mobi.garlavel.comments.binders.base.BaseThumbBinder;
import mobi.garlavel.comments.resources.ThumbResourceHelper;
import mobi.garlavel.common.CommonFeedAdapterComponent_MembersInjector;
import mobi.garlavel.data.cache.orm.NewsFeedOrmRepository;
import mobi.garlavel.gallery.cache.MenuCacheRepository;
import mobi.garlavel.helpers.ReportHelper;
import mobi.garlavel.international.manager.RegionManager;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.profile.ProfileProvider;
import mobi.garlavel.profile.fragments.ProfileFeedGridFragment_MembersInjector;
import mobi.garlavel.util.SnackHelper;

/**
 * The providers are the only state, so one instance can inject any number of fragments. Every
 * injectMembers call asks each provider again and does not remember earlier results; whether that
 * returns a new object depends on how the provider is bound.
 */
@DaggerGenerated
public final class MyActivityFragment_MembersInjector implements MembersInjector<MyActivityFragment> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  /**
   * Feeds the toolbar layer's view-state holder field through ToolbarFragment_MembersInjector.
   */
  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  private final Provider<ReportHelper> reportHelperProvider;

  /**
   * Same type as fragmentViewStatesHolderProvider but kept separate, because it feeds a different
   * field, the feed-adapter layer's holder. Whether the two give the same object depends only on
   * the providers passed in.
   */
  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider;

  private final Provider<ProfileProvider> profileProvider;

  private final Provider<MenuCacheRepository> menuCacheRepositoryProvider;

  private final Provider<NavigationControllerProxy> navigationControllerProxyProvider;

  private final Provider<MyActivityResourceHelper> myActivityResourceHelperProvider;

  private final Provider<BanPopupController> banPopupControllerProvider;

  private final Provider<BaseThumbBinder> thumbBinderProvider;

  private final Provider<ThumbResourceHelper> thumbResourceHelperProvider;

  private final Provider<RegionManager> regionManagerProvider;

  private final Provider<RootNavigationController> rootNavigationControllerProvider;

  private final Provider<NewsFeedOrmRepository> newsFeedOrmRepositoryProvider;

  private final Provider<SnackHelper> snackHelperProvider;

  private final Provider<AchievementsSystemCriterion> achievementsSystemCriterionProvider;

  private final Provider<AchievementsActivitiesViewHoldersFactory> mAchievementsActivitiesViewHoldersFactoryProvider;

  /**
   * The parameter order must match create and injectMembers. The second and fourth parameters
   * share the type FragmentViewStatesHolderImpl, so swapping them still compiles but sends each
   * holder to the other field.
   */
  public MyActivityFragment_MembersInjector(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<ReportHelper> reportHelperProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider,
      Provider<ProfileProvider> profileProvider,
      Provider<MenuCacheRepository> menuCacheRepositoryProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<MyActivityResourceHelper> myActivityResourceHelperProvider,
      Provider<BanPopupController> banPopupControllerProvider,
      Provider<BaseThumbBinder> thumbBinderProvider,
      Provider<ThumbResourceHelper> thumbResourceHelperProvider,
      Provider<RegionManager> regionManagerProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<NewsFeedOrmRepository> newsFeedOrmRepositoryProvider,
      Provider<SnackHelper> snackHelperProvider,
      Provider<AchievementsSystemCriterion> achievementsSystemCriterionProvider,
      Provider<AchievementsActivitiesViewHoldersFactory> mAchievementsActivitiesViewHoldersFactoryProvider) {
    // Only references are stored here; no provider is asked for a value until injectMembers runs,
    // so building the injector creates none of the dependencies.
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.reportHelperProvider = reportHelperProvider;
    this.fragmentViewStatesHolderImplProvider = fragmentViewStatesHolderImplProvider;
    this.profileProvider = profileProvider;
    this.menuCacheRepositoryProvider = menuCacheRepositoryProvider;
    this.navigationControllerProxyProvider = navigationControllerProxyProvider;
    this.myActivityResourceHelperProvider = myActivityResourceHelperProvider;
    this.banPopupControllerProvider = banPopupControllerProvider;
    this.thumbBinderProvider = thumbBinderProvider;
    this.thumbResourceHelperProvider = thumbResourceHelperProvider;
    this.regionManagerProvider = regionManagerProvider;
    this.rootNavigationControllerProvider = rootNavigationControllerProvider;
    this.newsFeedOrmRepositoryProvider = newsFeedOrmRepositoryProvider;
    this.snackHelperProvider = snackHelperProvider;
    this.achievementsSystemCriterionProvider = achievementsSystemCriterionProvider;
    this.mAchievementsActivitiesViewHoldersFactoryProvider = mAchievementsActivitiesViewHoldersFactoryProvider;
  }

  /**
   * Static factory with the same parameter order rule as the constructor. It returns the
   * MembersInjector interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<MyActivityFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<ReportHelper> reportHelperProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider,
      Provider<ProfileProvider> profileProvider,
      Provider<MenuCacheRepository> menuCacheRepositoryProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<MyActivityResourceHelper> myActivityResourceHelperProvider,
      Provider<BanPopupController> banPopupControllerProvider,
      Provider<BaseThumbBinder> thumbBinderProvider,
      Provider<ThumbResourceHelper> thumbResourceHelperProvider,
      Provider<RegionManager> regionManagerProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<NewsFeedOrmRepository> newsFeedOrmRepositoryProvider,
      Provider<SnackHelper> snackHelperProvider,
      Provider<AchievementsSystemCriterion> achievementsSystemCriterionProvider,
      Provider<AchievementsActivitiesViewHoldersFactory> mAchievementsActivitiesViewHoldersFactoryProvider) {
    return new MyActivityFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, reportHelperProvider, fragmentViewStatesHolderImplProvider, profileProvider, menuCacheRepositoryProvider, navigationControllerProxyProvider, myActivityResourceHelperProvider, banPopupControllerProvider, thumbBinderProvider, thumbResourceHelperProvider, regionManagerProvider, rootNavigationControllerProvider, newsFeedOrmRepositoryProvider, snackHelperProvider, achievementsSystemCriterionProvider, mAchievementsActivitiesViewHoldersFactoryProvider);
  }

  /**
   * Fields are written layer by layer: toolbar, feed adapter, profile grid, then the fragment's
   * own. Each provider's get() runs just before its assignment. If one provider throws, the fields
   * before it are already set and every later field keeps its previous value.
   */
  @Override
  public void injectMembers(MyActivityFragment instance) {
    // Toolbar layer: the controller and the first view-state holder.
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    // Feed-adapter layer: the report helper and the holder from the second
    // FragmentViewStatesHolderImpl provider.
    CommonFeedAdapterComponent_MembersInjector.injectMReportHelper(instance, reportHelperProvider.get());
    CommonFeedAdapterComponent_MembersInjector.injectMFragmentViewStatesHolderImpl(instance, fragmentViewStatesHolderImplProvider.get());
    // Profile-grid layer: profile provider, menu cache and navigation proxy, in that order.
    ProfileFeedGridFragment_MembersInjector.injectMProfileProvider(instance, profileProvider.get());
    ProfileFeedGridFragment_MembersInjector.injectMMenuCacheRepository(instance, menuCacheRepositoryProvider.get());
    ProfileFeedGridFragment_MembersInjector.injectMNavigationControllerProxy(instance, navigationControllerProxyProvider.get());
    // From here on, fields declared on MyActivityFragment itself, written through this class's own
    // static setters.
    injectMMyActivityResourceHelper(instance, myActivityResourceHelperProvider.get());
    injectMBanPopupController(instance, banPopupControllerProvider.get());
    injectMThumbBinder(instance, thumbBinderProvider.get());
    injectMThumbResourceHelper(instance, thumbResourceHelperProvider.get());
    injectMRegionManager(instance, regionManagerProvider.get());
    injectMRootNavigationController(instance, rootNavigationControllerProvider.get());
    injectMNewsFeedOrmRepository(instance, newsFeedOrmRepositoryProvider.get());
    injectMSnackHelper(instance, snackHelperProvider.get());
    injectMAchievementsSystemCriterion(instance, achievementsSystemCriterionProvider.get());
    // Written last, so it stays unset for this call if any earlier provider threw.
    injectMAchievementsActivitiesViewHoldersFactory(instance, mAchievementsActivitiesViewHoldersFactoryProvider.get());
  }

  /**
   * InjectedFieldSignature names the exact field this method writes. The setters are public and
   * static so other injectors can call them without an instance, the way this class calls
   * ToolbarFragment_MembersInjector's helpers.
   */
  @InjectedFieldSignature("mobi.garlavel.profile.myactivity.MyActivityFragment.mMyActivityResourceHelper")
  public static void injectMMyActivityResourceHelper(MyActivityFragment instance,
      MyActivityResourceHelper mMyActivityResourceHelper) {
    // Plain field write with no null check: a null argument is stored as null.
    instance.mMyActivityResourceHelper = mMyActivityResourceHelper;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.myactivity.MyActivityFragment.mBanPopupController")
  public static void injectMBanPopupController(MyActivityFragment instance,
      BanPopupController mBanPopupController) {
    instance.mBanPopupController = mBanPopupController;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.myactivity.MyActivityFragment.mThumbBinder")
  public static void injectMThumbBinder(MyActivityFragment instance,
      BaseThumbBinder mThumbBinder) {
    // The field's declared type is BaseThumbBinder, so whatever subtype the provider returns is
    // stored as is.
    instance.mThumbBinder = mThumbBinder;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.myactivity.MyActivityFragment.mThumbResourceHelper")
  public static void injectMThumbResourceHelper(MyActivityFragment instance,
      ThumbResourceHelper mThumbResourceHelper) {
    instance.mThumbResourceHelper = mThumbResourceHelper;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.myactivity.MyActivityFragment.mRegionManager")
  public static void injectMRegionManager(MyActivityFragment instance,
      RegionManager mRegionManager) {
    // Same direct-assignment pattern as the other setters; calling it again overwrites the earlier
    // value.
    instance.mRegionManager = mRegionManager;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.myactivity.MyActivityFragment.mRootNavigationController")
  public static void injectMRootNavigationController(MyActivityFragment instance,
      RootNavigationController mRootNavigationController) {
    // No ordering check: this can be called on its own, before or after injectMembers.
    instance.mRootNavigationController = mRootNavigationController;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.myactivity.MyActivityFragment.mNewsFeedOrmRepository")
  public static void injectMNewsFeedOrmRepository(MyActivityFragment instance,
      NewsFeedOrmRepository mNewsFeedOrmRepository) {
    instance.mNewsFeedOrmRepository = mNewsFeedOrmRepository;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.myactivity.MyActivityFragment.mSnackHelper")
  public static void injectMSnackHelper(MyActivityFragment instance, SnackHelper mSnackHelper) {
    // Like every setter here, it throws NullPointerException if instance is null, before anything
    // is written.
    instance.mSnackHelper = mSnackHelper;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.myactivity.MyActivityFragment.mAchievementsSystemCriterion")
  public static void injectMAchievementsSystemCriterion(MyActivityFragment instance,
      AchievementsSystemCriterion mAchievementsSystemCriterion) {
    instance.mAchievementsSystemCriterion = mAchievementsSystemCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.myactivity.MyActivityFragment.mAchievementsActivitiesViewHoldersFactory")
  public static void injectMAchievementsActivitiesViewHoldersFactory(MyActivityFragment instance,
      AchievementsActivitiesViewHoldersFactory mAchievementsActivitiesViewHoldersFactory) {
    // Last of the fragment's own setters; injectMembers calls it with the value from
    // mAchievementsActivitiesViewHoldersFactoryProvider.
    instance.mAchievementsActivitiesViewHoldersFactory = mAchievementsActivitiesViewHoldersFactory;
  }
}
