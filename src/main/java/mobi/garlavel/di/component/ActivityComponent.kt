/*
 * Declares the activity-level dependency graph. It inherits the accessors of many feature
 * dependency interfaces, exposes two more objects, opens a fragment graph, and fills @Inject
 * fields of specific activities. An instance comes from
 * AppComponent.createActivityComponent(ActivityModule), and FragmentComponent comes from
 * plus(FragmentModule). The chain therefore runs from the application graph to this activity graph
 * to a fragment graph.
 */
package mobi.garlavel.di.component

import ads.FragmentModule
import auth.AuthDependencies
import bans.BansDependencies
import billing.BillingDependencies
import boost.BoostDependencies
import captcha.CaptchaDependencies
import app.chat.management.ChatUserManagementDependencies
import comments.CommentsDependencies
import debugidea.DebugIdeaDependencies
import debugnotifications.DebugNotificationsDependencies
import debugpanel.DebugPanelDependencies
import emailaction.EmailActionDependencies
import explore.two.element.ExploreTwoElementDependencies
import fullscreennotifications.FullscreenNotificationDependencies
import interstitial.onstart.di.InterstitialLoaderDependencies
import launch.SplashTimersController
import map.MapDependencies
import memeexperience.MemeExperienceDependencies
import messenger.MessengerDependencies
import mobi.garlavel.app.GarlaVelActivity
import mobi.garlavel.bans.user.BanMonoGalleryActivity
import mobi.garlavel.captcha.presentation.activity.DialogCaptchaActivity
import mobi.garlavel.debugpanel.DebugPanelActivity
import mobi.garlavel.debugpanel.ads.AdsDebugPanelActivity
import mobi.garlavel.gallery.tag.TagsEditActivity
import mobi.garlavel.messenger.MessengerBaseActivity
import mobi.garlavel.notifications.fullscreen.FullscreenBubbleNotificationActivity
import mobi.garlavel.notifications.fullscreen.FullscreenNotificationActivity
import mobi.garlavel.notifications.handlers.debug.DebugNotificationsActivity
import mobi.garlavel.permission.PermissionActivity
import mobi.garlavel.profile.EmailActionActivity
import mobi.garlavel.profile.editor.ProfileEditorActivity
import mobi.garlavel.profile.experience.MemeExperienceActivity
import mobi.garlavel.profile.settings.common.notifications.NotificationSettingsActivity
import mobi.garlavel.profile.settings.common.phone.PhoneSettingsActivity
import mobi.garlavel.social.auth.AuthActivity
import mobi.garlavel.social.auth.login.email.reset.EmailPasswordResetActivity
import mobi.garlavel.social.share.ShareActivity
import mobi.garlavel.splash.SplashActivity
import mobi.garlavel.splash.StartActivity
import mobi.garlavel.support.SupportActivity
import notificationsettings.NotificationSettingsDependencies
import onboarding.OnboardingScreenInteractions
import passwordreset.PasswordResetDependencies
import permission.PermissionDependencies
import phonesettings.PhoneSettingsDependencies
import privacydialog.PrivacyDialogDependencies
import profileeditor.ProfileEditorDependencies
import reviewcard.ReviewCraftCardDependencies
import mobi.garlavel.di.component.ComponentScope
import share.ShareDependencies
import splash.SplashDependencies
import start.StartDependencies
import support.SupportDependencies
import tagsedit.TagsEditDependencies
import terms.TermsDependencies
import toolbar.ToolbarDependencies
import usercolor.UserColorDependencies
import userlists.UserListsDependencies
import voterating.VoteRatingCardDependencies

/**
 * Each supertype adds its accessors to this single interface. A feature that is handed this
 * component as its own Dependencies type sees only the bindings that interface declares. Removing
 * a supertype here breaks every place that passes the component as that type.
 */
interface ActivityComponent : ComponentScope, InterstitialLoaderDependencies, DebugIdeaDependencies,
    BansDependencies, CaptchaDependencies, DebugPanelDependencies, TagsEditDependencies,
    MessengerDependencies, FullscreenNotificationDependencies, DebugNotificationsDependencies,
    PermissionDependencies, EmailActionDependencies, ProfileEditorDependencies, ChatUserManagementDependencies,
    MemeExperienceDependencies, NotificationSettingsDependencies, PhoneSettingsDependencies, AuthDependencies,
    PasswordResetDependencies, ShareDependencies, SplashDependencies, StartDependencies, SupportDependencies,
    MapDependencies, TermsDependencies, PrivacyDialogDependencies, BillingDependencies, BoostDependencies,
    UserColorDependencies, ToolbarDependencies,
    ExploreTwoElementDependencies, ReviewCraftCardDependencies, VoteRatingCardDependencies,
    CommentsDependencies, UserListsDependencies {

    /**
     * Provision accessors. Callers read these directly instead of being injected, and each one
     * returns the graph's binding for its type.
     */
    val onboardingScreenInteractions: OnboardingScreenInteractions
    val splashTimersController: SplashTimersController

    /**
     * Returns a FragmentComponent built with the given FragmentModule. Fragment graphs are reached
     * only through an ActivityComponent.
     */
    fun plus(fragmentModule: FragmentModule): FragmentComponent

    fun inject(garlaVelActivity: GarlaVelActivity)
    fun inject(activity: BanMonoGalleryActivity)
    fun inject(activity: DialogCaptchaActivity)
    fun inject(debugPanelActivity: DebugPanelActivity)
    fun inject(adsDebugPanelActivity: AdsDebugPanelActivity)
    fun inject(activity: TagsEditActivity)
    fun inject(messengerActivity: MessengerBaseActivity)
    fun inject(activity: FullscreenBubbleNotificationActivity)
    fun inject(activity: FullscreenNotificationActivity)
    fun inject(activity: DebugNotificationsActivity)
    fun inject(permissionActivity: PermissionActivity)
    fun inject(emailActionActivity: EmailActionActivity)
    fun inject(profileEditorActivity: ProfileEditorActivity)
    fun inject(activity: MemeExperienceActivity)
    fun inject(notificationSettingsActivity: NotificationSettingsActivity)
    fun inject(activity: PhoneSettingsActivity)
    fun inject(activity: AuthActivity)
    fun inject(emailPasswordResetActivity: EmailPasswordResetActivity)
    fun inject(shareActivity: ShareActivity)
    fun inject(splashActivity: SplashActivity)
    fun inject(startActivity: StartActivity)
    fun inject(activity: SupportActivity)
}
