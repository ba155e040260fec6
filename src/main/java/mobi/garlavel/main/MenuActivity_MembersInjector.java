/*
 * Sets MenuActivity's injected fields from 28 providers held by this class. The constructor and
 * create() only store the providers. injectMembers then takes one value from each and writes it
 * into the activity. It routes two values through GarlaVelActivity_MembersInjector for fields
 * declared on the parent class and the other 26 through the static inject methods below, each a
 * single field assignment. Those methods are public and static, so other generated code can set
 * one field without a whole injector. They assign the fields directly, so the fields must stay
 * visible from this package.
 */
package mobi.garlavel.main;

import co.milavia.bricks.rx.RxActivityResultManager;

import com.mopub.nativeads.NativeAdMoPubRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

import mobi.garlavel.achievements.MenuActivityAchievementsController;
import mobi.garlavel.ads.interstitial.InterstitialAdController;
import mobi.garlavel.ads.report.AdReportManager;
import mobi.garlavel.ads.report.BannerAdReportController;
import mobi.garlavel.ads.report.BannerAdReportWatcher;
import mobi.garlavel.app.AppOpenSourceController;
import mobi.garlavel.app.GarlaVelActivity_MembersInjector;
import mobi.garlavel.app.controllers.FeaturedController;
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl;
import mobi.garlavel.bans.user.BanPopupController;
import mobi.garlavel.debugpanel.view.DebugWebViewCrashManager;
import mobi.garlavel.gallery.items.ActivityResultManager;
import mobi.garlavel.inapp.promote.account.PromoteAccountStatusDialogController;
import mobi.garlavel.interstitial.InterstitialOnStartManager;
import mobi.garlavel.main.ad.BannerAdController;
import mobi.garlavel.main.menu.NotificationCounterManager;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.main.menu.regular.MenuController;
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeController;
import mobi.garlavel.messenger.ui.common.ActivityViewModelContainer;
import mobi.garlavel.messenger2.notifications.inapp.InAppInviteNotificationsController;
import mobi.garlavel.privacy.common.PrivacyDialogController;
import mobi.garlavel.push.register.PushRegisterManager;
import mobi.garlavel.social.share.redditBannerSharing.RedditBannerSharingManager;
import mobi.garlavel.util.google.PlayServicesAvailabilityController;

/**
 * Implements MembersInjector, the interface a component uses to fill fields on an object it did
 * not construct; Android creates activities itself, so their dependencies arrive by field
 * assignment rather than through a constructor.
 */
@DaggerGenerated
public final class MenuActivity_MembersInjector implements MembersInjector<MenuActivity> {
  /**
   * This provider and the next serve fields declared at the GarlaVelActivity level. Those fields are
   * set through that class's injector, not through methods here.
   */
  private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider;

  /**
   * Feeds the inherited field set by the parent injector's injectMRxActivityResultManager. It is
   * not the same as activityResultManagerProvider, which has a different type and fills a
   * MenuActivity field.
   */
  private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;

  /**
   * From here to the end of the list, each provider feeds one MenuActivity field through the
   * matching static method below, in the same order as the calls in injectMembers: 28 providers in
   * all, 2 inherited plus 26 own.
   */
  private final Provider<FeaturedController> featuredControllerProvider;

  private final Provider<BannerAdReportController> bannerAdReportControllerProvider;

  private final Provider<BannerAdController> bannerAdControllerProvider;

  private final Provider<MenuController> menuControllerProvider;

  private final Provider<MenuIntentHandler> menuIntentHandlerProvider;

  private final Provider<InAppInviteNotificationsController> inAppInviteNotificationsControllerProvider;

  private final Provider<ActivityViewModelContainer> activityViewModelContainerProvider;

  private final Provider<RootNavigationController> rootNavigationControllerProvider;

  private final Provider<PlayServicesAvailabilityController> playServicesAvailabilityControllerProvider;

  private final Provider<BanPopupController> banPopupControllerProvider;

  private final Provider<PromoteAccountStatusDialogController> promoteAccountStatusDialogControllerProvider;

  private final Provider<BannerAdReportWatcher> bannerAdReportWatcherProvider;

  private final Provider<AdReportManager> adReportManagerProvider;

  /**
   * Holds the gallery ActivityResultManager type, distinct from the RxActivityResultManager above;
   * the two are bound and set independently.
   */
  private final Provider<ActivityResultManager> activityResultManagerProvider;

  private final Provider<PushRegisterManager> pushRegisterManagerProvider;

  private final Provider<MenuActivityAchievementsController> menuActivityAchievementsControllerProvider;

  private final Provider<PrivacyDialogController> privacyDialogControllerProvider;

