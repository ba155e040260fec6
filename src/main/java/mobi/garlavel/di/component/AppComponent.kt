/*
 * Defines the root application graph. It inherits CoreDependencies and
 * ReviewCraftCardAppDependencies and lists accessors for app-wide objects. It also injects the
 * application, services, broadcast receivers, work classes and view holders, and spawns
 * ActivityComponent instances. The nested Factory builds it from the application and a
 * UiAppLifecycleOwner, and the activity and fragment graphs are reached from here through
 * createActivityComponent.
 */
package mobi.garlavel.di.component

import mobi.garlavel.app.start.StartupsInjectablesHolder
import ads.ActivityModule
import app.analytics.StatsProvider
import mobi.garlavel.messenger2.NewChatCriterion
import mobi.garlavel.messenger2.criterion.ChatEnabledCriterion
import content.ContentRepository
import content.SaveContentCriterion
import core.CoreDependencies
import coroutines.CoroutinesDispatchersProvider
import dagger.BindsInstance
import app.experiments.ExperimentSettings
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.inapp.InAppCriterion
import lifecycle.UiAppLifecycleOwner
import media.ImageCache
import media.ImageLoader
import menu.MenuCriterion
import app.mainmenu.MenuItemsProvider
import mobi.garlavel.app.GarlaVelApplication
import mobi.garlavel.app.icon.interactors.AppIconInteractor
import mobi.garlavel.attestation.AttestationWork
import mobi.garlavel.debugpanel.NotificationWork
import mobi.garlavel.forceupdate.PackageUpdateBroadcastReceiver
import mobi.garlavel.google.gcm.FcmService
import mobi.garlavel.jobs.work.CheckNativeCrashesWork
import mobi.garlavel.jobs.work.GAIDUpdateWork
import mobi.garlavel.jobs.work.LoadFileAPWork
import mobi.garlavel.jobs.work.PushRegisterWork
import mobi.garlavel.jobs.work.SendTimezoneWork
import mobi.garlavel.jobs.work.UnreadContentWork
import mobi.garlavel.jobs.work.status.AppStatusWork
import mobi.garlavel.notifications.NotificationClosedReceiver
import mobi.garlavel.notifications.handlers.thumb.LoadThumbNotificationService
import mobi.garlavel.notifications.handlers.thumb.LoadThumbNotificationWork
import mobi.garlavel.privacy.firebase.AnalyticsVendorRepositoryImpl
import mobi.garlavel.rest.retrofit.Authenticator
import mobi.garlavel.rest.retrofit.Retrofit
import mobi.garlavel.social.share.video.model.service.SaveContentService
import mobi.garlavel.studio.publish.PublishGifService
import mobi.garlavel.studio.publish.PublishService
import mobi.garlavel.studio.publish.PublishVideoService
import mobi.garlavel.util.workmanager.BaseWork
import nativeads.NativeAdFactory
import navigation.Navigator
import mobi.garlavel.privacy.PrivacyController
import reviewcraft.ReviewCraftCardAppDependencies
import search.SearchController
import session.SessionTracker
import sharing.AddMemeFromSharingCriterion
import nicknames.NicknameColorManager
import subscription.PaidSubscriptionCriterion
import subscriptions.SubscriptionEntryPointsCriterion
import mobi.garlavel.messenger2.backend.UnreadCountMessagesUpdater
import userprofile.UserProfileProvider
import viewholders.InjectableViewHolder
import torvenia.TorveNiaCriterion

interface AppComponent : CoreDependencies,
    ReviewCraftCardAppDependencies {

    /**
     * Provision accessors that code holding the AppComponent reads directly. Property names do not
     * always match the type: timezoneProvider returns a UserProfileProvider and appPreferences
     * returns an ExperimentSettings, so search by type when tracing a binding.
     */
    val retrofit: Retrofit
    val appPreferences: ExperimentSettings
    val imageCache: ImageCache
    val analyticVendorRepository: AnalyticsVendorRepositoryImpl
    val authenticator: Authenticator
    val chatEnabledCriterion: ChatEnabledCriterion
    val unreadCountMessagesUpdater: UnreadCountMessagesUpdater
    val contentRepository: ContentRepository
    val timezoneProvider: UserProfileProvider
    val innerAnalytic: StatsProvider
    val sessionTracker: SessionTracker
    val coroutinesDispatchersProvider: CoroutinesDispatchersProvider
    val privacyController: PrivacyController
    val subscriptionEntryPointsCriterion: SubscriptionEntryPointsCriterion
    val torveNiaCriterion: TorveNiaCriterion
    val nativeAdFactory: NativeAdFactory
    val paidSubscriptionCriterion: PaidSubscriptionCriterion
    val nicknameColorManager: NicknameColorManager
    val menuConfig: MenuItemsProvider
    val menuCriterion: MenuCriterion

    val addMemeFromSharingCriterion: AddMemeFromSharingCriterion
    val featureFlags: GarlaVelAppFeaturesHelper
    val inAppCriterion: InAppCriterion
    val saveContentCriterion: SaveContentCriterion
    val imageLoader: ImageLoader
    val newChatCriterion: NewChatCriterion

    val navigator: Navigator

    val searchController: SearchController
    fun inject(application: GarlaVelApplication)

    /**
     * Members injection for StartupsInjectablesHolder; its fields are unset until this returns.
     */
    fun inject(holder: StartupsInjectablesHolder)

    fun injectPushRegisterWork(pushRegisterJob: PushRegisterWork)
    fun injectFcmService(fcmService: FcmService)
    fun injectPublishService(publishService: PublishService)
    fun injectPublishGifService(publishGifService: PublishGifService)
    fun injectPublishVideoService(publishVideoService: PublishVideoService)
    fun injectAppStatusWork(appStatusWork: AppStatusWork)
    fun injectSaveContentService(saveContentService: SaveContentService)
    /**
     * Returns an ActivityComponent built with the given ActivityModule. Its plus method then leads
     * one level lower, to the fragment graph.
     */
    fun createActivityComponent(activityModule: ActivityModule): ActivityComponent
    fun injectPackageUpdateBroadcastReceiver(receiver: PackageUpdateBroadcastReceiver)
    fun injectCheckNativeCrashesWork(checkNativeCrashesJob: CheckNativeCrashesWork)
    fun injectNotificationClosedReceiver(receiver: NotificationClosedReceiver)
    fun injectLoadFileAPWork(timezoneWork: LoadFileAPWork)
    fun injectSendTimezoneWork(timezoneWork: SendTimezoneWork)
    fun injectGaidUpdateWork(job: GAIDUpdateWork)
    fun injectLoadThumbNotificationService(loadThumbNotificationService: LoadThumbNotificationService)
    fun injectLoadThumbNotificationWork(loadThumbNotificationWork: LoadThumbNotificationWork)
    fun injectUnreadContentWork(unreadContentJob: UnreadContentWork)
    fun injectBaseWork(baseJob: BaseWork)
    fun injectAppIconResultReceiver(receiver: AppIconInteractor.AppIconResultReceiver)
    fun injectNotificationWork(notificationWork: NotificationWork)
    fun injectAttestationWork(work: AttestationWork)
    /**
     * The same rule applies to InjectableViewHolder: for any subclass, only members declared on
     * that type and its supertypes are set.
     */
    fun injectViewHolder(holder: InjectableViewHolder)

    interface Factory {
        fun create(
            application: GarlaVelApplication,
            @BindsInstance uiAppLifecycleOwner: UiAppLifecycleOwner,
        ): AppComponent
    }
}
