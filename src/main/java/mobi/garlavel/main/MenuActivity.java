package mobi.garlavel.main;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.navigation.MainCoordinator;

import butterknife.Unbinder;

import co.milavia.bricks.rx.RxActivityResultManager;

import com.mopub.nativeads.NativeAdMoPubRepository;

import javax.inject.Inject;
import javax.inject.Named;

import mobi.garlavel.achievements.MenuActivityAchievementsController;
import mobi.garlavel.ads.interstitial.InterstitialAdController;
import mobi.garlavel.ads.report.AdReportManager;
import mobi.garlavel.ads.report.BannerAdReportController;
import mobi.garlavel.ads.report.BannerAdReportWatcher;
import mobi.garlavel.app.AppOpenSourceController;
import mobi.garlavel.app.GarlaVelActivity;
import mobi.garlavel.app.controllers.FeaturedController;
import mobi.garlavel.bans.user.BanPopupController;
import mobi.garlavel.debugpanel.view.DebugWebViewCrashManager;
import mobi.garlavel.gallery.items.ActivityResultManager;
import mobi.garlavel.inapp.promote.account.PromoteAccountStatusDialogController;
import mobi.garlavel.interstitial.InterstitialOnStartManager;
import mobi.garlavel.main.ad.BannerAdController;
import mobi.garlavel.main.menu.MenuState;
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
import mobi.garlavel.view.FrameLayoutEx;

/**
 * The main screen: the menu (MenuController) over the screens of the menu items, which the root
 * navigation shows in R.id.root, and the banner in R.id.adFrame below them. The start intent and
 * every new intent open the menu item they ask for. Back closes the menu, then asks the screen in front, then leaves a menu item
 * for the root one, then goes back through the screens opened over it.
 */
public class MenuActivity extends GarlaVelActivity {

    /**
     * Extra of a launch intent: show the feed from its cache if it has one.
     */
    public static final String TRY_SHOW_FROM_CACHE = "mobi.garlavel.main.MenuActivity.TRY_SHOW_FROM_CACHE";

    @Inject
    FeaturedController mFeaturedController;
    @Inject
    BannerAdReportController mBannerAdReportController;
    @Inject
    BannerAdController mBannerAdController;
    @Inject
    MenuController mMenuController;
    @Inject
    MenuIntentHandler mMenuIntentHandler;
    @Inject
    InAppInviteNotificationsController mInAppInviteNotificationsController;
    @Inject
    ActivityViewModelContainer mActivityViewModelContainer;
    @Inject
    RootNavigationController mRootNavigationController;
    @Inject
    MainCoordinator mMainCoordinator;
    @Inject
    PlayServicesAvailabilityController mPlayServicesAvailabilityController;
    @Inject
    BanPopupController mBanPopupController;
    @Inject
    PromoteAccountStatusDialogController mPromoteAccountStatusDialogController;
    @Inject
    BannerAdReportWatcher mBannerAdReportWatcher;
    @Inject
    AdReportManager mAdReportManager;
    @Inject
    ActivityResultManager mActivityResultManager;
    @Inject
    PushRegisterManager mPushRegisterManager;
    @Inject
    MenuActivityAchievementsController mMenuActivityAchievementsController;
    @Inject
    PrivacyDialogController mPrivacyDialogController;
    @Inject
    MenuBadgeController mMenuBadgeController;
    @Inject
    InterstitialOnStartManager mInterstitialOnStartManager;
    @Inject
    InterstitialAdController mInterstitialAdController;
    @Inject
    DebugWebViewCrashManager mDebugWebViewCrashManager;
    @Inject
    RedditBannerSharingManager mRedditBannerSharingManager;
    @Inject
    @Named("NativeComments")
    NativeAdMoPubRepository mNativeAdCommentsMoPubRepository;
    @Inject
    @Named("NativeNewGallery")
    NativeAdMoPubRepository mNativeAdNewGalleryMoPubRepository;
    @Inject
    AppOpenSourceController mAppOpenSourceController;
    @Inject
    NotificationCounterManager mNotificationCounterManager;

    FrameLayoutEx adFrame;
    ViewGroup mRoot;

    @Nullable
    private Unbinder unbinder;
    private boolean fragmentsResumed;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mMenuController.getContentLayout());
        unbinder = new MenuActivity_ViewBinding(this);

        mMenuController.attach(savedInstanceState);
        mBannerAdController.attach(adFrame);
        mBannerAdReportController.bind(adFrame);
        mBannerAdReportWatcher.attach();
        mPromoteAccountStatusDialogController.attach();
        mPrivacyDialogController.bind();
        mDebugWebViewCrashManager.attach();
        mNotificationCounterManager.setup();
        mInAppInviteNotificationsController.attach();

        // On recreation the screens come back from the saved state; only a fresh start opens what
        // the start intent asks for.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }
        if (mPushRegisterManager.needRegister()) {
            mPushRegisterManager.requestUpdate();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mInterstitialOnStartManager.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        mAppOpenSourceController.drainIntent(intent);
        mFeaturedController.handleIntent(intent);
        mMenuIntentHandler.handleIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mMenuController.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mRootNavigationController.resume();
        mMenuController.resume();
        // Only the screen in front hears the session, so a ban shows (and Back acknowledges it) there alone.
        mBanPopupController.attach();
        mBanPopupController.onResume();
        mBannerAdController.resumeAd();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        mMainCoordinator.attachNavigator();
        fragmentsResumed = true;
    }

    @Override
    protected void onPause() {
        fragmentsResumed = false;
        mBannerAdController.pauseAd();
        mBanPopupController.detach();
        mMenuController.pause();
        mRootNavigationController.pause();
        mMainCoordinator.removeNavigator();
        super.onPause();
    }

    /**
     * Whether the fragments of this activity are resumed: from onResumeFragments to onPause.
     */
    public boolean isFragmentsResumed() {
        return fragmentsResumed;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMenuController.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mMenuController.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mAdReportManager.onActivityResult(requestCode, resultCode, data);
        mActivityResultManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A permission asked from this screen (the invite element's contacts) answers its asker as PermissionActivity
     * answers: a result of the request code, OK when granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        mActivityResultManager.onActivityResult(requestCode, granted ? RESULT_OK : RESULT_CANCELED, null);
    }

    @Override
    public void onBackPressed() {
        if (mBanPopupController.onBackPressed()) {
            return;
        }
        // The screen in front gets its chance unless the menu is open over it.
        if (mMenuController.getMenuState() != MenuState.SHOWN && frontFragmentHandledBackPress()) {
            return;
        }
        if (mMenuController.navigateBack()) {
            return;
        }
        mRootNavigationController.exit();
    }

    @Override
    protected void onDestroy() {
        mInAppInviteNotificationsController.detach();
        mBannerAdReportWatcher.detach();
        mPromoteAccountStatusDialogController.detach();
        mPrivacyDialogController.unbind();
        mBannerAdReportController.destroy();
        mBannerAdController.detach();
        mMenuController.detach();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
