/*
 * Fills the injectable fields of a NewSubscriptionsUserListFragment from thirteen providers under
 * Dagger's MembersInjector contract. The constructor, reached through create, only stores the
 * providers, so no dependency is fetched until injectMembers runs. injectMembers calls get() on
 * each provider once per injection and passes each value to a static setter. The first eight
 * values go through setters of the ToolbarFragment, CommonFeedAdapterComponent and
 * NewUserListConcreteFragment injectors, and the last five through the static methods in this
 * class, which assign the fragment's fields directly.
 */
package mobi.garlavel.userlists;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.achievements.criterions.AchievementsSystemCriterion;
import mobi.garlavel.app.ab.commoncriterions.StateRestorationCriterion;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.common.CommonFeedAdapterComponent_MembersInjector;
import mobi.garlavel.common.RenameSubscribeToFollowCriterion;
import mobi.garlavel.data.cache.orm.SubscriptionsUserFeedCacheRepository;
import mobi.garlavel.helpers.ReportHelper;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.menu.regular.MenuController;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.profile.ProfileUpdateHelper;
import mobi.garlavel.social.auth.AuthSessionManager;

/**
 * Holds no state besides the providers, so one instance can inject any number of fragments, and
 * each call gets fresh values from the providers.
 */
@DaggerGenerated
public final class NewSubscriptionsUserListFragment_MembersInjector implements MembersInjector<NewSubscriptionsUserListFragment> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  /**
   * Two providers share the type FragmentViewStatesHolderImpl, this one and
   * mFragmentViewStatesHolderImplProvider, and each feeds a different field. Whether both fields
   * end up with one object depends on how the binding is scoped, not on this class.
   */
  private final Provider<FragmentViewStatesHolderImpl> mFragmentViewStatesHolderProvider;

  private final Provider<ReportHelper> mReportHelperProvider;

  private final Provider<FragmentViewStatesHolderImpl> mFragmentViewStatesHolderImplProvider;

  private final Provider<MenuController> menuControllerProvider;

  private final Provider<NavigationControllerProxy> mNavigationControllerProxyProvider;

  /**
   * Also has a twin of the same type, mRenameSubscribeToFollowCriterionProvider. This one goes to
   * the NewUserListConcreteFragment setter and the twin to this fragment's own field, so the two
   * must not be swapped.
   */
  private final Provider<RenameSubscribeToFollowCriterion> renameSubscribeToFollowCriterionProvider;

  private final Provider<StateRestorationCriterion> mStateRestorationCriterionProvider;

  private final Provider<AchievementsSystemCriterion> mAchievementsSystemCriterionProvider;

  private final Provider<RenameSubscribeToFollowCriterion> mRenameSubscribeToFollowCriterionProvider;

  private final Provider<SubscriptionsUserFeedCacheRepository> mRepositoryProvider;

  private final Provider<ProfileUpdateHelper> mProfileUpdateHelperProvider;

  private final Provider<AuthSessionManager> mAuthSessionManagerProvider;

  /**
   * Parameter order matches create and the positional calls in it. Two pairs of parameters share a
   * type, so a swapped argument still compiles and only routes a value into the wrong field.
   */
  public NewSubscriptionsUserListFragment_MembersInjector(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> mFragmentViewStatesHolderProvider,
      Provider<ReportHelper> mReportHelperProvider,
      Provider<FragmentViewStatesHolderImpl> mFragmentViewStatesHolderImplProvider,
      Provider<MenuController> menuControllerProvider,
      Provider<NavigationControllerProxy> mNavigationControllerProxyProvider,
      Provider<RenameSubscribeToFollowCriterion> renameSubscribeToFollowCriterionProvider,
      Provider<StateRestorationCriterion> mStateRestorationCriterionProvider,
      Provider<AchievementsSystemCriterion> mAchievementsSystemCriterionProvider,
      Provider<RenameSubscribeToFollowCriterion> mRenameSubscribeToFollowCriterionProvider,
      Provider<SubscriptionsUserFeedCacheRepository> mRepositoryProvider,
      Provider<ProfileUpdateHelper> mProfileUpdateHelperProvider,
      Provider<AuthSessionManager> mAuthSessionManagerProvider) {
    // Stores the providers without calling them, so building the injector never creates a
    // dependency.
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.mFragmentViewStatesHolderProvider = mFragmentViewStatesHolderProvider;
    this.mReportHelperProvider = mReportHelperProvider;
    this.mFragmentViewStatesHolderImplProvider = mFragmentViewStatesHolderImplProvider;
    this.menuControllerProvider = menuControllerProvider;
    this.mNavigationControllerProxyProvider = mNavigationControllerProxyProvider;
    this.renameSubscribeToFollowCriterionProvider = renameSubscribeToFollowCriterionProvider;
    this.mStateRestorationCriterionProvider = mStateRestorationCriterionProvider;
    this.mAchievementsSystemCriterionProvider = mAchievementsSystemCriterionProvider;
    this.mRenameSubscribeToFollowCriterionProvider = mRenameSubscribeToFollowCriterionProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mProfileUpdateHelperProvider = mProfileUpdateHelperProvider;
    this.mAuthSessionManagerProvider = mAuthSessionManagerProvider;
  }

  /**
   * Static factory that only forwards its thirteen providers, in the same order, to the
   * constructor.
   */
  public static MembersInjector<NewSubscriptionsUserListFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> mFragmentViewStatesHolderProvider,
      Provider<ReportHelper> mReportHelperProvider,
      Provider<FragmentViewStatesHolderImpl> mFragmentViewStatesHolderImplProvider,
      Provider<MenuController> menuControllerProvider,
      Provider<NavigationControllerProxy> mNavigationControllerProxyProvider,
      Provider<RenameSubscribeToFollowCriterion> renameSubscribeToFollowCriterionProvider,
      Provider<StateRestorationCriterion> mStateRestorationCriterionProvider,
      Provider<AchievementsSystemCriterion> mAchievementsSystemCriterionProvider,
      Provider<RenameSubscribeToFollowCriterion> mRenameSubscribeToFollowCriterionProvider,
      Provider<SubscriptionsUserFeedCacheRepository> mRepositoryProvider,
      Provider<ProfileUpdateHelper> mProfileUpdateHelperProvider,
      Provider<AuthSessionManager> mAuthSessionManagerProvider) {
    return new NewSubscriptionsUserListFragment_MembersInjector(toolbarControllerProvider, mFragmentViewStatesHolderProvider, mReportHelperProvider, mFragmentViewStatesHolderImplProvider, menuControllerProvider, mNavigationControllerProxyProvider, renameSubscribeToFollowCriterionProvider, mStateRestorationCriterionProvider, mAchievementsSystemCriterionProvider, mRenameSubscribeToFollowCriterionProvider, mRepositoryProvider, mProfileUpdateHelperProvider, mAuthSessionManagerProvider);
  }

  /**
   * Calls each provider and setter in a fixed order: first the fields handled by the other three
   * injectors, then the fragment's own five. A provider that throws stops injection partway,
   * leaving the later fields unset.
   */
  @Override
  public void injectMembers(NewSubscriptionsUserListFragment instance) {
    // The toolbar controller and view-state holder go through ToolbarFragment_MembersInjector's
    // setters, because this class does not write those fields itself.
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, mFragmentViewStatesHolderProvider.get());
    CommonFeedAdapterComponent_MembersInjector.injectMReportHelper(instance, mReportHelperProvider.get());
    CommonFeedAdapterComponent_MembersInjector.injectMFragmentViewStatesHolderImpl(instance, mFragmentViewStatesHolderImplProvider.get());
    // The next four values, including a separate get() on the first rename criterion provider, are
    // set through NewUserListConcreteFragment_MembersInjector.
    NewUserListConcreteFragment_MembersInjector.injectMenuController(instance, menuControllerProvider.get());
    NewUserListConcreteFragment_MembersInjector.injectMNavigationControllerProxy(instance, mNavigationControllerProxyProvider.get());
    NewUserListConcreteFragment_MembersInjector.injectMRenameSubscribeToFollowCriterion(instance, renameSubscribeToFollowCriterionProvider.get());
    NewUserListConcreteFragment_MembersInjector.injectMStateRestorationCriterion(instance, mStateRestorationCriterionProvider.get());
    // From here on the static setters below write fields declared on
    // NewSubscriptionsUserListFragment itself.
    injectMAchievementsSystemCriterion(instance, mAchievementsSystemCriterionProvider.get());
    injectMRenameSubscribeToFollowCriterion(instance, mRenameSubscribeToFollowCriterionProvider.get());
    injectMRepository(instance, mRepositoryProvider.get());
    injectMProfileUpdateHelper(instance, mProfileUpdateHelperProvider.get());
    injectMAuthSessionManager(instance, mAuthSessionManagerProvider.get());
  }

  /**
   * The annotation's string names the exact field the setter writes, so renaming that field means
   * this string and the assignment must change together.
   */
  @InjectedFieldSignature("mobi.garlavel.userlists.NewSubscriptionsUserListFragment.mAchievementsSystemCriterion")
  public static void injectMAchievementsSystemCriterion(NewSubscriptionsUserListFragment instance,
      AchievementsSystemCriterion mAchievementsSystemCriterion) {
    // Assigns the value as given, with no null check and no copy.
    instance.mAchievementsSystemCriterion = mAchievementsSystemCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.userlists.NewSubscriptionsUserListFragment.mRenameSubscribeToFollowCriterion")
  public static void injectMRenameSubscribeToFollowCriterion(NewSubscriptionsUserListFragment instance,
      RenameSubscribeToFollowCriterion mRenameSubscribeToFollowCriterion) {
    instance.mRenameSubscribeToFollowCriterion = mRenameSubscribeToFollowCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.userlists.NewSubscriptionsUserListFragment.mRepository")
  public static void injectMRepository(NewSubscriptionsUserListFragment instance,
      SubscriptionsUserFeedCacheRepository mRepository) {
    // The fragment receives its cache repository here, after every field handled by the other
    // injectors has been filled.
    instance.mRepository = mRepository;
  }

  @InjectedFieldSignature("mobi.garlavel.userlists.NewSubscriptionsUserListFragment.mProfileUpdateHelper")
  public static void injectMProfileUpdateHelper(NewSubscriptionsUserListFragment instance,
      ProfileUpdateHelper mProfileUpdateHelper) {
    instance.mProfileUpdateHelper = mProfileUpdateHelper;
  }

  @InjectedFieldSignature("mobi.garlavel.userlists.NewSubscriptionsUserListFragment.mAuthSessionManager")
  public static void injectMAuthSessionManager(NewSubscriptionsUserListFragment instance,
      AuthSessionManager mAuthSessionManager) {
    instance.mAuthSessionManager = mAuthSessionManager;
  }
}