  private final Provider<MenuBadgeController> menuBadgeControllerProvider;

  private final Provider<InterstitialOnStartManager> interstitialOnStartManagerProvider;

  private final Provider<InterstitialAdController> interstitialAdControllerProvider;

  private final Provider<DebugWebViewCrashManager> debugWebViewCrashManagerProvider;

  private final Provider<RedditBannerSharingManager> redditBannerSharingManagerProvider;

  /**
   * This provider and the next share one type, so only the qualifier on their inject methods tells
   * them apart; this one must carry the NativeComments binding.
   */
  private final Provider<NativeAdMoPubRepository> nativeAdCommentsMoPubRepositoryProvider;

  /**
   * Must carry the NativeNewGallery binding. If the two repository arguments were swapped when
   * building the injector, the code would still compile, but each field would receive the other
   * repository.
   */
  private final Provider<NativeAdMoPubRepository> nativeAdNewGalleryMoPubRepositoryProvider;

  private final Provider<AppOpenSourceController> appOpenSourceControllerProvider;

  private final Provider<NotificationCounterManager> notificationCounterManagerProvider;

  /**
   * Only keeps references, so constructing the injector creates no controller or manager.
   * Parameters are positional and several look alike, so callers must pass them in exactly this
   * order.
   */
  public MenuActivity_MembersInjector(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<FeaturedController> featuredControllerProvider,
      Provider<BannerAdReportController> bannerAdReportControllerProvider,
      Provider<BannerAdController> bannerAdControllerProvider,
      Provider<MenuController> menuControllerProvider,
      Provider<MenuIntentHandler> menuIntentHandlerProvider,
      Provider<InAppInviteNotificationsController> inAppInviteNotificationsControllerProvider,
      Provider<ActivityViewModelContainer> activityViewModelContainerProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<PlayServicesAvailabilityController> playServicesAvailabilityControllerProvider,
      Provider<BanPopupController> banPopupControllerProvider,
      Provider<PromoteAccountStatusDialogController> promoteAccountStatusDialogControllerProvider,
      Provider<BannerAdReportWatcher> bannerAdReportWatcherProvider,
      Provider<AdReportManager> adReportManagerProvider,
      Provider<ActivityResultManager> activityResultManagerProvider,
      Provider<PushRegisterManager> pushRegisterManagerProvider,
      Provider<MenuActivityAchievementsController> menuActivityAchievementsControllerProvider,
      Provider<PrivacyDialogController> privacyDialogControllerProvider,
      Provider<MenuBadgeController> menuBadgeControllerProvider,
      Provider<InterstitialOnStartManager> interstitialOnStartManagerProvider,
      Provider<InterstitialAdController> interstitialAdControllerProvider,
      Provider<DebugWebViewCrashManager> debugWebViewCrashManagerProvider,
      Provider<RedditBannerSharingManager> redditBannerSharingManagerProvider,
      Provider<NativeAdMoPubRepository> nativeAdCommentsMoPubRepositoryProvider,
      Provider<NativeAdMoPubRepository> nativeAdNewGalleryMoPubRepositoryProvider,
      Provider<AppOpenSourceController> appOpenSourceControllerProvider,
      Provider<NotificationCounterManager> notificationCounterManagerProvider) {
    // Each field is assigned once here and declared final, so the set of providers cannot change
    // after construction.
    this.activityViewStatesHolderProvider = activityViewStatesHolderProvider;
    this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
    this.featuredControllerProvider = featuredControllerProvider;
    this.bannerAdReportControllerProvider = bannerAdReportControllerProvider;
    this.bannerAdControllerProvider = bannerAdControllerProvider;
    this.menuControllerProvider = menuControllerProvider;
    this.menuIntentHandlerProvider = menuIntentHandlerProvider;
    this.inAppInviteNotificationsControllerProvider = inAppInviteNotificationsControllerProvider;
    this.activityViewModelContainerProvider = activityViewModelContainerProvider;
    this.rootNavigationControllerProvider = rootNavigationControllerProvider;
    this.playServicesAvailabilityControllerProvider = playServicesAvailabilityControllerProvider;
    this.banPopupControllerProvider = banPopupControllerProvider;
    this.promoteAccountStatusDialogControllerProvider = promoteAccountStatusDialogControllerProvider;
    this.bannerAdReportWatcherProvider = bannerAdReportWatcherProvider;
    this.adReportManagerProvider = adReportManagerProvider;
    this.activityResultManagerProvider = activityResultManagerProvider;
    this.pushRegisterManagerProvider = pushRegisterManagerProvider;
    this.menuActivityAchievementsControllerProvider = menuActivityAchievementsControllerProvider;
    this.privacyDialogControllerProvider = privacyDialogControllerProvider;
    this.menuBadgeControllerProvider = menuBadgeControllerProvider;
    this.interstitialOnStartManagerProvider = interstitialOnStartManagerProvider;
    this.interstitialAdControllerProvider = interstitialAdControllerProvider;
    this.debugWebViewCrashManagerProvider = debugWebViewCrashManagerProvider;
    this.redditBannerSharingManagerProvider = redditBannerSharingManagerProvider;
    this.nativeAdCommentsMoPubRepositoryProvider = nativeAdCommentsMoPubRepositoryProvider;
    this.nativeAdNewGalleryMoPubRepositoryProvider = nativeAdNewGalleryMoPubRepositoryProvider;
    this.appOpenSourceControllerProvider = appOpenSourceControllerProvider;
    this.notificationCounterManagerProvider = notificationCounterManagerProvider;
  }

