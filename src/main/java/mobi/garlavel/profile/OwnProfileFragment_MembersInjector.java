/*
 * Gives an OwnProfileFragment its collaborators by storing 38 providers and, in injectMembers,
 * asking each for one value and writing it into the given fragment. The first 21 values go through
 * static setters of the ToolbarFragment, MenuFragment, ProfileBaseFragment and UserProfileFragment
 * injectors, in that order. The last 17 go through this class's own static setters, each of which
 * assigns one field of the fragment. No provider is called when the injector is built, so one
 * injector can fill any number of fragment instances, each with its own round of get() calls. The
 * public constructor and create take the same arguments in the same order, and create only
 * forwards them.
 */
package mobi.garlavel.profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.achievements.criterions.AchievementsSystemCriterion;
import mobi.garlavel.achievements.model.IUserAchievementsViewModel;
import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.comments.CommentsEventsManager;
import mobi.garlavel.common.RenameSubscribeToFollowCriterion;
import mobi.garlavel.inapp.InAppCriterion;
import mobi.garlavel.inapp.nicks.UserColorRepository;
import mobi.garlavel.inapp.promote.account.profile.PromoteAccountProfilePresenter;
import mobi.garlavel.main.FragmentAppearedProvider;
import mobi.garlavel.main.MenuFragment_MembersInjector;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.menu.NotificationCounterManagerDelegate;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFlipperManager;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeToolbarController;
import mobi.garlavel.messenger2.backend.UnreadCountMessagesUpdater;
import mobi.garlavel.messenger2.cache.ChatDataCleaner;
import mobi.garlavel.notifications.displayers.NotificationDisplayer;
import mobi.garlavel.notifications.handlers.map.IGeoRequestNotificationHandler;
import mobi.garlavel.orm.db.DaoProvider;
import mobi.garlavel.popup.PopupQueuePresenter;
import mobi.garlavel.profile.about.AchievementAdapterFactory;
import mobi.garlavel.profile.experience.MemeExperienceCriterion;
import mobi.garlavel.profile.guests.lastguest.GuestsIndicatorChecker;
import mobi.garlavel.profile.userinfo.UserInfoViewFactory;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.social.auth.home.AuthController;
import mobi.garlavel.social.share.view.noncontent.NonContentSharePopupViewController;
import mobi.garlavel.util.DoubleBackPressedController;
import mobi.garlavel.util.SnackHelper;
import mobi.garlavel.util.SysInfo;

/**
 * Fills fields of a fragment that already exists rather than constructing one, so the caller
 * creates the fragment and passes it to injectMembers.
 */
@DaggerGenerated
public final class OwnProfileFragment_MembersInjector implements MembersInjector<OwnProfileFragment> {
  /**
   * The providers from here down to the one for RenameSubscribeToFollowCriterion feed setters
   * declared by the other injector classes. Only the providers from ProfileUpdateHelper onward are
   * written by this class's own setters.
   */
  private final Provider<ToolbarController> toolbarController;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolder;

  private final Provider<NavigationControllerProxy> navigationControllerProxy;

  private final Provider<PopupQueuePresenter> popupQueuePresenter;

  /**
   * Unlike the others, this provider yields a boxed Integer, which injectMembers passes unchanged
   * to the MenuFragment setter for the toolbar layout.
   */
  private final Provider<Integer> toolbarLayout;

  private final Provider<FragmentAppearedProvider> fragmentAppearedProvider;

  private final Provider<MenuBadgeToolbarController> menuBadgeToolbarController;

  private final Provider<DoubleBackPressedController> doubleBackPressedController;

  private final Provider<SysInfo> sysInfo;

  private final Provider<ProfileStorage> profileStorage;

  private final Provider<SnackHelper> snackHelper;

  private final Provider<NonContentSharePopupViewController> sharePopupViewController;

  private final Provider<ProfileAppBarController> profileAppBarController;

  private final Provider<ToolbarFlipperManager> toolbarFlipperManager;

  private final Provider<RootNavigationController> rootNavigationController;

  private final Provider<UserInfoViewFactory> userInfoViewFactory;

  private final Provider<AchievementsSystemCriterion> achievementsSystemCriterion;

