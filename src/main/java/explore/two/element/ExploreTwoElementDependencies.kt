/*
 * Lists the outside objects the explore element screen needs: recent-search and cache storage, the
 * auth session, Gson, a Context, player, dialog and activity-result helpers, messenger, chat,
 * explore, profile and deeplink navigation, avatar loading and analytics. An implementation is
 * passed to ExploreTwoElementComponent.Factory.create and bound there as a single instance.
 */
package explore.two.element

import app.analytics.AnalyticsEventReporter
import android.content.Context
import mobi.garlavel.messenger2.ChatScreenNavigator
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.gallery.items.ActivityResultManager
import com.google.gson.Gson
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFactory
import recentsearch.ExploreTwoRecentSearchDao
import mobi.garlavel.gallery.items.elements.users.UserAvatarLoader
import navigation.ExploreDeeplinkNavigator
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.dialog.AlertDialogRxFactory
import cache.ExploreTwoSimpleCacheProvider
import app.navigation2.ExploreNavigator
import app.navigation2.ProfileFlowListener

interface ExploreTwoElementDependencies {
    val exploreTwoRecentSearchDao: ExploreTwoRecentSearchDao
    val exploreTwoSimpleCacheProvider: ExploreTwoSimpleCacheProvider
    val authSessionManager: AuthSessionManager
    val gson: Gson
    val context: Context
    val exoPlayerFactory: ExoPlayerFactory
    val alertDialogRxFactory: AlertDialogRxFactory
    val rxActivityResultManager: ActivityResultManager
    val newMessengerNavigator: NewMessengerNavigator
    val chatScreenNavigator: ChatScreenNavigator
    val exploreCoordinator: ExploreNavigator
    val profileCoordinator: ProfileFlowListener
    val userAvatarLoader: UserAvatarLoader
    /**
     * The same navigator type whose FailureCallback DeeplinkGalleryItem passes to the deep-link
     * processor.
     */
    val exploreDeeplinkNavigator: ExploreDeeplinkNavigator
    /**
     * The same reporter type DeeplinkGalleryItem uses for its viewed and tapped events.
     */
    val innerEventsTracker: AnalyticsEventReporter
}
