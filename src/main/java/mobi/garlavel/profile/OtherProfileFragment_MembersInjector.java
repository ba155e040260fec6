/*
 * Fills the dependency fields of an OtherProfileFragment from forty javax.inject Provider objects,
 * following Dagger's MembersInjector contract. The constructor, or the static create factory, only
 * stores the providers. injectMembers then pulls a value from each provider and hands it to a
 * static setter. Setters owned by the ToolbarFragment, MenuFragment, ProfileBaseFragment and
 * UserProfileFragment injectors run first, and this class's own public static setters fill the
 * remaining fields. Apart from the providers, nothing is kept between calls, so one instance can
 * inject any number of fragments.
 */
package mobi.garlavel.profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import badge.BadgeAnimator;
import features.info.FeaturesInfoDialogLauncher;
import haptics.GalleryHapticManager;
import mobi.garlavel.achievements.criterions.AchievementsSystemCriterion;
import mobi.garlavel.achievements.model.IUserAchievementsViewModel;
import mobi.garlavel.arch.model.commons.AppScopedOperationsHolder;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.common.RenameSubscribeToFollowCriterion;
import mobi.garlavel.data.user.UserSubscribesManager;
import mobi.garlavel.main.FragmentAppearedProvider;
import mobi.garlavel.main.MenuFragment_MembersInjector;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFlipperManager;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeToolbarController;
import mobi.garlavel.messenger2.BlockedUsersProvider;
import mobi.garlavel.messenger2.ChatListManager;
import mobi.garlavel.messenger2.ChatScreenNavigator;
import mobi.garlavel.messenger2.NewChatCriterion;
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager;
import mobi.garlavel.messenger2.backend.ChatBackendFacade;
import mobi.garlavel.messenger2.criterion.ChatEnabledCriterion;
import mobi.garlavel.popup.PopupQueuePresenter;
import mobi.garlavel.profile.about.AchievementAdapterFactory;
import mobi.garlavel.profile.experience.MemeExperienceCriterion;
import mobi.garlavel.profile.notifications.NotificationBellViewController;
import mobi.garlavel.profile.settings.privacy.blockedlist.BlockedListChangeHelper;
import mobi.garlavel.profile.userinfo.UserInfoViewFactory;
import mobi.garlavel.rest.RequestErrorConsumer;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.social.share.view.noncontent.NonContentSharePopupViewController;
import mobi.garlavel.util.DoubleBackPressedController;
import mobi.garlavel.util.SnackHelper;
import mobi.garlavel.util.SysInfo;
import subscription.PaidSubscriptionCriterion;

/**
 * Every field is final and assigned only in the constructor, so the set of providers never changes
 * after the injector is built.
 */
