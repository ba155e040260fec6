/*
 * Declares, as read-only properties, every collaborator the chat user management feature takes
 * from its host, from Android context and navigation to chat socket access, analytics, experiment
 * checks and an MVI store factory. An implementation is passed to
 * ChatUserManagementInjector.Factory.create together with a fragment and its activity, and the
 * injector it returns is then used to inject a ChatUserManagementFragment.
 */
package app.chat.management

import android.content.Context
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import app.experiments.ExperimentSettings
import app.mainmenu.MenuExperimentsHelper
import app.analytics.AnalyticsEventReporter
import app.analytics.StatsProvider
import app.navigation.AppRouter
import app.navigation.MainCoordinator
import app.session.SessionFlag
import mobi.garlavel.international.manager.RegionManager
import mobi.garlavel.messenger2.ChatScreenNavigator
import mobi.garlavel.gallery.items.ActivityResultManager
import com.google.gson.Gson
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeAnalyticsManager
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeController
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeCriterion
import mobi.garlavel.gallery.ab.FeaturedCollectiveTabsInMenuCriterion
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion
import mobi.garlavel.map.GeoCriterion
import com.arkivanov.mvikotlin.core.store.StoreFactory
import messenger.viewmodels.ShareDraftViewModel
import prefs.Preferences
import mobi.garlavel.gallery.permissions.geo.GeoPermissionPopupManager
import mobi.garlavel.messenger.ui.common.ProgressDialogController
import coroutines.CoroutineDispatchers
import resources.ResourcesProvider
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.socket.ChatSocketClient
import pushreminder.PushReminderShouldShowManager
import mobi.garlavel.KeyboardController

/**
 * Every member is an abstract val with no default, so each implementation must supply all of them,
 * and adding a property forces every implementation to change.
 */
interface ChatUserManagementDependencies {

    val context: Context
    val resourcesProvider: ResourcesProvider

    val gson: Gson

    val rxActivityResultManager: ActivityResultManager

    /**
     * Two navigation entry points are supplied side by side, MainCoordinator and AppRouter;
     * nothing here picks between them, so the consumer decides which one to call.
     */
    val rootNavigationController: MainCoordinator
    val garlaVelRouter: AppRouter

    /**
     * The connection manager and the socket client are separate properties, and the interface does
     * not tie one to the other.
     */
    val chatConnectionManager: ChatConnectionManager
    val chatSocketClient: ChatSocketClient
    val userUISessionDataManager: SessionFlag
    val innerAnalytic: StatsProvider
    val progressDialogController: ProgressDialogController
    val chatAnalyticsManager: ChatAnalyticsManager

    /**
     * Dispatchers are taken from here rather than fixed in the consumer, so a different
     * implementation can hand in its own.
     */
    val coroutinesDispatchersProvider: CoroutineDispatchers
    val garlaVelAppFeaturesHelper: GarlaVelAppFeaturesHelper
    val garlaVelAppExperimentsHelper: ExperimentSettings
    val featuredCollectiveTabsInMenuCriterion: FeaturedCollectiveTabsInMenuCriterion
    val newSectionNamesCriterion: NewSectionNamesCriterion
    val menuCriterion: MenuExperimentsHelper
    val menuBadgeAnalyticsManager: MenuBadgeAnalyticsManager
    val menuBadgeCriterion: MenuBadgeCriterion
    val menuBadgeController: MenuBadgeController
    val regionManager: RegionManager
    val geoCriterion: GeoCriterion
    val prefs: Preferences
    val geoPermissionPopupManager: GeoPermissionPopupManager
    val innerEventsTracker: AnalyticsEventReporter
    val pushReminderShouldShowManager: PushReminderShouldShowManager
    val keyboardController: KeyboardController

    /**
     * The property is named createChatViewModel but typed ShareDraftViewModel, and consumers
     * receive that type.
     */
    val createChatViewModel: ShareDraftViewModel

    /**
     * MVIKotlin's StoreFactory builds the MVI stores, so the host chooses which factory
     * implementation is used.
     */
    val storeFactory: StoreFactory

    val chatScreenNavigator: ChatScreenNavigator
}