  /**
   * Does the same as the constructor, but returns the MembersInjector interface so callers depend
   * on that type rather than on this class.
   */
  public static MembersInjector<MenuActivity> create(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<FeaturedController> featuredControllerProvider,
      Provider<BannerAdReportController> bannerAdReportControllerProvider,
      Provider<BannerAdController> bannerAdControllerProvider,
      Provider<MenuController> menuControllerProvider,
      Provider<MenuIntentHandler> menuIntentHandlerProvider,
      Provider<InAppInviteNotificationsController> inAppInviteNotificationsControllerProvider,
      Provider<ActivityViewModelContainer> activityViewModelContainerProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<PlayServicesAvailabilityController> playServicesAvailabilityControllerProvider,
      Provider<BanPopupController> banPopupControllerProvider,
      Provider<PromoteAccountStatusDialogController> promoteAccountStatusDialogControllerProvider,
      Provider<BannerAdReportWatcher> bannerAdReportWatcherProvider,
      Provider<AdReportManager> adReportManagerProvider,
      Provider<ActivityResultManager> activityResultManagerProvider,
      Provider<PushRegisterManager> pushRegisterManagerProvider,
      Provider<MenuActivityAchievementsController> menuActivityAchievementsControllerProvider,
      Provider<PrivacyDialogController> privacyDialogControllerProvider,
      Provider<MenuBadgeController> menuBadgeControllerProvider,
      Provider<InterstitialOnStartManager> interstitialOnStartManagerProvider,
      Provider<InterstitialAdController> interstitialAdControllerProvider,
      Provider<DebugWebViewCrashManager> debugWebViewCrashManagerProvider,
      Provider<RedditBannerSharingManager> redditBannerSharingManagerProvider,
      Provider<NativeAdMoPubRepository> nativeAdCommentsMoPubRepositoryProvider,
      Provider<NativeAdMoPubRepository> nativeAdNewGalleryMoPubRepositoryProvider,
      Provider<AppOpenSourceController> appOpenSourceControllerProvider,
      Provider<NotificationCounterManager> notificationCounterManagerProvider) {
    return new MenuActivity_MembersInjector(activityViewStatesHolderProvider, rxActivityResultManagerProvider, featuredControllerProvider, bannerAdReportControllerProvider, bannerAdControllerProvider, menuControllerProvider, menuIntentHandlerProvider, inAppInviteNotificationsControllerProvider, activityViewModelContainerProvider, rootNavigationControllerProvider, playServicesAvailabilityControllerProvider, banPopupControllerProvider, promoteAccountStatusDialogControllerProvider, bannerAdReportWatcherProvider, adReportManagerProvider, activityResultManagerProvider, pushRegisterManagerProvider, menuActivityAchievementsControllerProvider, privacyDialogControllerProvider, menuBadgeControllerProvider, interstitialOnStartManagerProvider, interstitialAdControllerProvider, debugWebViewCrashManagerProvider, redditBannerSharingManagerProvider, nativeAdCommentsMoPubRepositoryProvider, nativeAdNewGalleryMoPubRepositoryProvider, appOpenSourceControllerProvider, notificationCounterManagerProvider);
  }