@DaggerGenerated
public final class OtherProfileFragment_MembersInjector implements MembersInjector<OtherProfileFragment> {
    /**
     * Each field is the source for one injected member and is read only in injectMembers, where
     * all but one are asked for a value with get().
     */
    private final Provider<ToolbarController> toolbarController;
    private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolder;
    private final Provider<NavigationControllerProxy> navigationControllerProxy;
    private final Provider<PopupQueuePresenter> popupQueuePresenter;
    /**
     * Boxed because a Provider must yield an object type; injectMembers unboxes it before passing
     * it on.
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
    /**
     * Feeds the UserProfileFragment injector's setter. renameSubscribeToFollowCriterion2 below has
     * the same type but feeds this class's own setter, and each is queried separately. Only
     * argument position keeps them apart: if provider21 and provider35 were swapped, the code
     * would still compile.
     */
    private final Provider<RenameSubscribeToFollowCriterion> renameSubscribeToFollowCriterion;
    private final Provider<ProfileUpdateHelper> profileUpdateHelper;
    /**
     * Its value lands in the fragment field notificationViewController, not in a field of this
     * name, through injectMNotificationViewController.
     */
    private final Provider<NotificationBellViewController> notificationBellViewController;
    private final Provider<BlockedListChangeHelper> blockedListChangeHelper;
    private final Provider<UserSubscribesManager> userSubscribesManager;
    private final Provider<BlockedUsersProvider> blockedUsersProvider;
    private final Provider<ChatEnabledCriterion> chatEnabledCriterion;
    private final Provider<AppScopedOperationsHolder> appScopedOperationsHolder;
    private final Provider<RequestErrorConsumer> requestErrorConsumer;
    private final Provider<NewChatCriterion> newChatCriterion;
    private final Provider<ChatBackendFacade> chatBackendFacade;
    private final Provider<ChatListManager> chatListManager;
    private final Provider<ChatScreenNavigator> chatScreenNavigator;
    private final Provider<ChatAnalyticsManager> chatAnalyticsManager;
    /**
     * Second provider of RenameSubscribeToFollowCriterion, taken from constructor argument
     * provider35 and used for OtherProfileFragment's own field of that name.
     */
    private final Provider<RenameSubscribeToFollowCriterion> renameSubscribeToFollowCriterion2;
    private final Provider<AuthSessionManager> authSessionManager;
    /**
     * Unlike every other field, this provider is handed to the fragment as is, because the
     * fragment's badgeViewController field is typed Provider<BadgeAnimator>.
     */
    private final Provider<BadgeAnimator> badgeViewController;
    private final Provider<GalleryHapticManager> galleryHapticManager;
    private final Provider<PaidSubscriptionCriterion> paidSubscriptionCriterion;
    /**
     * Typed FeaturesInfoDialogLauncher but named after the fragment field
     * featuresInfoDialogStarter, which it ends up filling.
     */
    private final Provider<FeaturesInfoDialogLauncher> featuresInfoDialogStarter;

    /**
     * Arguments are positional: providerN is stored in the Nth field in declaration order, and
     * callers must pass them in exactly that order. No provider is asked for a value here, and
     * none is checked for null. A null provider only fails later, when injectMembers calls get()
     * on it.
     */
    public OtherProfileFragment_MembersInjector(Provider<ToolbarController> provider, Provider<FragmentViewStatesHolderImpl> provider2, Provider<NavigationControllerProxy> provider3, Provider<PopupQueuePresenter> provider4, Provider<Integer> provider5, Provider<FragmentAppearedProvider> provider6, Provider<MenuBadgeToolbarController> provider7, Provider<DoubleBackPressedController> provider8, Provider<SysInfo> provider9, Provider<ProfileStorage> provider10, Provider<SnackHelper> provider11, Provider<NonContentSharePopupViewController> provider12, Provider<ProfileAppBarController> provider13, Provider<ToolbarFlipperManager> provider14, Provider<RootNavigationController> provider15, Provider<UserInfoViewFactory> provider16, Provider<AchievementsSystemCriterion> provider17, Provider<IUserAchievementsViewModel> provider18, Provider<AchievementAdapterFactory> provider19, Provider<MemeExperienceCriterion> provider20, Provider<RenameSubscribeToFollowCriterion> provider21, Provider<ProfileUpdateHelper> provider22, Provider<NotificationBellViewController> provider23, Provider<BlockedListChangeHelper> provider24, Provider<UserSubscribesManager> provider25, Provider<BlockedUsersProvider> provider26, Provider<ChatEnabledCriterion> provider27, Provider<AppScopedOperationsHolder> provider28, Provider<RequestErrorConsumer> provider29, Provider<NewChatCriterion> provider30, Provider<ChatBackendFacade> provider31, Provider<ChatListManager> provider32, Provider<ChatScreenNavigator> provider33, Provider<ChatAnalyticsManager> provider34, Provider<RenameSubscribeToFollowCriterion> provider35, Provider<AuthSessionManager> provider36, Provider<BadgeAnimator> provider37, Provider<GalleryHapticManager> provider38, Provider<PaidSubscriptionCriterion> provider39, Provider<FeaturesInfoDialogLauncher> provider40) {
        this.toolbarController = provider;
        this.fragmentViewStatesHolder = provider2;
        this.navigationControllerProxy = provider3;
        this.popupQueuePresenter = provider4;
        this.toolbarLayout = provider5;
        this.fragmentAppearedProvider = provider6;
        this.menuBadgeToolbarController = provider7;
        this.doubleBackPressedController = provider8;
        this.sysInfo = provider9;
        this.profileStorage = provider10;
        this.snackHelper = provider11;
        this.sharePopupViewController = provider12;
        this.profileAppBarController = provider13;
        this.toolbarFlipperManager = provider14;
        this.rootNavigationController = provider15;
        this.userInfoViewFactory = provider16;
        this.achievementsSystemCriterion = provider17;
        this.userAchievementsViewModel = provider18;
        this.achievementAdapterFactory = provider19;
        this.memeExperienceCriterion = provider20;
        this.renameSubscribeToFollowCriterion = provider21;
        this.profileUpdateHelper = provider22;
        this.notificationBellViewController = provider23;
        this.blockedListChangeHelper = provider24;
        this.userSubscribesManager = provider25;
        this.blockedUsersProvider = provider26;
        this.chatEnabledCriterion = provider27;
        this.appScopedOperationsHolder = provider28;
        this.requestErrorConsumer = provider29;
        this.newChatCriterion = provider30;
        this.chatBackendFacade = provider31;
        this.chatListManager = provider32;
        this.chatScreenNavigator = provider33;
        this.chatAnalyticsManager = provider34;
        this.renameSubscribeToFollowCriterion2 = provider35;
        this.authSessionManager = provider36;
        this.badgeViewController = provider37;
        this.galleryHapticManager = provider38;
        this.paidSubscriptionCriterion = provider39;
        this.featuresInfoDialogStarter = provider40;
    }

