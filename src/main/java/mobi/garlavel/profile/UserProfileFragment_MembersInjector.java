/*
 * Fills the injectable fields of a UserProfileFragment from twenty-one javax.inject providers,
 * following Dagger's MembersInjector contract. The constructor and the static create factory only
 * store the providers. Nothing is resolved until injectMembers runs, which calls get() on every
 * provider once and hands each value to a setter. The first eleven values go through static
 * setters of ToolbarFragment_MembersInjector, MenuFragment_MembersInjector and
 * ProfileBaseFragment_MembersInjector. The other ten go through this class's own static setters,
 * which assign straight to fields of the fragment.
 */
package mobi.garlavel.profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.achievements.criterions.AchievementsSystemCriterion;
import mobi.garlavel.achievements.model.IUserAchievementsViewModel;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.common.RenameSubscribeToFollowCriterion;
import mobi.garlavel.main.FragmentAppearedProvider;
import mobi.garlavel.main.MenuFragment_MembersInjector;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFlipperManager;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeToolbarController;
import mobi.garlavel.popup.PopupQueuePresenter;
import mobi.garlavel.profile.about.AchievementAdapterFactory;
import mobi.garlavel.profile.experience.MemeExperienceCriterion;
import mobi.garlavel.profile.userinfo.UserInfoViewFactory;
import mobi.garlavel.social.share.view.noncontent.NonContentSharePopupViewController;
import mobi.garlavel.util.DoubleBackPressedController;
import mobi.garlavel.util.SnackHelper;
import mobi.garlavel.util.SysInfo;

/**
 * One injector can serve several fragment instances, because each injectMembers call asks every
 * provider anew. Whether two fragments end up sharing an object therefore depends on how each
 * provider is scoped, not on this class.
 */