  private final Provider<IUserAchievementsViewModel> userAchievementsViewModel;

  private final Provider<AchievementAdapterFactory> achievementAdapterFactory;

  private final Provider<MemeExperienceCriterion> memeExperienceCriterion;

  private final Provider<RenameSubscribeToFollowCriterion> renameSubscribeToFollowCriterion;

  /**
   * From here to the end, each provider matches one static setter further down, in the same order
   * as these declarations.
   */
  private final Provider<ProfileUpdateHelper> profileUpdateHelper;

  private final Provider<NotificationCounterManagerDelegate> counterManagerDelegate;

  private final Provider<ChatDataCleaner> chatDataCleaner;

  private final Provider<GuestsIndicatorChecker> guestsIndicatorChecker;

  private final Provider<AuthController> authController;

  private final Provider<CommentsEventsManager> commentsEventsManager;

  private final Provider<InnerEventsTracker> innerEventsTracker;

  private final Provider<InAppCriterion> inAppCriterion;

  private final Provider<AuthSessionManager> authSessionManager;

  private final Provider<UserColorRepository> userColorRepository;

  private final Provider<IGeoRequestNotificationHandler> geoRequestNotificationHandler;

  private final Provider<UnreadCountMessagesUpdater> unreadCountMessagesUpdater;

  private final Provider<PromoteAccountProfilePresenter> promoteAccountProfilePresenter;

  private final Provider<NotificationDisplayer> notificationDisplayer;

  /**
   * Feeds injectMRoomExplorer, so the DaoProvider it returns lands in the fragment field named
   * roomExplorer, not in a field named after DaoProvider.
   */
  private final Provider<DaoProvider> daoProvider;

  private final Provider<OwnProfileActionsPresenter> ownProfileActionsPresenter;

  private final Provider<OwnProfileSupportedTabsProvider> ownProfileSupportedTabsProvider;