  /**
   * Fields are filled in two groups: first the two inherited fields through
   * GarlaVelActivity_MembersInjector, then this class's own fields in declaration order. Each
   * provider is asked once per call, so calling this again on the same activity replaces every
   * field with whatever the providers return then.
   */
  @Override
  public void injectMembers(MenuActivity instance) {
    // Reusing the parent injector's static setters means any change to how those GarlaVelActivity
    // fields are written applies here without touching this class.
    GarlaVelActivity_MembersInjector.injectMActivityViewStatesHolder(instance, activityViewStatesHolderProvider.get());
    GarlaVelActivity_MembersInjector.injectMRxActivityResultManager(instance, rxActivityResultManagerProvider.get());
    // A provider that throws here stops the sequence, leaving earlier fields already set and later
    // ones at their values from before the call.
    injectMFeaturedController(instance, featuredControllerProvider.get());
    injectMBannerAdReportController(instance, bannerAdReportControllerProvider.get());
    injectMBannerAdController(instance, bannerAdControllerProvider.get());
    injectMMenuController(instance, menuControllerProvider.get());
    injectMMenuIntentHandler(instance, menuIntentHandlerProvider.get());
    injectMInAppInviteNotificationsController(instance, inAppInviteNotificationsControllerProvider.get());
    injectMActivityViewModelContainer(instance, activityViewModelContainerProvider.get());
    injectMRootNavigationController(instance, rootNavigationControllerProvider.get());
    injectMPlayServicesAvailabilityController(instance, playServicesAvailabilityControllerProvider.get());
    injectMBanPopupController(instance, banPopupControllerProvider.get());
    injectMPromoteAccountStatusDialogController(instance, promoteAccountStatusDialogControllerProvider.get());
    injectMBannerAdReportWatcher(instance, bannerAdReportWatcherProvider.get());
    injectMAdReportManager(instance, adReportManagerProvider.get());
    injectMActivityResultManager(instance, activityResultManagerProvider.get());
    injectMPushRegisterManager(instance, pushRegisterManagerProvider.get());
    injectMMenuActivityAchievementsController(instance, menuActivityAchievementsControllerProvider.get());
    injectMPrivacyDialogController(instance, privacyDialogControllerProvider.get());
    injectMMenuBadgeController(instance, menuBadgeControllerProvider.get());
    injectMInterstitialOnStartManager(instance, interstitialOnStartManagerProvider.get());
    injectMInterstitialAdController(instance, interstitialAdControllerProvider.get());
    injectMDebugWebViewCrashManager(instance, debugWebViewCrashManagerProvider.get());
    injectMRedditBannerSharingManager(instance, redditBannerSharingManagerProvider.get());
    injectMNativeAdCommentsMoPubRepository(instance, nativeAdCommentsMoPubRepositoryProvider.get());
    injectMNativeAdNewGalleryMoPubRepository(instance, nativeAdNewGalleryMoPubRepositoryProvider.get());
    injectMAppOpenSourceController(instance, appOpenSourceControllerProvider.get());
    // Until this method has run, code in the activity that reads these fields sees their values
    // from before injection.
    injectMNotificationCounterManager(instance, notificationCounterManagerProvider.get());
  }

