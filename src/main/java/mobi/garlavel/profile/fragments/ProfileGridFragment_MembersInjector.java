/*
 * A Dagger members injector for ProfileGridFragment. It reuses the public static inject methods of
 * the ToolbarFragment, CommonFeedAdapterComponent and ProfileFeedGridFragment injectors, then
 * writes the fields that ProfileGridFragment declares itself. The thirteen providers map one to
 * one onto fields, in the order injectMembers writes them. The menu cache repository and
 * navigation proxy are each injected twice, from separate providers. ProfileFeedGridFragment and
 * ProfileGridFragment each declare a field with those names, so both copies are set. The schedule
 * intent factory is the only dependency injected lazily.
 */
package mobi.garlavel.profile.fragments;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.common.CommonFeedAdapterComponent_MembersInjector;
import mobi.garlavel.data.orm.room.feed.FeedCacheOrmRepository;
import mobi.garlavel.gallery.cache.MenuCacheRepository;
import mobi.garlavel.gallery.content.GarlaVelContentFilter;
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;
import mobi.garlavel.helpers.ReportHelper;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.profile.ProfileProvider;
import mobi.garlavel.profile.schedule.ScheduleContentIntentFactory;

@DaggerGenerated
public final class ProfileGridFragment_MembersInjector implements MembersInjector<ProfileGridFragment> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  private final Provider<ReportHelper> reportHelperProvider;

  /**
   * Feeds the common feed adapter side's view-state holder. fragmentViewStatesHolderProvider feeds
   * the toolbar side with the same type.
   */
  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider;

  private final Provider<ProfileProvider> mProfileProvider;

  private final Provider<MenuCacheRepository> mMenuCacheRepositoryProvider;

  private final Provider<NavigationControllerProxy> mNavigationControllerProxyProvider;

  private final Provider<FeedCacheOrmRepository> mRepositoryProvider;

  /**
   * Feeds ProfileGridFragment's own mMenuCacheRepository. mMenuCacheRepositoryProvider fills the
   * field of the same name declared on ProfileFeedGridFragment.
   */
  private final Provider<MenuCacheRepository> mMenuCacheRepositoryProvider2;

  /**
   * Feeds ProfileGridFragment's own mNavigationControllerProxy, separately from the
   * ProfileFeedGridFragment field filled by mNavigationControllerProxyProvider.
   */
  private final Provider<NavigationControllerProxy> mNavigationControllerProxyProvider2;

  private final Provider<GarlaVelContentFilter> mGarlaVelContentFilterProvider;

  /**
   * Never called during injection. It is only wrapped into a Lazy, so the factory is built on
   * first use.
   */
  private final Provider<ScheduleContentIntentFactory> mScheduleContentSettingsIntentFactoryProvider;

  private final Provider<RecommendedFeedCriterion> mRecommendedFeedCriterionProvider;

  public ProfileGridFragment_MembersInjector(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<ReportHelper> reportHelperProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider,
      Provider<ProfileProvider> mProfileProvider,
      Provider<MenuCacheRepository> mMenuCacheRepositoryProvider,
      Provider<NavigationControllerProxy> mNavigationControllerProxyProvider,
      Provider<FeedCacheOrmRepository> mRepositoryProvider,
      Provider<MenuCacheRepository> mMenuCacheRepositoryProvider2,
      Provider<NavigationControllerProxy> mNavigationControllerProxyProvider2,
      Provider<GarlaVelContentFilter> mGarlaVelContentFilterProvider,
      Provider<ScheduleContentIntentFactory> mScheduleContentSettingsIntentFactoryProvider,
      Provider<RecommendedFeedCriterion> mRecommendedFeedCriterionProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.reportHelperProvider = reportHelperProvider;
    this.fragmentViewStatesHolderImplProvider = fragmentViewStatesHolderImplProvider;
    this.mProfileProvider = mProfileProvider;
    this.mMenuCacheRepositoryProvider = mMenuCacheRepositoryProvider;
    this.mNavigationControllerProxyProvider = mNavigationControllerProxyProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mMenuCacheRepositoryProvider2 = mMenuCacheRepositoryProvider2;
    this.mNavigationControllerProxyProvider2 = mNavigationControllerProxyProvider2;
    this.mGarlaVelContentFilterProvider = mGarlaVelContentFilterProvider;
    this.mScheduleContentSettingsIntentFactoryProvider = mScheduleContentSettingsIntentFactoryProvider;
    this.mRecommendedFeedCriterionProvider = mRecommendedFeedCriterionProvider;
  }

  public static MembersInjector<ProfileGridFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<ReportHelper> reportHelperProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider,
      Provider<ProfileProvider> mProfileProvider,
      Provider<MenuCacheRepository> mMenuCacheRepositoryProvider,
      Provider<NavigationControllerProxy> mNavigationControllerProxyProvider,
      Provider<FeedCacheOrmRepository> mRepositoryProvider,
      Provider<MenuCacheRepository> mMenuCacheRepositoryProvider2,
      Provider<NavigationControllerProxy> mNavigationControllerProxyProvider2,
      Provider<GarlaVelContentFilter> mGarlaVelContentFilterProvider,
      Provider<ScheduleContentIntentFactory> mScheduleContentSettingsIntentFactoryProvider,
      Provider<RecommendedFeedCriterion> mRecommendedFeedCriterionProvider) {
    // Arguments pass through in declaration order. Because several share a type, swapping two of
    // them would still compile but fill the wrong fields.
    return new ProfileGridFragment_MembersInjector(
        toolbarControllerProvider,
        fragmentViewStatesHolderProvider,
        reportHelperProvider,
        fragmentViewStatesHolderImplProvider,
        mProfileProvider,
        mMenuCacheRepositoryProvider,
        mNavigationControllerProxyProvider,
        mRepositoryProvider,
        mMenuCacheRepositoryProvider2,
        mNavigationControllerProxyProvider2,
        mGarlaVelContentFilterProvider,
        mScheduleContentSettingsIntentFactoryProvider,
        mRecommendedFeedCriterionProvider);
  }

  /**
   * Fields declared higher up are written first. If a superclass field is written here with a
   * stale value, this fragment's own shadowing field is unaffected, and the reverse also holds.
   */
  @Override
  public void injectMembers(ProfileGridFragment instance) {
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    CommonFeedAdapterComponent_MembersInjector.injectMReportHelper(instance, reportHelperProvider.get());
    CommonFeedAdapterComponent_MembersInjector.injectMFragmentViewStatesHolderImpl(instance, fragmentViewStatesHolderImplProvider.get());
    // These three calls take a ProfileFeedGridFragment parameter, so they write the fields
    // declared on that class, not the same-named ones below.
    ProfileFeedGridFragment_MembersInjector.injectMProfileProvider(instance, mProfileProvider.get());
    ProfileFeedGridFragment_MembersInjector.injectMMenuCacheRepository(instance, mMenuCacheRepositoryProvider.get());
    ProfileFeedGridFragment_MembersInjector.injectMNavigationControllerProxy(instance, mNavigationControllerProxyProvider.get());
    injectMRepository(instance, mRepositoryProvider.get());
    // This method's parameter is a ProfileGridFragment, so the write resolves to the subclass
    // field that hides the one set by the call with the same name above.
    injectMMenuCacheRepository(instance, mMenuCacheRepositoryProvider2.get());
    injectMNavigationControllerProxy(instance, mNavigationControllerProxyProvider2.get());
    injectMIFunnyContentFilter(instance, mGarlaVelContentFilterProvider.get());
    // DoubleCheck.lazy defers the provider call until the fragment's first Lazy.get. That call
    // caches the result, and later get calls return the same instance.
    injectMScheduleContentSettingsIntentFactory(instance, DoubleCheck.lazy(mScheduleContentSettingsIntentFactoryProvider));
    injectMRecommendedFeedCriterion(instance, mRecommendedFeedCriterionProvider.get());
  }

  /**
   * The ORM feed cache repository is a field only ProfileGridFragment declares, so no superclass
   * injector handles it.
   */
  @InjectedFieldSignature("mobi.garlavel.profile.fragments.ProfileGridFragment.mRepository")
  public static void injectMRepository(ProfileGridFragment instance,
      FeedCacheOrmRepository mRepository) {
    // Each of these setters assigns the field directly, so the fields must stay non-private.
    instance.mRepository = mRepository;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.fragments.ProfileGridFragment.mMenuCacheRepository")
  public static void injectMMenuCacheRepository(ProfileGridFragment instance,
      MenuCacheRepository mMenuCacheRepository) {
    instance.mMenuCacheRepository = mMenuCacheRepository;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.fragments.ProfileGridFragment.mNavigationControllerProxy")
  public static void injectMNavigationControllerProxy(ProfileGridFragment instance,
      NavigationControllerProxy mNavigationControllerProxy) {
    instance.mNavigationControllerProxy = mNavigationControllerProxy;
  }

  /**
   * The method name and the field name differ. The annotation, not the method name, ties this
   * setter to the content filter field.
   */
  @InjectedFieldSignature("mobi.garlavel.profile.fragments.ProfileGridFragment.mGarlaVelContentFilter")
  public static void injectMIFunnyContentFilter(ProfileGridFragment instance,
      GarlaVelContentFilter mGarlaVelContentFilter) {
    instance.mGarlaVelContentFilter = mGarlaVelContentFilter;
  }

  /**
   * The field is typed Lazy, so the fragment must call get to obtain the factory, and the first
   * call triggers construction.
   */
  @InjectedFieldSignature("mobi.garlavel.profile.fragments.ProfileGridFragment.mScheduleContentSettingsIntentFactory")
  public static void injectMScheduleContentSettingsIntentFactory(ProfileGridFragment instance,
      Lazy<ScheduleContentIntentFactory> mScheduleContentSettingsIntentFactory) {
    instance.mScheduleContentSettingsIntentFactory = mScheduleContentSettingsIntentFactory;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.fragments.ProfileGridFragment.mRecommendedFeedCriterion")
  public static void injectMRecommendedFeedCriterion(ProfileGridFragment instance,
      RecommendedFeedCriterion mRecommendedFeedCriterion) {
    // The recommended feed criterion is written last. It is fetched eagerly, like every field here
    // except the schedule factory.
    instance.mRecommendedFeedCriterion = mRecommendedFeedCriterion;
  }
}