    /**
     * Forwards the forty providers unchanged, in the same order, to the constructor and returns
     * the result typed as MembersInjector<OtherProfileFragment>.
     */
    public static MembersInjector<OtherProfileFragment> create(Provider<ToolbarController> provider, Provider<FragmentViewStatesHolderImpl> provider2, Provider<NavigationControllerProxy> provider3, Provider<PopupQueuePresenter> provider4, Provider<Integer> provider5, Provider<FragmentAppearedProvider> provider6, Provider<MenuBadgeToolbarController> provider7, Provider<DoubleBackPressedController> provider8, Provider<SysInfo> provider9, Provider<ProfileStorage> provider10, Provider<SnackHelper> provider11, Provider<NonContentSharePopupViewController> provider12, Provider<ProfileAppBarController> provider13, Provider<ToolbarFlipperManager> provider14, Provider<RootNavigationController> provider15, Provider<UserInfoViewFactory> provider16, Provider<AchievementsSystemCriterion> provider17, Provider<IUserAchievementsViewModel> provider18, Provider<AchievementAdapterFactory> provider19, Provider<MemeExperienceCriterion> provider20, Provider<RenameSubscribeToFollowCriterion> provider21, Provider<ProfileUpdateHelper> provider22, Provider<NotificationBellViewController> provider23, Provider<BlockedListChangeHelper> provider24, Provider<UserSubscribesManager> provider25, Provider<BlockedUsersProvider> provider26, Provider<ChatEnabledCriterion> provider27, Provider<AppScopedOperationsHolder> provider28, Provider<RequestErrorConsumer> provider29, Provider<NewChatCriterion> provider30, Provider<ChatBackendFacade> provider31, Provider<ChatListManager> provider32, Provider<ChatScreenNavigator> provider33, Provider<ChatAnalyticsManager> provider34, Provider<RenameSubscribeToFollowCriterion> provider35, Provider<AuthSessionManager> provider36, Provider<BadgeAnimator> provider37, Provider<GalleryHapticManager> provider38, Provider<PaidSubscriptionCriterion> provider39, Provider<FeaturesInfoDialogLauncher> provider40) {
        return new OtherProfileFragment_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21, provider22, provider23, provider24, provider25, provider26, provider27, provider28, provider29, provider30, provider31, provider32, provider33, provider34, provider35, provider36, provider37, provider38, provider39, provider40);
    }

    /**
     * Each static setter writes one field of the given fragment directly, with no null check on
     * either argument. The annotation names the fragment field being written. Because they are
     * public and static, these setters can be called by other injectors without an instance, just
     * as injectMembers calls the setters of the other fragment injectors. The M in many method
     * names does not appear in the field names.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.OtherProfileFragment.appScopedOperationsHolder")
    public static void injectMAppScopedOperationsHolder(OtherProfileFragment otherProfileFragment, AppScopedOperationsHolder appScopedOperationsHolder2) {
        otherProfileFragment.appScopedOperationsHolder = appScopedOperationsHolder2;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.OtherProfileFragment.authSessionManager")
    public static void injectMAuthSessionManager(OtherProfileFragment otherProfileFragment, AuthSessionManager authSessionManager2) {
        otherProfileFragment.authSessionManager = authSessionManager2;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.OtherProfileFragment.blockedListChangeHelper")
    public static void injectMBlockedListChangeHelper(OtherProfileFragment otherProfileFragment, BlockedListChangeHelper blockedListChangeHelper2) {
        otherProfileFragment.blockedListChangeHelper = blockedListChangeHelper2;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.OtherProfileFragment.blockedUsersProvider")
    public static void injectMBlockedUsersProvider(OtherProfileFragment otherProfileFragment, BlockedUsersProvider blockedUsersProvider2) {
        otherProfileFragment.blockedUsersProvider = blockedUsersProvider2;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.OtherProfileFragment.chatAnalyticsManager")
    public static void injectMChatAnalyticsManager(OtherProfileFragment otherProfileFragment, ChatAnalyticsManager chatAnalyticsManager2) {
        otherProfileFragment.chatAnalyticsManager = chatAnalyticsManager2;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.OtherProfileFragment.chatBackendFacade")
    public static void injectMChatBackendFacade(OtherProfileFragment otherProfileFragment, ChatBackendFacade chatBackendFacade2) {
        otherProfileFragment.chatBackendFacade = chatBackendFacade2;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.OtherProfileFragment.chatEnabledCriterion")
    public static void injectMChatEnabledCriterion(OtherProfileFragment otherProfileFragment, ChatEnabledCriterion chatEnabledCriterion2) {
        otherProfileFragment.chatEnabledCriterion = chatEnabledCriterion2;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.OtherProfileFragment.chatListManager")
    public static void injectMChatListManager(OtherProfileFragment otherProfileFragment, ChatListManager chatListManager2) {
        otherProfileFragment.chatListManager = chatListManager2;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.OtherProfileFragment.chatScreenNavigator")
    public static void injectMChatScreenNavigator(OtherProfileFragment otherProfileFragment, ChatScreenNavigator chatScreenNavigator2) {
        otherProfileFragment.chatScreenNavigator = chatScreenNavigator2;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.OtherProfileFragment.newChatCriterion")
    public static void injectMNewChatCriterion(OtherProfileFragment otherProfileFragment, NewChatCriterion newChatCriterion2) {
        otherProfileFragment.newChatCriterion = newChatCriterion2;
    }

    /**
     * Method and field names differ: the value is written to notificationViewController, while
     * injectMembers supplies it from the notificationBellViewController provider.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.OtherProfileFragment.notificationViewController")
    public static void injectMNotificationViewController(OtherProfileFragment otherProfileFragment, NotificationBellViewController notificationBellViewController2) {
        otherProfileFragment.notificationViewController = notificationBellViewController2;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.OtherProfileFragment.profileUpdateHelper")
    public static void injectMProfileUpdateHelper(OtherProfileFragment otherProfileFragment, ProfileUpdateHelper profileUpdateHelper2) {
        otherProfileFragment.profileUpdateHelper = profileUpdateHelper2;
    }

    /**
     * Writes OtherProfileFragment's own renameSubscribeToFollowCriterion field. The
     * UserProfileFragment injector has a setter with the same name, and injectMembers calls it
     * separately with a value from a different provider.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.OtherProfileFragment.renameSubscribeToFollowCriterion")
    public static void injectMRenameSubscribeToFollowCriterion(OtherProfileFragment otherProfileFragment, RenameSubscribeToFollowCriterion renameSubscribeToFollowCriterion2) {
        otherProfileFragment.renameSubscribeToFollowCriterion = renameSubscribeToFollowCriterion2;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.OtherProfileFragment.requestErrorConsumer")
    public static void injectMRequestErrorConsumer(OtherProfileFragment otherProfileFragment, RequestErrorConsumer requestErrorConsumer2) {
        otherProfileFragment.requestErrorConsumer = requestErrorConsumer2;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.OtherProfileFragment.userSubscribesManager")
    public static void injectMUserSubscribesManager(OtherProfileFragment otherProfileFragment, UserSubscribesManager userSubscribesManager2) {
        otherProfileFragment.userSubscribesManager = userSubscribesManager2;
    }

    /**
     * The only setter taking a Provider rather than an instance. The fragment can call get() on it
     * whenever it needs a BadgeAnimator after injection.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.OtherProfileFragment.badgeViewController")
    public static void injectBadgeViewController(OtherProfileFragment otherProfileFragment, Provider<BadgeAnimator> badgeViewController2) {
        otherProfileFragment.badgeViewController = badgeViewController2;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.OtherProfileFragment.galleryHapticManager")
    public static void injectGalleryHapticManager(OtherProfileFragment otherProfileFragment, GalleryHapticManager galleryHapticManager2) {
        otherProfileFragment.galleryHapticManager = galleryHapticManager2;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.OtherProfileFragment.paidSubscriptionCriterion")
    public static void injectPaidSubscriptionCriterion(OtherProfileFragment otherProfileFragment, PaidSubscriptionCriterion paidSubscriptionCriterion2) {
        otherProfileFragment.paidSubscriptionCriterion = paidSubscriptionCriterion2;
    }

    /**
     * This setter and the two before it lack the M prefix of the earlier ones but otherwise behave
     * the same, assigning one field each.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.OtherProfileFragment.featuresInfoDialogStarter")
    public static void injectFeaturesInfoDialogStarter(OtherProfileFragment otherProfileFragment, FeaturesInfoDialogLauncher featuresInfoDialogStarter2) {
        otherProfileFragment.featuresInfoDialogStarter = featuresInfoDialogStarter2;
    }

    /**
     * Resolves each provider in turn and assigns the result. The setters of the other fragment
     * injectors run first and this class's own setters after, so the fragment's own fields are
     * written last. Every call calls get() again on every provider except badgeViewController.
     * Whether two fragments receive the same object therefore depends on how each provider is
     * scoped. If any get() or setter throws, fields set before it stay set and the remaining ones
     * are left untouched.
     */
    @Override
    public void injectMembers(OtherProfileFragment otherProfileFragment) {
        // The first two values go through the ToolbarFragment injector's setters.
        ToolbarFragment_MembersInjector.injectToolbarController(otherProfileFragment, this.toolbarController.get());
        ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(otherProfileFragment, this.fragmentViewStatesHolder.get());
        // The next six values go through the MenuFragment injector, including the unboxed toolbar
        // layout value.
        MenuFragment_MembersInjector.injectMNavigationControllerProxy(otherProfileFragment, this.navigationControllerProxy.get());
        MenuFragment_MembersInjector.injectMPopupQueuePresenter(otherProfileFragment, this.popupQueuePresenter.get());
        // intValue() turns the boxed Integer into the int the setter takes; a null from the
        // provider throws NullPointerException here and stops injection.
        MenuFragment_MembersInjector.injectMToolbarLayout(otherProfileFragment, this.toolbarLayout.get().intValue());
        MenuFragment_MembersInjector.injectMFragmentAppearedProvider(otherProfileFragment, this.fragmentAppearedProvider.get());
        MenuFragment_MembersInjector.injectMMenuBadgeToolbarController(otherProfileFragment, this.menuBadgeToolbarController.get());
        MenuFragment_MembersInjector.injectMDoubleBackPressedController(otherProfileFragment, this.doubleBackPressedController.get());
        // Three values go to the ProfileBaseFragment injector's setters.
        ProfileBaseFragment_MembersInjector.injectMSysInfo(otherProfileFragment, this.sysInfo.get());
        ProfileBaseFragment_MembersInjector.injectMProfileStorage(otherProfileFragment, this.profileStorage.get());
        ProfileBaseFragment_MembersInjector.injectMSnackHelper(otherProfileFragment, this.snackHelper.get());
        // Ten values go through the UserProfileFragment injector's setters, ending with the first
        // RenameSubscribeToFollowCriterion.
        UserProfileFragment_MembersInjector.injectMSharePopupViewController(otherProfileFragment, this.sharePopupViewController.get());
        UserProfileFragment_MembersInjector.injectMProfileAppBarController(otherProfileFragment, this.profileAppBarController.get());
        UserProfileFragment_MembersInjector.injectMToolbarFlipperManager(otherProfileFragment, this.toolbarFlipperManager.get());
        UserProfileFragment_MembersInjector.injectMRootNavigationController(otherProfileFragment, this.rootNavigationController.get());
        UserProfileFragment_MembersInjector.injectMUserInfoViewFactory(otherProfileFragment, this.userInfoViewFactory.get());
        UserProfileFragment_MembersInjector.injectMAchievementsSystemCriterion(otherProfileFragment, this.achievementsSystemCriterion.get());
        UserProfileFragment_MembersInjector.injectMUserAchievementsViewModel(otherProfileFragment, this.userAchievementsViewModel.get());
        UserProfileFragment_MembersInjector.injectMAchievementAdapterFactory(otherProfileFragment, this.achievementAdapterFactory.get());
        UserProfileFragment_MembersInjector.injectMMemeExperienceCriterion(otherProfileFragment, this.memeExperienceCriterion.get());
        // Uses the first of the two RenameSubscribeToFollowCriterion providers; the second is used
        // further down with this class's own setter.
        UserProfileFragment_MembersInjector.injectMRenameSubscribeToFollowCriterion(otherProfileFragment, this.renameSubscribeToFollowCriterion.get());
        // From here on, the setters are this class's own static methods, each writing a field
        // declared for OtherProfileFragment.
        injectMProfileUpdateHelper(otherProfileFragment, this.profileUpdateHelper.get());
        injectMNotificationViewController(otherProfileFragment, this.notificationBellViewController.get());
        injectMBlockedListChangeHelper(otherProfileFragment, this.blockedListChangeHelper.get());
        injectMUserSubscribesManager(otherProfileFragment, this.userSubscribesManager.get());
        injectMBlockedUsersProvider(otherProfileFragment, this.blockedUsersProvider.get());
        injectMChatEnabledCriterion(otherProfileFragment, this.chatEnabledCriterion.get());
        injectMAppScopedOperationsHolder(otherProfileFragment, this.appScopedOperationsHolder.get());
        injectMRequestErrorConsumer(otherProfileFragment, this.requestErrorConsumer.get());
        injectMNewChatCriterion(otherProfileFragment, this.newChatCriterion.get());
        injectMChatBackendFacade(otherProfileFragment, this.chatBackendFacade.get());
        injectMChatListManager(otherProfileFragment, this.chatListManager.get());
        injectMChatScreenNavigator(otherProfileFragment, this.chatScreenNavigator.get());
        injectMChatAnalyticsManager(otherProfileFragment, this.chatAnalyticsManager.get());
        // The second RenameSubscribeToFollowCriterion comes from a separate provider with its own
        // get() call. It goes to the fragment's own field, while the UserProfileFragment setter
        // above received a value from the first provider.
        injectMRenameSubscribeToFollowCriterion(otherProfileFragment, this.renameSubscribeToFollowCriterion2.get());
        injectMAuthSessionManager(otherProfileFragment, this.authSessionManager.get());
        // A Provider field receives the provider itself, not one instance from it.
        injectBadgeViewController(otherProfileFragment, this.badgeViewController);
        // The last three fields go back to plain get() calls, each yielding a single instance.
        injectGalleryHapticManager(otherProfileFragment, this.galleryHapticManager.get());
        injectPaidSubscriptionCriterion(otherProfileFragment, this.paidSubscriptionCriterion.get());
        injectFeaturesInfoDialogStarter(otherProfileFragment, this.featuresInfoDialogStarter.get());
    }
}