  /**
   * Plain assignment with no null check and no look at the previous value, so a second call keeps
   * only the second argument. The annotation names the exact field written, which lets tooling map
   * this method back to that field.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mFeaturedController")
  public static void injectMFeaturedController(MenuActivity instance,
      FeaturedController mFeaturedController) {
    instance.mFeaturedController = mFeaturedController;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mBannerAdReportController")
  public static void injectMBannerAdReportController(MenuActivity instance,
      BannerAdReportController mBannerAdReportController) {
    instance.mBannerAdReportController = mBannerAdReportController;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mBannerAdController")
  public static void injectMBannerAdController(MenuActivity instance,
      BannerAdController mBannerAdController) {
    instance.mBannerAdController = mBannerAdController;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mMenuController")
  public static void injectMMenuController(MenuActivity instance, MenuController mMenuController) {
    instance.mMenuController = mMenuController;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mMenuIntentHandler")
  public static void injectMMenuIntentHandler(MenuActivity instance,
      MenuIntentHandler mMenuIntentHandler) {
    instance.mMenuIntentHandler = mMenuIntentHandler;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mInAppInviteNotificationsController")
  public static void injectMInAppInviteNotificationsController(MenuActivity instance,
      InAppInviteNotificationsController mInAppInviteNotificationsController) {
    instance.mInAppInviteNotificationsController = mInAppInviteNotificationsController;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mActivityViewModelContainer")
  public static void injectMActivityViewModelContainer(MenuActivity instance,
      ActivityViewModelContainer mActivityViewModelContainer) {
    instance.mActivityViewModelContainer = mActivityViewModelContainer;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mRootNavigationController")
  public static void injectMRootNavigationController(MenuActivity instance,
      RootNavigationController mRootNavigationController) {
    instance.mRootNavigationController = mRootNavigationController;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mPlayServicesAvailabilityController")
  public static void injectMPlayServicesAvailabilityController(MenuActivity instance,
      PlayServicesAvailabilityController mPlayServicesAvailabilityController) {
    instance.mPlayServicesAvailabilityController = mPlayServicesAvailabilityController;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mBanPopupController")
  public static void injectMBanPopupController(MenuActivity instance,
      BanPopupController mBanPopupController) {
    instance.mBanPopupController = mBanPopupController;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mPromoteAccountStatusDialogController")
  public static void injectMPromoteAccountStatusDialogController(MenuActivity instance,
      PromoteAccountStatusDialogController mPromoteAccountStatusDialogController) {
    instance.mPromoteAccountStatusDialogController = mPromoteAccountStatusDialogController;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mBannerAdReportWatcher")
  public static void injectMBannerAdReportWatcher(MenuActivity instance,
      BannerAdReportWatcher mBannerAdReportWatcher) {
    instance.mBannerAdReportWatcher = mBannerAdReportWatcher;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mAdReportManager")
  public static void injectMAdReportManager(MenuActivity instance, AdReportManager mAdReportManager) {
    instance.mAdReportManager = mAdReportManager;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mActivityResultManager")
  public static void injectMActivityResultManager(MenuActivity instance,
      ActivityResultManager mActivityResultManager) {
    instance.mActivityResultManager = mActivityResultManager;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mPushRegisterManager")
  public static void injectMPushRegisterManager(MenuActivity instance,
      PushRegisterManager mPushRegisterManager) {
    instance.mPushRegisterManager = mPushRegisterManager;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mMenuActivityAchievementsController")
  public static void injectMMenuActivityAchievementsController(MenuActivity instance,
      MenuActivityAchievementsController mMenuActivityAchievementsController) {
    instance.mMenuActivityAchievementsController = mMenuActivityAchievementsController;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mPrivacyDialogController")
  public static void injectMPrivacyDialogController(MenuActivity instance,
      PrivacyDialogController mPrivacyDialogController) {
    instance.mPrivacyDialogController = mPrivacyDialogController;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mMenuBadgeController")
  public static void injectMMenuBadgeController(MenuActivity instance,
      MenuBadgeController mMenuBadgeController) {
    instance.mMenuBadgeController = mMenuBadgeController;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mInterstitialOnStartManager")
  public static void injectMInterstitialOnStartManager(MenuActivity instance,
      InterstitialOnStartManager mInterstitialOnStartManager) {
    instance.mInterstitialOnStartManager = mInterstitialOnStartManager;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mInterstitialAdController")
  public static void injectMInterstitialAdController(MenuActivity instance,
      InterstitialAdController mInterstitialAdController) {
    instance.mInterstitialAdController = mInterstitialAdController;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mDebugWebViewCrashManager")
  public static void injectMDebugWebViewCrashManager(MenuActivity instance,
      DebugWebViewCrashManager mDebugWebViewCrashManager) {
    instance.mDebugWebViewCrashManager = mDebugWebViewCrashManager;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mRedditBannerSharingManager")
  public static void injectMRedditBannerSharingManager(MenuActivity instance,
      RedditBannerSharingManager mRedditBannerSharingManager) {
    instance.mRedditBannerSharingManager = mRedditBannerSharingManager;
  }

  /**
   * The NativeComments qualifier marks which repository binding this field takes; the same-typed
   * field below uses NativeNewGallery.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mNativeAdCommentsMoPubRepository")
  @Named("NativeComments")
  public static void injectMNativeAdCommentsMoPubRepository(MenuActivity instance,
      NativeAdMoPubRepository mNativeAdCommentsMoPubRepository) {
    instance.mNativeAdCommentsMoPubRepository = mNativeAdCommentsMoPubRepository;
  }

  /**
   * Qualified as NativeNewGallery so it never receives the comments repository bound for the
   * method above.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mNativeAdNewGalleryMoPubRepository")
  @Named("NativeNewGallery")
  public static void injectMNativeAdNewGalleryMoPubRepository(MenuActivity instance,
      NativeAdMoPubRepository mNativeAdNewGalleryMoPubRepository) {
    instance.mNativeAdNewGalleryMoPubRepository = mNativeAdNewGalleryMoPubRepository;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mAppOpenSourceController")
  public static void injectMAppOpenSourceController(MenuActivity instance,
      AppOpenSourceController mAppOpenSourceController) {
    instance.mAppOpenSourceController = mAppOpenSourceController;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mNotificationCounterManager")
  public static void injectMNotificationCounterManager(MenuActivity instance,
      NotificationCounterManager mNotificationCounterManager) {
    instance.mNotificationCounterManager = mNotificationCounterManager;
  }
}