  /**
   * Only stores the providers and resolves no dependency yet, so an error inside a provider shows
   * up when injectMembers runs, not when the injector is built.
   */
  public OwnProfileFragment_MembersInjector(Provider<ToolbarController> toolbarController,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolder,
      Provider<NavigationControllerProxy> navigationControllerProxy,
      Provider<PopupQueuePresenter> popupQueuePresenter, Provider<Integer> toolbarLayout,
      Provider<FragmentAppearedProvider> fragmentAppearedProvider,
      Provider<MenuBadgeToolbarController> menuBadgeToolbarController,
      Provider<DoubleBackPressedController> doubleBackPressedController, Provider<SysInfo> sysInfo,
      Provider<ProfileStorage> profileStorage, Provider<SnackHelper> snackHelper,
      Provider<NonContentSharePopupViewController> sharePopupViewController,
      Provider<ProfileAppBarController> profileAppBarController,
      Provider<ToolbarFlipperManager> toolbarFlipperManager,
      Provider<RootNavigationController> rootNavigationController,
      Provider<UserInfoViewFactory> userInfoViewFactory,
      Provider<AchievementsSystemCriterion> achievementsSystemCriterion,
      Provider<IUserAchievementsViewModel> userAchievementsViewModel,
      Provider<AchievementAdapterFactory> achievementAdapterFactory,
      Provider<MemeExperienceCriterion> memeExperienceCriterion,
      Provider<RenameSubscribeToFollowCriterion> renameSubscribeToFollowCriterion,
      Provider<ProfileUpdateHelper> profileUpdateHelper,
      Provider<NotificationCounterManagerDelegate> counterManagerDelegate,
      Provider<ChatDataCleaner> chatDataCleaner,
      Provider<GuestsIndicatorChecker> guestsIndicatorChecker, Provider<AuthController> authController,
      Provider<CommentsEventsManager> commentsEventsManager,
      Provider<InnerEventsTracker> innerEventsTracker, Provider<InAppCriterion> inAppCriterion,
      Provider<AuthSessionManager> authSessionManager,
      Provider<UserColorRepository> userColorRepository,
      Provider<IGeoRequestNotificationHandler> geoRequestNotificationHandler,
      Provider<UnreadCountMessagesUpdater> unreadCountMessagesUpdater,
      Provider<PromoteAccountProfilePresenter> promoteAccountProfilePresenter,
      Provider<NotificationDisplayer> notificationDisplayer, Provider<DaoProvider> daoProvider,
      Provider<OwnProfileActionsPresenter> ownProfileActionsPresenter,
      Provider<OwnProfileSupportedTabsProvider> ownProfileSupportedTabsProvider) {
    // Each reference is kept as passed, with no null check. A null provider is therefore noticed
    // only as a NullPointerException at its get() call during injectMembers.
    this.toolbarController = toolbarController;
    this.fragmentViewStatesHolder = fragmentViewStatesHolder;
    this.navigationControllerProxy = navigationControllerProxy;
    this.popupQueuePresenter = popupQueuePresenter;
    this.toolbarLayout = toolbarLayout;
    this.fragmentAppearedProvider = fragmentAppearedProvider;
    this.menuBadgeToolbarController = menuBadgeToolbarController;
    this.doubleBackPressedController = doubleBackPressedController;
    this.sysInfo = sysInfo;
    this.profileStorage = profileStorage;
    this.snackHelper = snackHelper;
    this.sharePopupViewController = sharePopupViewController;
    this.profileAppBarController = profileAppBarController;
    this.toolbarFlipperManager = toolbarFlipperManager;
    this.rootNavigationController = rootNavigationController;
    this.userInfoViewFactory = userInfoViewFactory;
    this.achievementsSystemCriterion = achievementsSystemCriterion;
    this.userAchievementsViewModel = userAchievementsViewModel;
    this.achievementAdapterFactory = achievementAdapterFactory;
    this.memeExperienceCriterion = memeExperienceCriterion;
    this.renameSubscribeToFollowCriterion = renameSubscribeToFollowCriterion;
    this.profileUpdateHelper = profileUpdateHelper;
    this.counterManagerDelegate = counterManagerDelegate;
    this.chatDataCleaner = chatDataCleaner;
    this.guestsIndicatorChecker = guestsIndicatorChecker;
    this.authController = authController;
    this.commentsEventsManager = commentsEventsManager;
    this.innerEventsTracker = innerEventsTracker;
    this.inAppCriterion = inAppCriterion;
    this.authSessionManager = authSessionManager;
    this.userColorRepository = userColorRepository;
    this.geoRequestNotificationHandler = geoRequestNotificationHandler;
    this.unreadCountMessagesUpdater = unreadCountMessagesUpdater;
    this.promoteAccountProfilePresenter = promoteAccountProfilePresenter;
    this.notificationDisplayer = notificationDisplayer;
    this.daoProvider = daoProvider;
    this.ownProfileActionsPresenter = ownProfileActionsPresenter;
    this.ownProfileSupportedTabsProvider = ownProfileSupportedTabsProvider;
  }