@DaggerGenerated
public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  /**
   * Each provider field is final and is set once in the constructor. Its get() is called only
   * inside injectMembers.
   */
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  private final Provider<NavigationControllerProxy> navigationControllerProxyProvider;

  private final Provider<PopupQueuePresenter> popupQueuePresenterProvider;

  /**
   * Supplies a boxed Integer rather than a service object. injectMembers passes the value on to
   * MenuFragment_MembersInjector.injectMToolbarLayout exactly as returned.
   */
  private final Provider<Integer> toolbarLayoutProvider;

  /**
   * Unlike its neighbours, this field's name ends in Provider because the injected type is itself
   * FragmentAppearedProvider. The field holds a Provider of that type, not the object.
   */
  private final Provider<FragmentAppearedProvider> fragmentAppearedProvider;

  private final Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider;

  private final Provider<DoubleBackPressedController> doubleBackPressedControllerProvider;

  private final Provider<SysInfo> sysInfoProvider;

  private final Provider<ProfileStorage> profileStorageProvider;

  private final Provider<SnackHelper> snackHelperProvider;

  private final Provider<NonContentSharePopupViewController> sharePopupViewControllerProvider;

  private final Provider<ProfileAppBarController> profileAppBarControllerProvider;

  private final Provider<ToolbarFlipperManager> toolbarFlipperManagerProvider;

  private final Provider<RootNavigationController> rootNavigationControllerProvider;

  private final Provider<UserInfoViewFactory> userInfoViewFactoryProvider;

  private final Provider<AchievementsSystemCriterion> achievementsSystemCriterionProvider;

  private final Provider<IUserAchievementsViewModel> userAchievementsViewModelProvider;

  private final Provider<AchievementAdapterFactory> achievementAdapterFactoryProvider;

  private final Provider<MemeExperienceCriterion> memeExperienceCriterionProvider;

  private final Provider<RenameSubscribeToFollowCriterion> renameSubscribeToFollowCriterionProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector creates no
   * dependencies. No argument is checked, so a null provider shows up as a NullPointerException at
   * its get() call inside injectMembers, not here.
   */
  public UserProfileFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<PopupQueuePresenter> popupQueuePresenterProvider,
      Provider<Integer> toolbarLayoutProvider,
      Provider<FragmentAppearedProvider> fragmentAppearedProvider,
      Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider,
      Provider<DoubleBackPressedController> doubleBackPressedControllerProvider,
      Provider<SysInfo> sysInfoProvider, Provider<ProfileStorage> profileStorageProvider,
      Provider<SnackHelper> snackHelperProvider,
      Provider<NonContentSharePopupViewController> sharePopupViewControllerProvider,
      Provider<ProfileAppBarController> profileAppBarControllerProvider,
      Provider<ToolbarFlipperManager> toolbarFlipperManagerProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<UserInfoViewFactory> userInfoViewFactoryProvider,
      Provider<AchievementsSystemCriterion> achievementsSystemCriterionProvider,
      Provider<IUserAchievementsViewModel> userAchievementsViewModelProvider,
      Provider<AchievementAdapterFactory> achievementAdapterFactoryProvider,
      Provider<MemeExperienceCriterion> memeExperienceCriterionProvider,
      Provider<RenameSubscribeToFollowCriterion> renameSubscribeToFollowCriterionProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.navigationControllerProxyProvider = navigationControllerProxyProvider;
    this.popupQueuePresenterProvider = popupQueuePresenterProvider;
    this.toolbarLayoutProvider = toolbarLayoutProvider;
    this.fragmentAppearedProvider = fragmentAppearedProvider;
    this.menuBadgeToolbarControllerProvider = menuBadgeToolbarControllerProvider;
    this.doubleBackPressedControllerProvider = doubleBackPressedControllerProvider;
    this.sysInfoProvider = sysInfoProvider;
    this.profileStorageProvider = profileStorageProvider;
    this.snackHelperProvider = snackHelperProvider;
    this.sharePopupViewControllerProvider = sharePopupViewControllerProvider;
    this.profileAppBarControllerProvider = profileAppBarControllerProvider;
    this.toolbarFlipperManagerProvider = toolbarFlipperManagerProvider;
    this.rootNavigationControllerProvider = rootNavigationControllerProvider;
    this.userInfoViewFactoryProvider = userInfoViewFactoryProvider;
    this.achievementsSystemCriterionProvider = achievementsSystemCriterionProvider;
    this.userAchievementsViewModelProvider = userAchievementsViewModelProvider;
    this.achievementAdapterFactoryProvider = achievementAdapterFactoryProvider;
    this.memeExperienceCriterionProvider = memeExperienceCriterionProvider;
    this.renameSubscribeToFollowCriterionProvider = renameSubscribeToFollowCriterionProvider;
  }

  /**
   * Forwards its arguments to the constructor in the same order. All twenty-one providers have
   * distinct type arguments, so swapping two of them fails to compile instead of wiring a field to
   * the wrong provider.
   */
  public static MembersInjector<UserProfileFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<PopupQueuePresenter> popupQueuePresenterProvider,
      Provider<Integer> toolbarLayoutProvider,
      Provider<FragmentAppearedProvider> fragmentAppearedProvider,
      Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider,
      Provider<DoubleBackPressedController> doubleBackPressedControllerProvider,
      Provider<SysInfo> sysInfoProvider, Provider<ProfileStorage> profileStorageProvider,
      Provider<SnackHelper> snackHelperProvider,
      Provider<NonContentSharePopupViewController> sharePopupViewControllerProvider,
      Provider<ProfileAppBarController> profileAppBarControllerProvider,
      Provider<ToolbarFlipperManager> toolbarFlipperManagerProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<UserInfoViewFactory> userInfoViewFactoryProvider,
      Provider<AchievementsSystemCriterion> achievementsSystemCriterionProvider,
      Provider<IUserAchievementsViewModel> userAchievementsViewModelProvider,
      Provider<AchievementAdapterFactory> achievementAdapterFactoryProvider,
      Provider<MemeExperienceCriterion> memeExperienceCriterionProvider,
      Provider<RenameSubscribeToFollowCriterion> renameSubscribeToFollowCriterionProvider) {
    return new UserProfileFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, navigationControllerProxyProvider, popupQueuePresenterProvider, toolbarLayoutProvider, fragmentAppearedProvider, menuBadgeToolbarControllerProvider, doubleBackPressedControllerProvider, sysInfoProvider, profileStorageProvider, snackHelperProvider, sharePopupViewControllerProvider, profileAppBarControllerProvider, toolbarFlipperManagerProvider, rootNavigationControllerProvider, userInfoViewFactoryProvider, achievementsSystemCriterionProvider, userAchievementsViewModelProvider, achievementAdapterFactoryProvider, memeExperienceCriterionProvider, renameSubscribeToFollowCriterionProvider);
  }

  /**
   * Providers are queried strictly in sequence: the toolbar group, then the menu group, then the
   * profile-base group, then this fragment's own fields. If one get() throws, the fields assigned
   * before it keep their new values and the later fields are left as they were.
   */
  @Override
  public void injectMembers(UserProfileFragment instance) {
    // These two values are set through ToolbarFragment_MembersInjector's static helpers, which
    // accept this fragment as their instance argument.
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    // Six values go through MenuFragment_MembersInjector, including the Integer from
    // toolbarLayoutProvider.
    MenuFragment_MembersInjector.injectMNavigationControllerProxy(instance, navigationControllerProxyProvider.get());
    MenuFragment_MembersInjector.injectMPopupQueuePresenter(instance, popupQueuePresenterProvider.get());
    MenuFragment_MembersInjector.injectMToolbarLayout(instance, toolbarLayoutProvider.get());
    MenuFragment_MembersInjector.injectMFragmentAppearedProvider(instance, fragmentAppearedProvider.get());
    MenuFragment_MembersInjector.injectMMenuBadgeToolbarController(instance, menuBadgeToolbarControllerProvider.get());
    MenuFragment_MembersInjector.injectMDoubleBackPressedController(instance, doubleBackPressedControllerProvider.get());
    // Three values go through ProfileBaseFragment_MembersInjector.
    ProfileBaseFragment_MembersInjector.injectMSysInfo(instance, sysInfoProvider.get());
    ProfileBaseFragment_MembersInjector.injectMProfileStorage(instance, profileStorageProvider.get());
    ProfileBaseFragment_MembersInjector.injectMSnackHelper(instance, snackHelperProvider.get());
    // From here on, the fragment's own fields are filled through the static setters declared
    // below.
    injectMSharePopupViewController(instance, sharePopupViewControllerProvider.get());
    injectMProfileAppBarController(instance, profileAppBarControllerProvider.get());
    injectMToolbarFlipperManager(instance, toolbarFlipperManagerProvider.get());
    injectMRootNavigationController(instance, rootNavigationControllerProvider.get());
    injectMUserInfoViewFactory(instance, userInfoViewFactoryProvider.get());
    injectMAchievementsSystemCriterion(instance, achievementsSystemCriterionProvider.get());
    injectMUserAchievementsViewModel(instance, userAchievementsViewModelProvider.get());
    injectMAchievementAdapterFactory(instance, achievementAdapterFactoryProvider.get());
    injectMMemeExperienceCriterion(instance, memeExperienceCriterionProvider.get());
    injectMRenameSubscribeToFollowCriterion(instance, renameSubscribeToFollowCriterionProvider.get());
  }

  /**
   * Each setter below writes one field with no checks, so a null argument simply leaves that field
   * null. The InjectedFieldSignature string names the fully qualified field being written. The
   * direct assignment needs that field to be visible from this package.
   */
  @InjectedFieldSignature("mobi.garlavel.profile.UserProfileFragment.sharePopupViewController")
  public static void injectMSharePopupViewController(UserProfileFragment instance,
      NonContentSharePopupViewController mSharePopupViewController) {
    instance.sharePopupViewController = mSharePopupViewController;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.UserProfileFragment.profileAppBarController")
  public static void injectMProfileAppBarController(UserProfileFragment instance,
      ProfileAppBarController mProfileAppBarController) {
    instance.profileAppBarController = mProfileAppBarController;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.UserProfileFragment.toolbarFlipperManager")
  public static void injectMToolbarFlipperManager(UserProfileFragment instance,
      ToolbarFlipperManager mToolbarFlipperManager) {
    instance.toolbarFlipperManager = mToolbarFlipperManager;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.UserProfileFragment.rootNavigationController")
  public static void injectMRootNavigationController(UserProfileFragment instance,
      RootNavigationController mRootNavigationController) {
    instance.rootNavigationController = mRootNavigationController;
  }

  /**
   * This setter is named after UserInfoViewFactory but writes the field
   * userInfoDefaultViewFactory, as its InjectedFieldSignature also says. Renaming the field means
   * changing both the assignment and that string.
   */
  @InjectedFieldSignature("mobi.garlavel.profile.UserProfileFragment.userInfoDefaultViewFactory")
  public static void injectMUserInfoViewFactory(UserProfileFragment instance,
      UserInfoViewFactory mUserInfoViewFactory) {
    instance.userInfoDefaultViewFactory = mUserInfoViewFactory;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.UserProfileFragment.achievementsSystemCriterion")
  public static void injectMAchievementsSystemCriterion(UserProfileFragment instance,
      AchievementsSystemCriterion mAchievementsSystemCriterion) {
    instance.achievementsSystemCriterion = mAchievementsSystemCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.UserProfileFragment.userAchievementsViewModel")
  public static void injectMUserAchievementsViewModel(UserProfileFragment instance,
      IUserAchievementsViewModel mUserAchievementsViewModel) {
    instance.userAchievementsViewModel = mUserAchievementsViewModel;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.UserProfileFragment.achievementAdapterFactory")
  public static void injectMAchievementAdapterFactory(UserProfileFragment instance,
      AchievementAdapterFactory mAchievementAdapterFactory) {
    instance.achievementAdapterFactory = mAchievementAdapterFactory;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.UserProfileFragment.memeExperienceCriterion")
  public static void injectMMemeExperienceCriterion(UserProfileFragment instance,
      MemeExperienceCriterion mMemeExperienceCriterion) {
    instance.memeExperienceCriterion = mMemeExperienceCriterion;
  }

  /**
   * Last of the fragment's own fields. Adding another injectable field takes a new provider field,
   * a constructor and create parameter, a setter like these, and a call in injectMembers.
   */
  @InjectedFieldSignature("mobi.garlavel.profile.UserProfileFragment.renameSubscribeToFollowCriterion")
  public static void injectMRenameSubscribeToFollowCriterion(UserProfileFragment instance,
      RenameSubscribeToFollowCriterion mRenameSubscribeToFollowCriterion) {
    instance.renameSubscribeToFollowCriterion = mRenameSubscribeToFollowCriterion;
  }
}