  /**
   * Static factory that takes the same 38 providers as the constructor and returns the injector
   * typed as MembersInjector, so callers depend only on that interface.
   */
  public static MembersInjector<OwnProfileFragment> create(
      Provider<ToolbarController> toolbarController,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolder,
      Provider<NavigationControllerProxy> navigationControllerProxy,
      Provider<PopupQueuePresenter> popupQueuePresenter, Provider<Integer> toolbarLayout,
      Provider<FragmentAppearedProvider> fragmentAppearedProvider,
      Provider<MenuBadgeToolbarController> menuBadgeToolbarController,
      Provider<DoubleBackPressedController> doubleBackPressedController, Provider<SysInfo> sysInfo,
      Provider<ProfileStorage> profileStorage, Provider<SnackHelper> snackHelper,
      Provider<NonContentSharePopupViewController> sharePopupViewController,
      Provider<ProfileAppBarController> profileAppBarController,
      Provider<ToolbarFlipperManager> toolbarFlipperManager,
      Provider<RootNavigationController> rootNavigationController,
      Provider<UserInfoViewFactory> userInfoViewFactory,
      Provider<AchievementsSystemCriterion> achievementsSystemCriterion,
      Provider<IUserAchievementsViewModel> userAchievementsViewModel,
      Provider<AchievementAdapterFactory> achievementAdapterFactory,
      Provider<MemeExperienceCriterion> memeExperienceCriterion,
      Provider<RenameSubscribeToFollowCriterion> renameSubscribeToFollowCriterion,
      Provider<ProfileUpdateHelper> profileUpdateHelper,
      Provider<NotificationCounterManagerDelegate> counterManagerDelegate,
      Provider<ChatDataCleaner> chatDataCleaner,
      Provider<GuestsIndicatorChecker> guestsIndicatorChecker, Provider<AuthController> authController,
      Provider<CommentsEventsManager> commentsEventsManager,
      Provider<InnerEventsTracker> innerEventsTracker, Provider<InAppCriterion> inAppCriterion,
      Provider<AuthSessionManager> authSessionManager,
      Provider<UserColorRepository> userColorRepository,
      Provider<IGeoRequestNotificationHandler> geoRequestNotificationHandler,
      Provider<UnreadCountMessagesUpdater> unreadCountMessagesUpdater,
      Provider<PromoteAccountProfilePresenter> promoteAccountProfilePresenter,
      Provider<NotificationDisplayer> notificationDisplayer, Provider<DaoProvider> daoProvider,
      Provider<OwnProfileActionsPresenter> ownProfileActionsPresenter,
      Provider<OwnProfileSupportedTabsProvider> ownProfileSupportedTabsProvider) {
    // The arguments must follow the constructor's parameter order one for one. Every provider here
    // has a distinct type, so swapping two of them fails to compile rather than silently mixing up
    // values.
    return new OwnProfileFragment_MembersInjector(toolbarController, fragmentViewStatesHolder, navigationControllerProxy, popupQueuePresenter, toolbarLayout, fragmentAppearedProvider, menuBadgeToolbarController, doubleBackPressedController, sysInfo, profileStorage, snackHelper, sharePopupViewController, profileAppBarController, toolbarFlipperManager, rootNavigationController, userInfoViewFactory, achievementsSystemCriterion, userAchievementsViewModel, achievementAdapterFactory, memeExperienceCriterion, renameSubscribeToFollowCriterion, profileUpdateHelper, counterManagerDelegate, chatDataCleaner, guestsIndicatorChecker, authController, commentsEventsManager, innerEventsTracker, inAppCriterion, authSessionManager, userColorRepository, geoRequestNotificationHandler, unreadCountMessagesUpdater, promoteAccountProfilePresenter, notificationDisplayer, daoProvider, ownProfileActionsPresenter, ownProfileSupportedTabsProvider);
  }

  /**
   * Runs the setters in a fixed order: first the two ToolbarFragment setters, then six
   * MenuFragment, three ProfileBaseFragment and ten UserProfileFragment setters, and last the
   * seventeen setters for fields of OwnProfileFragment itself.
   */
  @Override
  public void injectMembers(OwnProfileFragment instance) {
    // Each line calls get() once and passes the result straight on. Whether two fragments end up
    // sharing an object depends on the binding behind the provider, not on this code. If any get()
    // or setter throws, the fields set by earlier lines stay set and the later ones stay unset,
    // which leaves the fragment only partly injected.
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarController.get());
    ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, fragmentViewStatesHolder.get());
    MenuFragment_MembersInjector.injectMNavigationControllerProxy(instance, navigationControllerProxy.get());
    MenuFragment_MembersInjector.injectMPopupQueuePresenter(instance, popupQueuePresenter.get());
    // The Integer from toolbarLayout.get() is handed over as is. If the MenuFragment setter takes
    // a primitive int, a null from this provider would fail here when it is unboxed.
    MenuFragment_MembersInjector.injectMToolbarLayout(instance, toolbarLayout.get());
    MenuFragment_MembersInjector.injectMFragmentAppearedProvider(instance, fragmentAppearedProvider.get());
    MenuFragment_MembersInjector.injectMMenuBadgeToolbarController(instance, menuBadgeToolbarController.get());
    MenuFragment_MembersInjector.injectMDoubleBackPressedController(instance, doubleBackPressedController.get());
    ProfileBaseFragment_MembersInjector.injectMSysInfo(instance, sysInfo.get());
    ProfileBaseFragment_MembersInjector.injectMProfileStorage(instance, profileStorage.get());
    ProfileBaseFragment_MembersInjector.injectMSnackHelper(instance, snackHelper.get());
    // The UserProfileFragment setters accept this instance, so OwnProfileFragment must be
    // assignable to their parameter type. The view binding class below likewise extends the
    // UserProfileFragment binding.
    UserProfileFragment_MembersInjector.injectMSharePopupViewController(instance, sharePopupViewController.get());
    UserProfileFragment_MembersInjector.injectMProfileAppBarController(instance, profileAppBarController.get());
    UserProfileFragment_MembersInjector.injectMToolbarFlipperManager(instance, toolbarFlipperManager.get());
    UserProfileFragment_MembersInjector.injectMRootNavigationController(instance, rootNavigationController.get());
    UserProfileFragment_MembersInjector.injectMUserInfoViewFactory(instance, userInfoViewFactory.get());
    UserProfileFragment_MembersInjector.injectMAchievementsSystemCriterion(instance, achievementsSystemCriterion.get());
    UserProfileFragment_MembersInjector.injectMUserAchievementsViewModel(instance, userAchievementsViewModel.get());
    UserProfileFragment_MembersInjector.injectMAchievementAdapterFactory(instance, achievementAdapterFactory.get());
    UserProfileFragment_MembersInjector.injectMMemeExperienceCriterion(instance, memeExperienceCriterion.get());
    UserProfileFragment_MembersInjector.injectMRenameSubscribeToFollowCriterion(instance, renameSubscribeToFollowCriterion.get());
    // From here on the setters belong to this class. Each writes a single field of
    // OwnProfileFragment and nothing else, and all of them run after every inherited setter above
    // has finished.
    injectMProfileUpdateHelper(instance, profileUpdateHelper.get());
    injectMCounterManagerDelegate(instance, counterManagerDelegate.get());
    injectMChatDataCleaner(instance, chatDataCleaner.get());
    injectMGuestsIndicatorChecker(instance, guestsIndicatorChecker.get());
    injectMAuthController(instance, authController.get());
    injectMCommentsEventsManager(instance, commentsEventsManager.get());
    injectMInnerEventsTracker(instance, innerEventsTracker.get());
    injectMInAppCriterion(instance, inAppCriterion.get());
    injectMAuthSessionManager(instance, authSessionManager.get());
    injectMUserColorRepository(instance, userColorRepository.get());
    injectMGeoRequestNotificationHandler(instance, geoRequestNotificationHandler.get());
    injectMUnreadCountMessagesUpdater(instance, unreadCountMessagesUpdater.get());
    injectMPromoteAccountProfilePresenter(instance, promoteAccountProfilePresenter.get());
    injectMNotificationDisplayer(instance, notificationDisplayer.get());
    // The DaoProvider obtained from daoProvider is stored through injectMRoomExplorer in the
    // roomExplorer field, so the setter's name differs from the provider's.
    injectMRoomExplorer(instance, daoProvider.get());
    injectMOwnProfileActionsPresenter(instance, ownProfileActionsPresenter.get());
    // This is the last field written. Once it returns, each of the 38 providers has been asked
    // exactly once for this instance.
    injectMOwnProfileSupportedTabsProvider(instance, ownProfileSupportedTabsProvider.get());
  }

  /**
   * These setters are public and static, so other code can set a single field without a whole
   * injector, in the same way that injectMembers above calls the static setters of the other
   * injector classes. The annotation only records a field signature as metadata; the assignment in
   * the body is what changes the fragment. The instance must not be null, because the assignment
   * dereferences it and would throw NullPointerException. A null value is stored as is, and
   * calling a setter again simply overwrites the earlier value.
   */
  @InjectedFieldSignature("mobi.garlavel.profile.OwnProfileFragment.mProfileUpdateHelper")
  public static void injectMProfileUpdateHelper(OwnProfileFragment instance,
      ProfileUpdateHelper mProfileUpdateHelper) {
    instance.profileUpdateHelper = mProfileUpdateHelper;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.OwnProfileFragment.mCounterManagerDelegate")
  public static void injectMCounterManagerDelegate(OwnProfileFragment instance,
      NotificationCounterManagerDelegate mCounterManagerDelegate) {
    instance.counterManagerDelegate = mCounterManagerDelegate;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.OwnProfileFragment.mChatDataCleaner")
  public static void injectMChatDataCleaner(OwnProfileFragment instance,
      ChatDataCleaner mChatDataCleaner) {
    instance.chatDataCleaner = mChatDataCleaner;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.OwnProfileFragment.mGuestsIndicatorChecker")
  public static void injectMGuestsIndicatorChecker(OwnProfileFragment instance,
      GuestsIndicatorChecker mGuestsIndicatorChecker) {
    instance.guestsIndicatorChecker = mGuestsIndicatorChecker;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.OwnProfileFragment.mAuthController")
  public static void injectMAuthController(OwnProfileFragment instance,
      AuthController mAuthController) {
    instance.authController = mAuthController;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.OwnProfileFragment.mCommentsEventsManager")
  public static void injectMCommentsEventsManager(OwnProfileFragment instance,
      CommentsEventsManager mCommentsEventsManager) {
    instance.commentsEventsManager = mCommentsEventsManager;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.OwnProfileFragment.mInnerEventsTracker")
  public static void injectMInnerEventsTracker(OwnProfileFragment instance,
      InnerEventsTracker mInnerEventsTracker) {
    instance.innerEventsTracker = mInnerEventsTracker;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.OwnProfileFragment.mInAppCriterion")
  public static void injectMInAppCriterion(OwnProfileFragment instance,
      InAppCriterion mInAppCriterion) {
    instance.inAppCriterion = mInAppCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.OwnProfileFragment.mAuthSessionManager")
  public static void injectMAuthSessionManager(OwnProfileFragment instance,
      AuthSessionManager mAuthSessionManager) {
    instance.authSessionManager = mAuthSessionManager;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.OwnProfileFragment.mUserColorRepository")
  public static void injectMUserColorRepository(OwnProfileFragment instance,
      UserColorRepository mUserColorRepository) {
    instance.userColorRepository = mUserColorRepository;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.OwnProfileFragment.mGeoRequestNotificationHandler")
  public static void injectMGeoRequestNotificationHandler(OwnProfileFragment instance,
      IGeoRequestNotificationHandler mGeoRequestNotificationHandler) {
    instance.geoRequestNotificationHandler = mGeoRequestNotificationHandler;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.OwnProfileFragment.mUnreadCountMessagesUpdater")
  public static void injectMUnreadCountMessagesUpdater(OwnProfileFragment instance,
      UnreadCountMessagesUpdater mUnreadCountMessagesUpdater) {
    instance.unreadCountMessagesUpdater = mUnreadCountMessagesUpdater;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.OwnProfileFragment.mPromoteAccountProfilePresenter")
  public static void injectMPromoteAccountProfilePresenter(OwnProfileFragment instance,
      PromoteAccountProfilePresenter mPromoteAccountProfilePresenter) {
    instance.promoteAccountProfilePresenter = mPromoteAccountProfilePresenter;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.OwnProfileFragment.mNotificationDisplayer")
  public static void injectMNotificationDisplayer(OwnProfileFragment instance,
      NotificationDisplayer mNotificationDisplayer) {
    instance.notificationDisplayer = mNotificationDisplayer;
  }

  /**
   * Takes a DaoProvider and stores it in roomExplorer, with the same overwrite and null behaviour
   * as the other setters.
   */
  @InjectedFieldSignature("mobi.garlavel.profile.OwnProfileFragment.mRoomExplorer")
  public static void injectMRoomExplorer(OwnProfileFragment instance, DaoProvider mRoomExplorer) {
    instance.roomExplorer = mRoomExplorer;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.OwnProfileFragment.mOwnProfileActionsPresenter")
  public static void injectMOwnProfileActionsPresenter(OwnProfileFragment instance,
      OwnProfileActionsPresenter mOwnProfileActionsPresenter) {
    instance.ownProfileActionsPresenter = mOwnProfileActionsPresenter;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.OwnProfileFragment.mOwnProfileSupportedTabsProvider")
  public static void injectMOwnProfileSupportedTabsProvider(OwnProfileFragment instance,
      OwnProfileSupportedTabsProvider mOwnProfileSupportedTabsProvider) {
    instance.ownProfileSupportedTabsProvider = mOwnProfileSupportedTabsProvider;
  }
}
